/*
 * Stand-in for the framework's radio button: a Swing radio button; those of one view exclude each
 * other.
 */
package com.codename1.e;

import javax.swing.JRadioButton;

public class y extends a_2 {
    public y(String text) {
        super(new JRadioButton());
        b(text);
        a_("RadioButton");
    }

    public void C(boolean selected) {
        ((JRadioButton) peer).setSelected(selected);
    }

}
