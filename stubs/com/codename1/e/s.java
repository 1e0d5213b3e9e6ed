/*
 * Stand-in for the framework's label: its text on a Swing label, or on the Swing button of a
 * button.
 */
package com.codename1.e;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class s extends g_2 {
    private String text;

    public s(String text) {
        this(new JLabel());
        b(text);
        a_("Label");
    }

    protected s(JComponent peer) {
        super(peer);
    }

    public void b(String text) {
        this.text = text;
        if (peer instanceof JLabel) ((JLabel) peer).setText(text);
        else ((AbstractButton) peer).setText(text);
    }

    public String br() {
        return text;
    }
}
