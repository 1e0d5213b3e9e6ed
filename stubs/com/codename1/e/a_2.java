/*
 * Stand-in for the framework's button: a Swing button whose mouse events reach the pointer methods;
 * the release fires its action, or the command it holds.
 */
package com.codename1.e;

import javax.swing.AbstractButton;
import javax.swing.JButton;

public class a_2 extends s {
    f_2 command;

    public a_2(String text) {
        this((AbstractButton) new JButton());
        b(text);
        a_("Button");
        ((AbstractButton) peer).getModel().addChangeListener(e -> applyStyle());
    }

    protected a_2(AbstractButton peer) {
        super(peer);
        peer.addActionListener(e -> {
            if (!(peer instanceof JButton)) released();
        });
    }

    /** The command that a click fires instead of the button's own action. */
    public void setCommand(f_2 command) {
        this.command = command;
    }

    void released() {
        o form = form();
        if (command != null && form != null) form.fire(command, this);
        else fireAction();
    }

    @Override
    public void d(int x, int y) {
        if (peer instanceof javax.swing.JToggleButton) ((javax.swing.JToggleButton) peer).doClick(0);
        else released();
    }
}
