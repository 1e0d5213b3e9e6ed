/*
 * Stand-in for the framework's action event.
 */
package com.codename1.e.b;

public class a_2 {
    private final Object source;
    private final com.codename1.e.g_2 component;
    private boolean consumed;

    public a_2(Object source, com.codename1.e.g_2 component) {
        this.source = source;
        this.component = component;
    }

    public void g() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public com.codename1.e.g_2 f() {
        return component;
    }

    public Object d() {
        return source;
    }
}
