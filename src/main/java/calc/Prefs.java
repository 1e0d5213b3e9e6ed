/*
 * Holds settings in one Hashtable read from the storage entry prefs when constructed; every set
 * puts the value and hands the whole table back to storage under that key, so reads never go to
 * storage.
 */
package calc;

import com.codename1.b.m;

import java.util.Hashtable;

/**
 * Persistent settings: one table in storage, written through at every change.
 */
public class Prefs {
    private final m storage;
    private final Hashtable values;

    public Prefs(m storage) {
        this.storage = storage;
        Object saved = storage.b("prefs");
        // A missing entry, or one that is not a Hashtable, starts an empty table.
        values = saved instanceof Hashtable ? (Hashtable) saved : new Hashtable();
    }

    public String get(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : ((Boolean) value).booleanValue();
    }

    public void set(String key, Object value) {
        values.put(key, value);
        storage.a("prefs", values);
    }

    public void set(String key, boolean value) {
        set(key, (Object) Boolean.valueOf(value));
    }
}
