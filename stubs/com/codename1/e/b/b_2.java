/*
 * Stand-in for the framework's action listener.
 */
package com.codename1.e.b;

public interface b_2 {
    void a(a_2 ev);
}
