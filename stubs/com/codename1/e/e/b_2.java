/*
 * Stand-in for the framework's container list: rows added and read as a container, listed from the
 * top of a scroll pane.
 */
package com.codename1.e.e;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class b_2 extends com.codename1.e.i {
    public b_2() {
        super(new JScrollPane());
        JPanel rows = new JPanel(), top = new JPanel(new java.awt.BorderLayout());
        rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
        rows.setOpaque(false);
        top.setOpaque(false);
        top.add(rows, java.awt.BorderLayout.NORTH);
        ((JScrollPane) peer).setViewportView(top);
        ((JScrollPane) peer).getViewport().setOpaque(false);
        peer.setOpaque(false);
        content = rows;
        a_("Container");
    }
}
