/*
 * Runs two sample flows and prints their results. The first parses a thread JSON into ThreadInfo
 * through CompositeAdapter. The second stores two tags through kind 10 of SwitchRunnable and reads
 * them back from the preferences.
 */
package example;

import android.content.SharedPreferences;
import android.util.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.CompositeAdapter;
import app.tasks.SwitchRunnable;
import prefs.PreferencesWriter;
import report.ThreadInfo;

// Run with: mvn -B -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        String json = "{\"name\": \"main\", \"importance\": 100, \"frames\": [{\"symbol\": \"run\"}]}";
        // The reader yields an Object, so the cast to ThreadInfo assumes the adapter built one
        // from this JSON.
        ThreadInfo thread = (ThreadInfo) new CompositeAdapter(0).readThreadInfo(new JsonReader(new StringReader(json)));
        System.out.println("thread: " + thread.name + ", importance " + thread.importance + ", frames " + thread.frames);

        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("example", 0);
        PreferencesWriter writer = new PreferencesWriter(preferences, "tags", ";");
        writer.values.add("red");
        writer.values.add("green");
        // Per the kind-10 test, values are joined with a trailing separator, so this should print
        // "red;green;".
        new SwitchRunnable(10, writer).run();
        System.out.println("stored tags: " + preferences.getString("tags", null));
    }
}
