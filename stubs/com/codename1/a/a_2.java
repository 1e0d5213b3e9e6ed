/*
 * Stand-in for the framework's infinite progress: an image that turns one step at each d().
 */
package com.codename1.a;

import com.codename1.e.p;
import com.codename1.e.q;

public class a_2 extends com.codename1.e.g_2 {
    private q image;
    private int step;

    public a_2() {
        super(new View());
        a_("InfiniteProgress");
    }

    public void a(q image) {
        this.image = image;
        if (image != null) peer.setPreferredSize(new java.awt.Dimension(image.image.getWidth(), image.image.getHeight()));
        ax();
    }

    public q b_() {
        return image;
    }

    public void d() {
        step = (step + 1) % 12;
        ax();
    }

    @Override
    public void j(p g) {
        if (image == null) return;
        g.g.rotate(step * Math.PI / 6, image.image.getWidth() / 2.0, image.image.getHeight() / 2.0);
        g.g.drawImage(image.image, 0, 0, null);
    }
}
