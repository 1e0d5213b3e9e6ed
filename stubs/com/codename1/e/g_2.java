/*
 * Stand-in for the framework's component, the base of every widget. Written for this project from
 * what its code calls: a Swing component (the peer) shows it, and mouse and focus events reach the
 * pointer and focus methods below.
 */
package com.codename1.e;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class g_2 {
    /**
     * A panel that paints through j(p) and then a(p) of its owner; in a scroll pane it keeps the
     * pane's width and scrolls up and down.
     */
    public static class View extends JPanel implements javax.swing.Scrollable {
        g_2 owner;

        public java.awt.Dimension getPreferredScrollableViewportSize() {
            return getPreferredSize();
        }

        public int getScrollableUnitIncrement(java.awt.Rectangle visible, int orientation, int direction) {
            return 16;
        }

        public int getScrollableBlockIncrement(java.awt.Rectangle visible, int orientation, int direction) {
            return visible.height;
        }

        public boolean getScrollableTracksViewportWidth() {
            return true;
        }

        public boolean getScrollableTracksViewportHeight() {
            return getParent().getHeight() > getPreferredSize().height;
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (owner != null) owner.j(new p((Graphics2D) g));
        }

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            if (owner != null) owner.a(new p((Graphics2D) g));
        }
    }

    public final JComponent peer;
    String name;
    String uiid;
    i parent;
    final u unselected = new u(this), selected = new u(this), pressed = new u(this);
    final u all = new u(this, unselected, selected, pressed);
    final ArrayList<com.codename1.e.b.d> focusListeners = new ArrayList<>();
    com.codename1.e.b.b_2 actionListener;

    protected g_2(JComponent peer) {
        this.peer = peer;
        peer.setAlignmentX(0);
        if (peer instanceof View || peer instanceof javax.swing.JScrollPane) peer.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        if (peer instanceof View) ((View) peer).owner = this;
        peer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (g_2.this instanceof o) return;
                o form = form();
                if (form != null) form.focused = g_2.this;
                applyStyle();
                for (com.codename1.e.b.d f : new ArrayList<>(focusListeners)) f.a(g_2.this);
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (g_2.this instanceof o) return;
                applyStyle();
                for (com.codename1.e.b.d f : new ArrayList<>(focusListeners)) f.b(g_2.this);
            }
        });
        if (!(peer instanceof javax.swing.JToggleButton)) {
            MouseAdapter mouse = new MouseAdapter() {
                javax.swing.Timer hold;
                int pressX, pressY;

                @Override
                public void mousePressed(MouseEvent e) {
                    pressX = e.getX();
                    pressY = e.getY();
                    c(pressX, pressY);
                    hold = new javax.swing.Timer(500, a -> k(pressX, pressY));
                    hold.setRepeats(false);
                    hold.start();
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    if (Math.abs(e.getX() - pressX) + Math.abs(e.getY() - pressY) > 4) hold.stop();
                    e(e.getX(), e.getY());
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    hold.stop();
                    d(e.getX(), e.getY());
                }
            };
            peer.addMouseListener(mouse);
            peer.addMouseMotionListener(mouse);
        }
    }

    /** The name given by the view builder. */
    public void setName(String name) {
        this.name = name;
    }

    /** Hands the component's action events to one listener (the view builder's). */
    public void addActionListener(com.codename1.e.b.b_2 listener) {
        // A second call replaces the first listener here, whereas the framework's components keep
        // every action listener added and notify each of them.
        actionListener = listener;
    }

    void fireAction() {
        if (actionListener != null) actionListener.a(new com.codename1.e.b.a_2(this, this));
    }

    o form() {
        g_2 c = this;
        while (c.parent != null) c = c.parent;
        return c instanceof o ? (o) c : null;
    }

    void applyStyle() {
        boolean isPressed = peer instanceof AbstractButton && ((AbstractButton) peer).getModel().isPressed();
        boolean isFocused = peer.isFocusOwner();
        u style = isPressed ? pressed : isFocused ? selected : unselected;
        String state = isPressed ? "press#" : isFocused ? "sel#" : "";
        Integer fg = style.fg != null ? style.fg : com.codename1.e.f.e.a().color(state + uiid + ".fgColor", uiid + ".fgColor");
        Integer bg = com.codename1.e.f.e.a().color(state + uiid + ".bgColor", uiid + ".bgColor");
        if (fg != null) peer.setForeground(new Color(fg));
        if (bg != null) peer.setBackground(new Color(bg));
        if (!(peer instanceof View || peer instanceof AbstractButton)) return;
        peer.setOpaque(style.opacity != 0 && bg != null);
        if (peer instanceof AbstractButton) ((AbstractButton) peer).setContentAreaFilled(peer.isOpaque());
    }

    public String aZ() {
        return name;
    }

    public void a_(String id) {
        uiid = id;
        applyStyle();
    }

    public i Z() {
        return parent;
    }

    public int P() {
        return peer.getWidth();
    }

    public int Q() {
        return peer.getHeight();
    }

    public int ah() {
        return peer.getY();
    }

    public void ax() {
        peer.repaint();
    }

    public void c_(boolean visible) {
        peer.setVisible(visible);
    }

    public void aJ() {
        o form = form();
        if (form != null) form.focused = this;
        peer.requestFocusInWindow();
    }

    public void a(com.codename1.e.b.d listener) {
        focusListeners.add(listener);
    }

    public u aE() {
        return all;
    }

    public u aG() {
        return unselected;
    }

    public u aH() {
        return selected;
    }

    public u aF() {
        return pressed;
    }

    public void c(int x, int y) {
    }

    public void e(int x, int y) {
    }

    public void d(int x, int y) {
    }

    public void k(int x, int y) {
    }

    public void a(int[] x, int[] y) {
        c(x[0], y[0]);
    }

    public void d(int[] x, int[] y) {
        e(x[0], y[0]);
    }

    public void b(int[] x, int[] y) {
        f(x, y);
    }

    public void f(int[] x, int[] y) {
        d(x[0], y[0]);
    }

    public void b(int keyCode) {
    }

    public void d(int keyCode) {
    }

    public void j(p g) {
    }

    public void a(p g) {
    }

    /** Lays the component's window, or without one its whole tree, out again. */
    static void layout(Container c) {
        if (c.isDisplayable()) {
            c.revalidate();
            c.repaint();
            return;
        }
        while (c.getParent() != null) c = c.getParent();
        layoutTree(c);
    }

    static void layoutTree(Container c) {
        c.doLayout();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof Container) layoutTree((Container) child);
        }
        c.invalidate();
    }
}
