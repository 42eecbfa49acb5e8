/*
 * Groups the SharedPreferences, the key and the separator with a mutable values list that starts
 * empty. The three references are fixed at construction and only the list contents can change.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesWriter {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final List<String> values = new ArrayList<>();

    public PreferencesWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
