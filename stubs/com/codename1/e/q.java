/*
 * Stand-in for the framework's image: a Java2D image read from the classpath.
 */
package com.codename1.e;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image from the classpath; scaling smoothly redraws it into a new ARGB image.
 */
public class q {
    public final BufferedImage image;

    private q(BufferedImage image) {
        this.image = image;
    }

    public static q a(String path) throws IOException {
        try (InputStream in = q.class.getResourceAsStream(path)) {
            if (in == null) throw new IOException(path + " not found");
            return new q(javax.imageio.ImageIO.read(in));
        }
    }

    public q b(int width, int height) {
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        scaled.createGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        return new q(scaled);
    }
}
