/*
 * Stand-in for the framework's transitions; c() is one that shows nothing.
 */
package com.codename1.e.a;

public class c {
    public static c c() {
        return new c();
    }
}
