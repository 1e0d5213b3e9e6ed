/*
 * Stand-in for the framework's graphics: draws through Java2D, on a window or on an image.
 */
package com.codename1.e;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class p {
    public final Graphics2D g;

    public p(Graphics2D g) {
        this.g = g;
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(n.g().font);
    }

    public void a(int color) {
        g.setColor(new Color(color));
    }

    public void a(n font) {
        g.setFont(font.font);
    }

    public void c(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void d(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public void c(int x, int y, int width, int height, int start, int arc) {
        g.fillArc(x, y, width, height, start, arc);
    }

    public void d(int x, int y, int width, int height, int start, int arc) {
        g.drawArc(x, y, width, height, start, arc);
    }

    /** Draws the text with its top-left corner at x, y. */
    public void a(String text, int x, int y) {
        g.drawString(text, x, y + g.getFontMetrics().getAscent());
    }

    public void a(String text, int x, int y, int decoration) {
        a(text, x, y);
    }
}
