/*
 * Robolectric tests for two SwitchRunnable jobs. Kind 17 runs against a ReplayIntegration whose
 * cache directory is a temporary folder holding a stored replay id, a segment file and frame
 * files. Each of those tests checks that a complete replay is captured into an EventHub or that
 * the replay folder is deleted. Kind 18 runs against a recorder built around a real view and
 * checks which bitmap reaches its callback.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.sentry.JsonSerializer;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.protocol.SentryId;
import io.sentry.rrweb.RRWebMetaEvent;

import java.io.File;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import hub.EventHub;
import threading.HandlerWrapper;

@RunWith(RobolectricTestRunner.class)
public class ReplayJobsTest {
    // 2026-12-01T10:00:00.000Z, the stored segment timestamp.
    private static final long START = 1_796_119_200_000L;

    /**
     * A new folder for each test, so files from one case never reach another.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * A new random id for each test instance names both the stored id and the replay folder.
     */
    private final SentryId replayId = new SentryId();
    private final ReplayIntegration integration = new ReplayIntegration();
    private File replayFolder;

    @Before
    public void writeReplayId() throws Exception {
        // The options get the temporary cache directory and a JSON serializer, and the hub
        // collects captures instead of sending them.
        SentryOptions options = new SentryOptions();
        options.setCacheDirPath(temporaryFolder.getRoot().getPath());
        options.setSerializer(new JsonSerializer(options));
        integration.v = options;
        integration.w_2 = new EventHub();
        File scopeCache = temporaryFolder.newFolder(".scope-cache");
        // The id is written as a quoted JSON string into replay.json under the scope cache.
        Files.writeString(new File(scopeCache, "replay.json").toPath(), "\"" + replayId + "\"");
        // The folder name matches the id stored above.
        replayFolder = temporaryFolder.newFolder("replay_" + replayId);
    }

    private void writeSegment(String segmentId) throws Exception {
        // The events are written later-first; the capture test expects them back in ascending
        // timestamp order.
        RRWebMetaEvent later = new RRWebMetaEvent();
        later.setTimestamp(START + 500);
        RRWebMetaEvent earlier = new RRWebMetaEvent();
        earlier.setTimestamp(START);
        ReplayRecording recording = new ReplayRecording();
        recording.setPayload(Arrays.asList(later, earlier));
        StringWriter json = new StringWriter();
        integration.v.getSerializer().serialize(recording, json);
        // The segment file holds key=value lines, and segmentId lets tests inject a valid id or
        // -1.
        Files.write(new File(replayFolder, ".ongoing_segment").toPath(), Arrays.asList(
                "config.height=640", "config.width=320", "config.frame-rate=4", "config.bit-rate=100000",
                "segment.id=" + segmentId, "segment.timestamp=2026-12-01T10:00:00.000Z", "replay.type=SESSION",
                "replay.screen-at-start=MainActivity", "replay.recording=" + json));
    }

    private void writeFrames() throws Exception {
        // Two empty frames in the <millis>.jpg form that FrameFileFilter parses, created out of
        // order; assertTrue confirms that each file is new.
        assertTrue(new File(replayFolder, (START + 2000) + ".jpg").createNewFile());
        assertTrue(new File(replayFolder, START + ".jpg").createNewFile());
    }

    private void assertDeleted() {
        // A rejected replay must leave no folder, clear replayId and capture nothing.
        new SwitchRunnable(17, integration).run();
        assertFalse(replayFolder.exists());
        assertEquals("", integration.replayId);
        assertTrue(integration.w_2.replays.isEmpty());
    }

    @Test
    public void kind17CapturesTheReplayLeftOnDisk() throws Exception {
        writeSegment("3");
        writeFrames();
        new SwitchRunnable(17, integration).run();
        SentryReplayEvent event = integration.w_2.replays.get(0);
        assertEquals(replayId, event.getReplayId());
        // Segment id 3 comes from the segment file.
        assertEquals(3, event.getSegmentId());
        // The start is START, matching the earliest frame. The end checked next is START + 2000 +
        // 1000 / 4 = START + 2250.
        assertEquals(new Date(START), event.getReplayStartTimestamp());
        // The last frame plus one frame at 4 fps.
        assertEquals(new Date(START + 2250), event.getTimestamp());
        // The screen at start becomes the only URL.
        assertEquals(Arrays.asList("MainActivity"), event.getUrls());
        ReplayRecording recording = integration.w_2.hints.get(0).recording;
        assertEquals(Integer.valueOf(3), recording.getSegmentId());
        // The payload comes back sorted, START before START + 500, although it was written the
        // other way round.
        assertEquals(Arrays.asList(START, START + 500), Arrays.asList(recording.getPayload().get(0).getTimestamp(), recording.getPayload().get(1).getTimestamp()));
        // After a capture, the integration holds the replay id as a string.
        assertEquals(replayId.toString(), integration.replayId);
    }

    @Test
    public void kind17KeepsEqualsSignsInStoredValues() throws Exception {
        writeSegment("3");
        // Appends a second screen-at-start line. The later line wins, and only the first = splits
        // the key from the value.
        Files.writeString(new File(replayFolder, ".ongoing_segment").toPath(), "replay.screen-at-start=Main?tab=home\n", StandardOpenOption.APPEND);
        writeFrames();
        new SwitchRunnable(17, integration).run();
        assertEquals(Arrays.asList("Main?tab=home"), integration.w_2.replays.get(0).getUrls());
    }

    @Test
    public void kind17DeletesAReplayWithoutOngoingSegment() throws Exception {
        // Frames without a segment file count as a broken replay.
        writeFrames();
        assertDeleted();
    }

    @Test
    public void kind17DeletesAReplayWithAnInvalidValue() throws Exception {
        // A segment id of -1 is rejected.
        writeSegment("-1");
        writeFrames();
        assertDeleted();
    }

    @Test
    public void kind17DeletesAReplayWithoutFrames() throws Exception {
        // A segment without frames is rejected.
        writeSegment("3");
        assertDeleted();
    }

    /**
     * Bitmaps handed to the recorder's u callback, in order; JUnit makes a new list for each test.
     */
    private final List<Bitmap> captured = new ArrayList<>();

    private io.sentry.android.replay.z_2 recorder(boolean capturing, boolean changed) {
        // setup drives the activity through start-up so that its window exists, and idling the
        // main looper lets the view be laid out before any copy.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder is wired with the shared options, a main-thread handler, the capture list
        // and a weak reference to the view. The capturing and changed parameters set C and B, D
        // starts true, and y holds a 1 by 1 placeholder.
        io.sentry.android.replay.u_2 recorder = new io.sentry.android.replay.u_2();
        recorder.r = integration.v;
        recorder.s = new HandlerWrapper(new Handler(Looper.getMainLooper()));
        recorder.u = captured::add;
        recorder.v = new WeakReference<>(view);
        recorder.C.set(capturing);
        recorder.B.set(changed);
        recorder.D.set(true);
        recorder.y = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        io.sentry.android.replay.z_2 owner = new io.sentry.android.replay.z_2();
        owner.x = recorder;
        return owner;
    }

    private void capture(io.sentry.android.replay.z_2 owner) {
        // Idling after the run lets posted work, and the copy callback delivered on the main
        // handler, finish before the assertions.
        new SwitchRunnable(18, owner).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kind18CopiesTheWindowWhenContentChanged() {
        // Expects one bitmap of the view's size, stored as y, with B cleared, which is what
        // DispatchRunnable does after a successful copy.
        io.sentry.android.replay.z_2 owner = recorder(true, true);
        View view = owner.x.v.get();
        capture(owner);
        assertEquals(1, captured.size());
        assertEquals(view.getWidth(), captured.get(0).getWidth());
        assertEquals(view.getHeight(), captured.get(0).getHeight());
        assertSame(captured.get(0), owner.x.y);
        assertFalse(owner.x.B.get());
    }

    @Test
    public void kind18CapturesNothingWhenPaused() {
        // With capturing off, nothing reaches the callback.
        capture(recorder(false, true));
        assertTrue(captured.isEmpty());
    }

    @Test
    public void kind18RepeatsTheLastBitmapWhenContentIsUnchanged() {
        // With changed off, no copy is made and the existing placeholder y is forwarded once.
        io.sentry.android.replay.z_2 owner = recorder(true, false);
        capture(owner);
        assertEquals(Arrays.asList(owner.x.y), captured);
    }
}
