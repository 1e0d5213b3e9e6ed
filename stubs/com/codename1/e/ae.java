/*
 * Stand-in for the framework's text field: a Swing text field the user types into; Enter fires its
 * action.
 */
package com.codename1.e;

import java.awt.Dimension;
import javax.swing.JTextField;

public class ae extends ad {
    public ae() {
        super(new JTextField(), "TextField");
        peer.setMaximumSize(new Dimension(Integer.MAX_VALUE, peer.getPreferredSize().height));
        ((JTextField) text).addActionListener(e -> fireAction());
    }
}
