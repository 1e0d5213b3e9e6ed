/*
 * Stand-in for the framework's native lookup: the interface's ...Impl class when one is on the
 * classpath.
 */
package com.codename1.d;

public class c {
    public static Object a(Class type) {
        try {
            return Class.forName(type.getName() + "Impl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
