/*
 * Stand-in for the framework's localization manager: the device language is the JVM's.
 */
package com.codename1.e;

public class z {
    public String a() {
        return java.util.Locale.getDefault().getLanguage();
    }
}
