/*
 * Stand-in for the framework's text area: an editable Swing text area in a scroll pane. While it
 * holds the focus it takes the typed keys; otherwise keys reach the program through the form's
 * key listeners.
 */
package com.codename1.e;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class ad extends g_2 {
    final JTextComponent text;

    public ad() {
        this(new JTextArea(), "TextArea");
        JTextArea area = (JTextArea) text;
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
    }

    ad(JTextComponent text, String uiid) {
        super(text instanceof JTextArea ? new JScrollPane(text) : text);
        this.text = text;
        a_(uiid);
    }

    public void b(String value) {
        text.setText(value);
    }

    public String s() {
        return text.getText();
    }

    @Override
    void applyStyle() {
        super.applyStyle();
        if (text == null) return;
        text.setForeground(peer.getForeground());
        text.setBackground(peer.getBackground());
    }
}
