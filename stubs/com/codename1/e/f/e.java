/*
 * Stand-in for the framework's theme manager: holds the theme's properties, which the components
 * read for their colours.
 */
package com.codename1.e.f;

import java.util.Hashtable;

public class e {
    private static final e instance = new e();
    private Hashtable theme = new Hashtable();

    public static e a() {
        return instance;
    }

    public void a(Hashtable properties) {
        theme = properties;
    }

    /** The first of the keys that the theme holds, as a 0xRRGGBB colour; null if none. */
    public Integer color(String... keys) {
        for (String key : keys) {
            Object value = theme.get(key);
            if (value != null) return Integer.parseInt(value.toString(), 16);
        }
        return null;
    }
}
