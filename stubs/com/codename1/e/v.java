/*
 * Stand-in for the framework's menu bar of a form. Its commands sit in the window's own menu, so
 * it takes no room in the form and its y is 0.
 */
package com.codename1.e;

import java.util.List;

public class v {
    private final List<f_2> commands;

    v(List<f_2> commands) {
        this.commands = commands;
    }

    public int bB() {
        return commands.size();
    }

    public f_2 a(int index) {
        return commands.get(index);
    }

    public int ah() {
        return 0;
    }
}
