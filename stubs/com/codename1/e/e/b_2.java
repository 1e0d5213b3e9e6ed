/*
 * Stand-in for the framework's container list: rows added and read as a container, in a scroll
 * pane.
 */
package com.codename1.e.e;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class b_2 extends com.codename1.e.i {
    public b_2() {
        super(new JScrollPane());
        JPanel rows = new JPanel();
        rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
        ((JScrollPane) peer).setViewportView(rows);
        content = rows;
        a_("Container");
    }
}
