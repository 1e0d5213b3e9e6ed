/*
 * Stand-in for the framework's style of one component state: the text colour and the background
 * opacity that the code sets; the component shows them on its Swing peer.
 */
package com.codename1.e;

public class u {
    private final g_2 owner;
    private final u[] states;
    Integer fg;
    int opacity = 255;

    u(g_2 owner, u... states) {
        this.owner = owner;
        this.states = states;
    }

    public void e(int color) {
        fg = color;
        for (u s : states) s.fg = color;
        owner.applyStyle();
    }

    public void h(int opacity) {
        this.opacity = opacity;
        for (u s : states) s.opacity = opacity;
        owner.applyStyle();
    }
}
