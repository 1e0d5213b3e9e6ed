/*
 * Stand-in for the framework's command: a name shown in the menu and an id.
 */
package com.codename1.e;

public class f_2 {
    private String name;
    private final int id;

    public f_2(String name) {
        this(name, 0);
    }

    public f_2(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int a() {
        return id;
    }

    public void a(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
