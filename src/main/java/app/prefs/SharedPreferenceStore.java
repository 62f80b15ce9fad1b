/*
 * Implements PreferenceStore over an Android SharedPreferences file opened in private mode. Reads
 * go through getValue and getRaw, which pick the typed getter from ValueType and supply -1, false
 * or null for missing keys. Writes go through putTyped or direct editor calls and are committed
 * with apply. A process-wide instance, created once under a lock, backs the static getDefault and
 * getNamed accessors, while the public constructors give independent stores.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SharedPreferenceStore implements PreferenceStore {

    /**
     * Guards the first creation of instance across threads.
     */
    private static final Object lock = new Object();
    private static PreferenceStore instance;
    private static final String DEFAULT_NAME = "shared_preferences";

    private SharedPreferences prefs;

    public SharedPreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the shared instance, creating it on the default file only if none exists yet.
     */
    public static PreferenceStore getDefault(Context context) {
        synchronized (lock) {
            if (instance == null) {
                initInstance(context, DEFAULT_NAME);
            }
        }
        return instance;
    }

    /**
     * Shares the same instance as getDefault: name takes effect only when this call creates it,
     * otherwise the existing store is returned whatever file it uses.
     */
    public static PreferenceStore getNamed(Context context, String name) {
        synchronized (lock) {
            if (instance == null) {
                initInstance(context, name);
            }
        }
        return instance;
    }

    // missing values come back as -1, false or null
    private Object getRaw(String key, ValueType valueType) {
        switch (valueType) {
            case LONG:
                return prefs.getLong(key, -1);
            case FLOAT:
                return prefs.getFloat(key, -1);
            case BOOLEAN:
                return prefs.getBoolean(key, false);
            case STRING:
                return prefs.getString(key, null);
            case INTEGER:
                return prefs.getInt(key, -1);
            case STRING_SET:
                return prefs.getStringSet(key, null);
        }
        return null;
    }

    /**
     * Repeats the null check so only one store is ever assigned; it locks on the class in addition
     * to the lock its callers already hold.
     */
    private static synchronized void initInstance(Context context, String name) {
        if (instance == null) {
            instance = new SharedPreferenceStore(context, name);
        }
    }

    /**
     * Checks Integer, Long, Boolean, Float, Set and String in turn; a null key, a null value or
     * any other type writes nothing.
     */
    private void putTyped(SharedPreferences.Editor editor, String key, Object value) {
        if (key != null) {
            if (value instanceof Integer) {
                editor.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set) value);
            } else if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            }
        }
    }

    @Override
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        putTyped(editor, key, value);
        // apply makes the value visible to reads at once and writes it to disk asynchronously.
        editor.apply();
    }

    @Override
    public long getLong(String key) {
        // getRaw supplies -1 for a missing key, so unboxing has a value to read; getInt, getFloat
        // and getBoolean rely on the same defaults.
        return ((Long) getValue(key, ValueType.LONG)).longValue();
    }

    @Override
    public void putSortedStringSet(String key, List<String> list, Comparator<String> comparator) {
        // Duplicates under the comparator collapse, so a list of b, a, b is stored as the set a,
        // b.
        Set<String> set = new TreeSet(comparator);
        for (String s : list) {
            set.add(s);
        }
        this.prefs.edit().putStringSet(key, set).apply();
    }

    @Override
    public void clear() {
        this.prefs.edit().clear().apply();
    }

    @Override
    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public void putStringSet(String key, List<String> list) {
        // Uses natural String ordering through StringComparator.
        putSortedStringSet(key, list, new StringComparator());
    }

    @Override
    public List<String> getStringList(String key) {
        List<String> arr = new ArrayList();
        // Copies the stored set into a new list, so changes to the returned list do not touch the
        // preferences.
        for (String s : (Set<String>) getValue(key, ValueType.STRING_SET)) {
            arr.add(s);
        }
        return arr;
    }

    /**
     * Compares with String.compareTo, so uppercase sorts before lowercase, e.g. B before a.
     */
    public class StringComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            return first.compareTo(second);
        }
    }

    @Override
    public void removeKeys(List<String> keys) {
        // All removals share one editor and are committed by a single apply.
        SharedPreferences.Editor editor = this.prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public int getInt(String key) {
        return ((Integer) getValue(key, ValueType.INTEGER)).intValue();
    }

    @Override
    public Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    @Override
    public boolean getBoolean(String key) {
        return ((Boolean) getValue(key, ValueType.BOOLEAN)).booleanValue();
    }

    @Override
    public String getString(String key) {
        return getValue(key, ValueType.STRING);
    }

    @Override
    public void removeKeys(String[] keys) {
        removeKeys(Arrays.asList(keys));
    }

    @Override
    public Set<String> getStringSet(String key) {
        return getValue(key, ValueType.STRING_SET);
    }

    @Override
    public <T> T getValue(String key, ValueType valueType) {
        // The cast is unchecked; requesting a T that does not match valueType fails with
        // ClassCastException where the caller uses the result.
        return (T) getRaw(key, valueType);
    }

    @Override
    public float getFloat(String key) {
        return ((Float) getValue(key, ValueType.FLOAT)).floatValue();
    }

    @Override
    public <T> void putAll(Map<String, T> map) {
        // Every entry goes through putTyped on one editor, so the whole map is committed in one
        // apply and unsupported values are skipped.
        SharedPreferences.Editor editor = this.prefs.edit();
        for (Map.Entry<String, T> entry : map.entrySet()) {
            putTyped(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    @Override
    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
