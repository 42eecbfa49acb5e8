/*
 * Tests each kind number of SwitchRunnable, 0 through 16, plus one number outside that range. Each
 * test builds the target object that kind expects, mostly stubs that record calls, flags or
 * counters. It runs the target through the run helper and then asserts the side effect that kind
 * should leave. Because every run is synchronous, each test checks state right after the call, and
 * some tests run the same target twice to check repeat behaviour.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.dash.DashMediaSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import channel.Connection;
import channel.DefaultTransport;
import hub.HubRegistry;
import jobs.TaskQueue;
import period.LoadingPeriod;
import prefs.PreferencesWriter;
import state.SavedStateHolder;
import v4.ItemsResult;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    /**
     * Builds a fresh SwitchRunnable for each call and runs it on the test thread, so effects are
     * visible as soon as this returns.
     */
    private static void run(int kind, Object target) {
        new SwitchRunnable(kind, target).run();
    }

    @Test
    public void kind0ExecutesPendingFragmentTransactions() {
        FragmentManager fragmentManager = Robolectric.buildActivity(Activity.class).setup().get().getFragmentManager();
        fragmentManager.beginTransaction().add(new Fragment(), "added").commit();
        // A committed transaction is only scheduled on Android, so the tag is not yet found. This
        // null proves that kind 0 is what makes the fragment appear.
        assertNull(fragmentManager.findFragmentByTag("added"));
        run(0, new FragmentCommitter(fragmentManager));
        assertNotNull(fragmentManager.findFragmentByTag("added"));
    }

    @Test
    public void kind1ShowsTheOverflowMenu() {
        Toolbar toolbar = new Toolbar();
        run(1, toolbar);
        assertTrue(toolbar.overflowMenuShown);
    }

    @Test
    public void kind2RestoresTheSavedBundleOnce() {
        SavedStateHolder holder = new SavedStateHolder();
        Bundle bundle = new Bundle();
        holder.savedState = bundle;
        run(2, holder);
        assertSame(bundle, holder.registryHolder.registry.restoredState);
        // The bundle must reach the registry and the holder's field must be cleared, so nothing is
        // left to restore a second time.
        assertNull(holder.savedState);
    }

    @Test
    public void kind3DispatchesPauseThenStopOnlyWhenNothingRuns() {
        ProcessLifecycleOwner idle = new ProcessLifecycleOwner();
        run(3, idle);
        // With both counters at zero, kind 3 is expected to dispatch pause and then stop, in that
        // order, and to set t.
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), idle.v.events);
        assertTrue(idle.t);
        ProcessLifecycleOwner resumed = new ProcessLifecycleOwner();
        // With q and r at 1, the same kind must dispatch no event and leave t false.
        resumed.q = 1;
        resumed.r = 1;
        run(3, resumed);
        assertTrue(resumed.v.events.isEmpty());
        assertFalse(resumed.t);
    }

    @Test
    public void kind4AlwaysThrows() {
        // Pins that kind 4 throws NullPointerException whatever the target, here a plain Object.
        assertThrows(NullPointerException.class, () -> run(4, new Object()));
    }

    @Test
    public void kind5DisablesTheDashSource() {
        DashMediaSource source = new DashMediaSource();
        run(5, source);
        assertEquals(Arrays.asList(false), source.calls);
    }

    @Test
    public void kind6CompletesAPendingTaskOnce() {
        TaskQueue queue = new TaskQueue();
        List<Object> completed = new ArrayList<>();
        TaskQueue.PendingTask task = new TaskQueue.PendingTask(queue, completed::add, "payload");
        run(6, task);
        // The second run must not complete the task again: "payload" appears once, the queue is
        // empty and done is true.
        run(6, task);
        assertEquals(Arrays.asList("payload"), completed);
        assertTrue(queue.pending.isEmpty());
        assertTrue(task.done);
    }

    @Test
    public void kind7RunsTheControllerListener() {
        int[] runs = new int[1];
        // CallbackImpl is an inner class and needs a ControllerImpl instance; the listener lambda
        // counts how often it is run.
        run(7, new playback.ControllerImpl(() -> runs[0]++).new CallbackImpl());
        assertEquals(1, runs[0]);
    }

    @Test
    public void kind8ContinuesLoadingUnlessReleased() {
        List<Object> loading = new ArrayList<>();
        LoadingPeriod period = new LoadingPeriod();
        period.callback = loading::add;
        run(8, period);
        assertEquals(Arrays.asList(period), loading);
        // Once released is set, kind 8 must not call the callback, so the list keeps its single
        // entry.
        period.released = true;
        run(8, period);
        assertEquals(1, loading.size());
    }

    @Test
    public void kind9AnswersWithNoItems() {
        List<Object> results = new ArrayList<>();
        // The cast makes the method reference a ResultCallback; the first result must be an
        // ItemsResult with an empty item list.
        run(9, (callbacks.ResultCallback) results::add);
        assertTrue(((ItemsResult) results.get(0)).items.isEmpty());
    }

    @Test
    public void kind10StoresTheJoinedValues() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0);
        PreferencesWriter writer = new PreferencesWriter(preferences, "list", ";");
        run(10, writer);
        // With no values, an empty string is stored rather than the key being left absent.
        assertEquals("", preferences.getString("list", null));
        writer.values.addAll(Arrays.asList("a", "b"));
        run(10, writer);
        // Each value is followed by the separator, the last one included: "a" + ";" + "b" + ";"
        // gives "a;b;".
        assertEquals("a;b;", preferences.getString("list", null));
    }

    @Test
    public void kind11HandsTheLoadedValueToTheSink() {
        List<Object> sink = new ArrayList<>();
        run(11, new sync.DataSyncTask(() -> "loaded", sink::add));
        assertEquals(Arrays.asList("loaded"), sink);
    }

    @Test
    public void kind12RunsTheReleaseCallback() {
        int[] runs = new int[1];
        run(12, new cleanup.ReleaseManager(() -> runs[0]++).new ReleaseTask());
        assertEquals(1, runs[0]);
    }

    @Test
    public void kind13DisablesThePlatformViews() {
        io.flutter.plugin.platform.o_2 controller = new io.flutter.plugin.platform.o_2();
        run(13, controller);
        assertEquals(Arrays.asList(false), controller.calls);
    }

    @Test
    public void kind14SendsARequestOfTheConnection() {
        DefaultTransport transport = new DefaultTransport();
        run(14, new Connection.Starter(new Connection(transport)));
        assertEquals(1, transport.sent.size());
    }

    @Test
    public void kind15DeletesEntriesOlderThanFiveMinutesBeforeCreation() throws Exception {
        File directory = Files.createTempDirectory("entries").toFile();
        File old = new File(directory, "old");
        File recent = new File(directory, "recent");
        assertTrue(old.mkdir() && new File(old, "inner").createNewFile() && recent.createNewFile());
        // Old is set 5 minutes and 1 second before creation and recent 5 minutes minus 1 second
        // before it, so the cutoff falls in the 2 seconds between them. Old is a non-empty folder,
        // so deletion must remove its contents too.
        old.setLastModified(HubRegistry.creationTime - 5 * 60_000 - 1000);
        recent.setLastModified(HubRegistry.creationTime - 5 * 60_000 + 1000);
        run(15, directory);
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void kind16RunsTheAction() {
        io.sentry.android.core.m0_2 component = new io.sentry.android.core.m0_2();
        run(16, component);
        assertEquals(1, component.r.runs);
    }

    @Test
    public void otherKindsRecordTheFlutterReplay() {
        io.sentry.flutter.SentryFlutterReplayRecorder recorder = new io.sentry.flutter.SentryFlutterReplayRecorder();
        // 99 is outside 0 to 16, so this exercises the fallback branch.
        run(99, recorder);
        assertEquals(1, recorder.calls);
    }
}
