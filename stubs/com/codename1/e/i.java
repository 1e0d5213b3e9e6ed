/*
 * Stand-in for the framework's container: keeps its children in order and shows them in a Swing
 * panel with the layout the view gives.
 */
package com.codename1.e;

import java.awt.Container;
import java.util.ArrayList;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class i extends g_2 {
    final ArrayList<g_2> children = new ArrayList<>();
    protected Container content;

    public i() {
        this(new View());
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        a_("Container");
    }

    protected i(JComponent peer) {
        super(peer);
        content = peer;
    }

    /** Sets the layout by its name in the view: "border", "flow", "grid:N" or "y". */
    public void setLayout(String layout) {
        if (layout.startsWith("grid:")) content.setLayout(new java.awt.GridLayout(0, Integer.parseInt(layout.substring(5))));
        else if (layout.equals("border")) content.setLayout(new java.awt.BorderLayout());
        else if (layout.equals("flow")) content.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    }

    public int bs() {
        return children.size();
    }

    public g_2 e(int index) {
        return children.get(index);
    }

    public void n(g_2 c) {
        b(children.size(), c);
    }

    public void b(int index, g_2 c) {
        children.add(index, c);
        c.parent = this;
        content.add(c.peer, c.peer.getClientProperty("at"), index);
    }

    public void o(g_2 c) {
        if (children.remove(c)) {
            content.remove(c.peer);
            c.parent = null;
        }
    }

    public boolean q(g_2 c) {
        for (g_2 x = c; x != null; x = x.parent) {
            if (x == this) return true;
        }
        return false;
    }

    /**
     * This stub ignores the transition: the replacement takes the old child's index and "at" place
     * at once and the layout is redone, where the framework's replace animates the change.
     */
    public void a(g_2 old, g_2 replacement, com.codename1.e.a.c transition) {
        int index = children.indexOf(old);
        replacement.peer.putClientProperty("at", old.peer.getClientProperty("at"));
        o(old);
        b(index, replacement);
        D();
    }

    public void C() {
        for (g_2 c : children) c.parent = null;
        children.clear();
        content.removeAll();
    }

    public void D() {
        layout(peer);
    }

    public i r() {
        return null;
    }
}
