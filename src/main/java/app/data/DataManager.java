package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one preferences file that every screen reads and writes through the
 * same injected instance.
 */
public final class DataManager {
    private static volatile DataManager instance;

    public final Context context;
    public final SharedPreferences preferences;

    private DataManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("bookmark_prefs", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context; a new context (a new application) gets its own.
     */
    public static DataManager getInstance(Context context) {
        DataManager current = instance;
        if (current != null && current.context == context) {
            return current;
        }
        current = new DataManager(context);
        instance = current;
        return current;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** Null when nothing was saved under the key. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
