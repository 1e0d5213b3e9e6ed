/*
 * Stand-in for the framework's dialog: a form shown over the current one (in a window of its own
 * inside the frame, or only made current when headless) until it is closed.
 */
package com.codename1.e;

public class k extends o {
    int top, bottom, left, right;
    javax.swing.JDialog window;

    public k() {
        a_("Dialog");
        commandListeners.add(ev -> bH());
    }

    public void b(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        bF();
    }

    /** Lays the dialog out again; a shown one then fits its content. */
    @Override
    public void D() {
        super.D();
        if (window != null) l.c().fit(this);
    }

    public void bH() {
        l.c().close(this);
    }
}
