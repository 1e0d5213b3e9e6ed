/*
 * Stand-in for the framework's font: the Swing label font and its metrics.
 */
package com.codename1.e;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * One shared 13-point sans-serif font whose height and widths come from Java2D metrics.
 */
public class n {
    private static final n standard = new n(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
    final Font font;
    private final FontMetrics metrics;

    private n(Font font) {
        this.font = font;
        metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
    }

    public static n g() {
        return standard;
    }

    public int a() {
        return metrics.getHeight();
    }

    public int a(String text) {
        return metrics.stringWidth(text);
    }

    public int a(char c) {
        return metrics.charWidth(c);
    }
}
