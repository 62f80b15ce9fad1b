/*
 * Declares a typed key-value preference API with per-type getters and setters, bulk put and
 * remove, and sorted string-set storage. ValueType selects which typed read getValue performs. The
 * nested Factory and its shared factory constant hand out stores backed by SharedPreferenceStore.
 */
package app.prefs;

import android.content.Context;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PreferenceStore {

    <T> void put(String key, T value);

    long getLong(String key);

    /**
     * Stores the list as a set ordered by the comparator, so entries equal under that comparator
     * are kept once.
     */
    void putSortedStringSet(String key, List<String> list, Comparator<String> comparator);

    void clear();

    boolean contains(String key);

    void putStringSet(String key, List<String> list);

    List<String> getStringList(String key);

    void removeKeys(List<String> list);

    int getInt(String key);

    Map<String, ?> getAll();

    boolean getBoolean(String key);

    String getString(String key);

    void removeKeys(String[] keys);

    Set<String> getStringSet(String key);

    <T> T getValue(String key, ValueType valueType);

    float getFloat(String key);

    <T> void putAll(Map<String, T> map);

    void remove(String key);

    enum ValueType {
        INTEGER,
        LONG,
        BOOLEAN,
        FLOAT,
        STRING,
        STRING_SET;
    }

    class Factory {

        public PreferenceStore getDefault(Context context) {
            return SharedPreferenceStore.getDefault(context);
        }

        public PreferenceStore getNamed(Context context, String name) {
            return SharedPreferenceStore.getNamed(context, name);
        }

        /**
         * Unlike getDefault and getNamed, this builds a new store on every call instead of reusing
         * the shared instance.
         */
        public PreferenceStore create(Context context, String name) {
            return new SharedPreferenceStore(context, name);
        }
    }

    /**
     * Interface fields are implicitly public static final, so this one Factory is shared by every
     * caller.
     */
    final Factory factory = new Factory();
}
