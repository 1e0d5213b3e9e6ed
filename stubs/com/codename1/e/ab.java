/*
 * Stand-in for the framework's slider, only registered by name.
 */
package com.codename1.e;

public class ab extends g_2 {
    public ab() {
        super(new javax.swing.JSlider());
    }
}
