/*
 * Stand-in for the framework's storage: each entry is a file of serialized Java objects in the
 * directory named by the system property storage.dir (by default .calculator in the home
 * directory), so it outlives the program.
 */
package com.codename1.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class m {
    private static final m instance = new m();

    public static m a() {
        return instance;
    }

    private File file(String name) {
        File dir = new File(System.getProperty("storage.dir", System.getProperty("user.home") + "/.calculator"));
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Reads the named entry; null when there is none. */
    public Object b(String name) {
        if (!file(name).exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the named entry at once. */
    public void a(String name, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
