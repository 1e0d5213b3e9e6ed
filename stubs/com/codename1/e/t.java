/*
 * Stand-in for the framework's list of strings: a Swing list in a scroll pane.
 */
package com.codename1.e;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class t extends g_2 {
    private final DefaultListModel<String> items;

    public t() {
        this(new DefaultListModel<>());
    }

    private t(DefaultListModel<String> items) {
        super(new JScrollPane(new JList<>(items)));
        this.items = items;
        a_("List");
    }

    public void c(String item) {
        items.addElement(item);
    }
}
