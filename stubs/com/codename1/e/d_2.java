/*
 * Stand-in for the framework's check box: a Swing check box.
 */
package com.codename1.e;

import javax.swing.JCheckBox;

public class d_2 extends a_2 {
    public d_2(String text) {
        super(new JCheckBox());
        b(text);
        a_("CheckBox");
    }

    public boolean B() {
        return ((JCheckBox) peer).isSelected();
    }

    public void d(boolean selected) {
        ((JCheckBox) peer).setSelected(selected);
    }

}
