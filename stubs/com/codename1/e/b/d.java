/*
 * Stand-in for the framework's focus listener: a(c) when focus is gained, b(c) when it is lost.
 */
package com.codename1.e.b;

public interface d {
    void a(com.codename1.e.g_2 c);

    void b(com.codename1.e.g_2 c);
}
