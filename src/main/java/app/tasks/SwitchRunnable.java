/*
 * Runs one of many unrelated deferred actions on a target object, with the integer kind choosing
 * the branch in run and each branch casting the target to the type it needs. The object can be
 * posted to a handler or executor like any Runnable, and kind and target must be paired correctly
 * when it is built. Most branches make one or two calls and return. Branch 17 reads a cached
 * replay id, rebuilds the last segment from an ".ongoing_segment" key=value file and the stored
 * frames, captures it through the event hub when the build succeeds, and then passes the id to M.
 * Branch 18 checks the recorder's flags and root view, then either repeats the last frame or posts
 * a capture to the recorder's handler. Any Throwable from a branch leaves run unchanged through
 * rethrow.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.dash.DashMediaSource;

import channel.Connection;
import channel.Transport;

import collections.CollectionHelpers;
import collections.EmptyItems;

import dates.Timestamps;

import functions.Mapper;

import helpers.IoHelpers;
import helpers.ViewHelpers;

import hub.EventHint;
import hub.EventHub;
import hub.FrameFileFilter;
import hub.HubRegistry;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.android.core.m0_2;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.SentryId;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lines.LineSequence;

import period.Period;

import runtime.Checks;

import sequences.SequenceHelpers;

import state.StateRegistryHolder;

import support.Guards;

import text.Encodings;
import text.Numbers;
import text.Strings;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 18 have their own case, and every other value reaches
     * the default branch, which treats the target as a SentryFlutterReplayRecorder.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each branch, so a target whose type does not match kind fails
     * with ClassCastException when run executes, not at construction.
     */
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The outer catch takes every Throwable from any branch, including the deliberate throws
        // below, and passes it to rethrow so it propagates as the same object.
        try {
            // Only branch 18 assigns this, from the recorder's Reference. It starts null so a
            // cleared or absent reference counts as an invalid view.
            View view = null;
            Object thisRef = this.target;
            switch (this.kind) {
                case 0:
                    FragmentCommitter fragmentCommitter = (FragmentCommitter) thisRef;
                    Checks.checkParameter(fragmentCommitter, "this$0");
                    // Known failures after the state was saved or the host went away are ignored.
                    try {
                        FragmentCommitter.commitPending(fragmentCommitter);
                        return;
                    } catch (IllegalStateException e1) {
                        // The message must match this exact text, so an IllegalStateException with
                        // any other wording is rethrown and leaves run through the outer catch.
                        if (!Checks.areEqual(e1.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                            throw e1;
                        }
                        return;
                    } catch (NullPointerException e12) {
                        // As above, only a NullPointerException with exactly this message is
                        // dropped. Every other one propagates.
                        if (!Checks.areEqual(e12.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                            throw e12;
                        }
                        return;
                    }
                case 1:
                    ((Toolbar) thisRef).m();
                    return;
                case 2:
                    state.SavedStateHolder savedStateHolder = (state.SavedStateHolder) thisRef;
                    StateRegistryHolder stateRegistryHolder = savedStateHolder.registryHolder;
                    Bundle bundle = savedStateHolder.savedState;
                    // The bundle is handed to the registry, and the holder's field is cleared
                    // afterwards so the holder no longer keeps the restored state.
                    stateRegistryHolder.registry.restore(bundle);
                    savedStateHolder.savedState = null;
                    return;
                case 3:
                    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) thisRef;
                    Checks.checkParameter(processLifecycleOwner, "this$0");
                    // The pause check must come before the stop check, because ON_STOP also
                    // requires s, which the first block may have just set. For example, with r and
                    // q both zero and s false, one run dispatches ON_PAUSE, then ON_STOP, and sets
                    // t.
                    if (processLifecycleOwner.r == 0) {
                        processLifecycleOwner.s = true;
                        processLifecycleOwner.v.f(Lifecycle.Event.ON_PAUSE);
                    }
                    if (processLifecycleOwner.q == 0 && processLifecycleOwner.s) {
                        processLifecycleOwner.v.f(Lifecycle.Event.ON_STOP);
                        processLifecycleOwner.t = true;
                        return;
                    }
                    return;
                case 4:
                    Guards.require(thisRef);
                    // This branch always ends in a NullPointerException.
                    throw null;
                case 5:
                    DashMediaSource dashMediaSource = (DashMediaSource) thisRef;
                    dashMediaSource.z(false);
                    return;
                case 6:
                    jobs.TaskQueue.PendingTask task = (jobs.TaskQueue.PendingTask) thisRef;
                    // The done flag makes the callback fire at most once per task even if this
                    // runnable runs again. When callback is null, the task is still removed from
                    // its queue's pending collection and marked done.
                    if (!task.done) {
                        jobs.TaskCallback taskCallback = task.callback;
                        if (taskCallback != null) {
                            taskCallback.onComplete(task.payload);
                        }
                        task.this$0.pending.remove(task);
                        task.done = true;
                        return;
                    }
                    return;
                case 7:
                    ((playback.ControllerImpl.CallbackImpl) thisRef).handle();
                    return;
                case 8:
                    period.LoadingPeriod loadingPeriod = (period.LoadingPeriod) thisRef;
                    // After release, continue-loading is not requested; a missing callback fails
                    // with a NullPointerException.
                    if (!loadingPeriod.released) {
                        Period.Callback callback = loadingPeriod.callback;
                        callback.onContinueLoading(loadingPeriod);
                        return;
                    }
                    return;
                case 9:
                    callbacks.ResultCallback resultCallback = (callbacks.ResultCallback) thisRef;
                    Checks.checkParameter(resultCallback, "$callback");
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    // Always delivers a result that wraps the shared empty-items instance. Nothing
                    // else is read from the target.
                    resultCallback.accept(new v4.ItemsResult(emptyItems));
                    return;
                case 10:
                    prefs.PreferencesWriter preferencesWriter = (prefs.PreferencesWriter) thisRef;
                    // The loop holds the lock on values so the collection cannot change while it
                    // is being joined. This only protects the join if every other writer of values
                    // locks the same object.
                    synchronized (preferencesWriter.values) {
                        SharedPreferences.Editor edit = preferencesWriter.preferences.edit();
                        String prefKey = preferencesWriter.key;
                        StringBuilder sb = new StringBuilder();
                        Iterator it = preferencesWriter.values.iterator();
                        // Each entry is followed by the separator, including the last. For
                        // example, values "a" and "b" with separator "," store "a,b,", and an
                        // empty collection stores "".
                        while (it.hasNext()) {
                            String value = (String) it.next();
                            sb.append(value);
                            sb.append(preferencesWriter.separator);
                        }
                        // commit writes synchronously on the thread running this task, and its
                        // boolean success result is not checked.
                        edit.putString(prefKey, sb.toString()).commit();
                        return;
                    }
                case 11:
                    sync.DataSyncTask dataSyncTask = (sync.DataSyncTask) thisRef;
                    // load runs on whatever thread executes this runnable, and its result goes
                    // straight to the sink with no null check here.
                    dataSyncTask.sink.accept(dataSyncTask.source.load());
                    return;
                case 12:
                    ((cleanup.ReleaseManager.ReleaseTask) thisRef).execute();
                    return;
                case 13:
                    io.flutter.plugin.platform.o_2 platformController = (io.flutter.plugin.platform.o_2) thisRef;
                    platformController.e(false);
                    return;
                case 14:
                    Connection connection = ((Connection.Starter) thisRef).this$0;
                    Transport transport = connection.transport;
                    // Request is an inner class created with this connection as its outer
                    // instance. The transport must be a DefaultTransport, or the cast throws
                    // ClassCastException.
                    Connection.Request request = connection.new Request();
                    ((channel.DefaultTransport) transport).send(request);
                    return;
                case 15:
                    File directory = (File) thisRef;
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and in that case nothing is deleted.
                    File[] files = directory.listFiles();
                    if (files != null) {
                        // Remove entries that are older than five minutes before startup.
                        for (File file : files) {
                            // The cutoff is a strict comparison. With creationTime 1,000,000 ms
                            // the cutoff is 700,000, so a file modified at 650,000 is deleted
                            // recursively and one modified at exactly 700,000 is kept.
                            if (file.lastModified() < HubRegistry.creationTime - TimeUnit.MINUTES.toMillis(5)) {
                                IoHelpers.deleteRecursively(file);
                            }
                        }
                        return;
                    }
                    return;
                case 16:
                    ((m0_2) thisRef).r.a();
                    return;
                case 17:
                    ReplayIntegration replayIntegration = (ReplayIntegration) thisRef;
                    Checks.checkParameter(replayIntegration, "this$0");
                    // Options are read from v. If it is unset, the branch stops here with an
                    // exception either way, from throwUninitialized or from the throw null that
                    // follows.
                    SentryOptions options = replayIntegration.v;
                    if (options == null) {
                        Checks.throwUninitialized("options");
                        throw null;
                    }
                    // Reads the replay id string from replay.json in the scope cache. When none is
                    // cached, M is called with an empty string and nothing else happens.
                    String replayIdStr = io.sentry.cache.CacheUtils.read(options, ".scope-cache", "replay.json", String.class, null);
                    if (replayIdStr == null) {
                        replayIntegration.M("");
                        return;
                    }
                    SentryId replayId = new SentryId(replayIdStr);
                    // An id equal to EMPTY_ID is handled exactly like a missing id.
                    if (Checks.areEqual(replayId, SentryId.EMPTY_ID)) {
                        replayIntegration.M("");
                        return;
                    }
                    SentryOptions replayOptions = replayIntegration.v;
                    if (replayOptions == null) {
                        Checks.throwUninitialized("options");
                        throw null;
                    }
                    Mapper<SentryId, io.sentry.android.replay.h> cacheFactory = replayIntegration.u;
                    // currentReplayFile is used as a directory, since the ongoing-segment file is
                    // looked up inside it.
                    File currentReplayFile = io.sentry.android.replay.h.a_2.a(replayOptions, replayId);
                    io.sentry.android.replay.c_2 lastSegment = null;
                    File ongoingSegmentFile = new File(currentReplayFile, ".ongoing_segment");
                    // Without the segment file the whole replay directory is deleted and
                    // lastSegment stays null, which leads to M("") further down.
                    if (!ongoingSegmentFile.exists()) {
                        replayOptions.getLogger().log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId);
                        IoHelpers.deleteRecursively(currentReplayFile);
                        lastSegment = null;
                    } else {
                        // The segment file holds one "key=value" pair per line.
                        Map<String, String> props = new LinkedHashMap<>();
                        Charset charset = Encodings.DEFAULT;
                        // The file is read with an 8 KiB buffer in the Encodings.DEFAULT charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(ongoingSegmentFile), charset), 8 * 1024);
                        try {
                            for (Object obj : SequenceHelpers.toList(new LineSequence(reader))) {
                                String line = (String) obj;
                                // Each line must contain "="; a line without one has no second
                                // part and get(1) throws, leaving the read loop through the close
                                // handling below. The value is everything after the first "=".
                                List<String> parts = Strings.split(line, new String[]{"="}, 2);
                                props.put(parts.get(0), parts.get(1));
                            }
                        } catch (Throwable th3) {
                            // On any read or parse error the reader is closed with that error
                            // passed along, and the error is rethrown. Run then fails without
                            // deleting the replay directory. After a successful read, the reader
                            // is closed at the next statement.
                            try {
                                throw th3;
                            } finally {
                                IoHelpers.closeFinally(reader, th3);
                            }
                        }
                        IoHelpers.closeFinally(reader, null);
                        // Each numeric setting goes through toIntOrNull, so a missing key and
                        // non-numeric text both end as null.
                        String heightStr = props.get("config.height");
                        Integer height;
                        if (heightStr != null) {
                            height = Numbers.toIntOrNull(heightStr);
                        } else {
                            height = null;
                        }
                        String widthStr = props.get("config.width");
                        Integer width;
                        if (widthStr != null) {
                            width = Numbers.toIntOrNull(widthStr);
                        } else {
                            width = null;
                        }
                        String frameRateStr = props.get("config.frame-rate");
                        Integer frameRate;
                        if (frameRateStr != null) {
                            frameRate = Numbers.toIntOrNull(frameRateStr);
                        } else {
                            frameRate = null;
                        }
                        String bitRateStr = props.get("config.bit-rate");
                        Integer bitRate;
                        if (bitRateStr != null) {
                            bitRate = Numbers.toIntOrNull(bitRateStr);
                        } else {
                            bitRate = null;
                        }
                        String segmentIdStr = props.get("segment.id");
                        Integer segmentId;
                        if (segmentIdStr != null) {
                            segmentId = Numbers.toIntOrNull(segmentIdStr);
                        } else {
                            segmentId = null;
                        }
                        // Parse failures for the timestamp and the replay type are swallowed and
                        // leave null. A missing key is parsed as an empty string, and valueOf("")
                        // on an enum throws IllegalArgumentException, so a missing type always
                        // ends as null.
                        Date date = null;
                        try {
                            String timestampStr = props.get("segment.timestamp");
                            date = Timestamps.parse(timestampStr != null ? timestampStr : "");
                        } catch (Throwable th) {
                        }
                        SentryReplayEvent.ReplayType replayType = null;
                        try {
                            String typeStr = props.get("replay.type");
                            replayType = SentryReplayEvent.ReplayType.valueOf(typeStr != null ? typeStr : "");
                        } catch (Throwable th2) {
                        }
                        // Any null value, or a segment id of -1, rejects the segment. For example,
                        // width "1080" with height "abc" gives a null height, so the directory is
                        // deleted and lastSegment stays null.
                        if (height == null || width == null || frameRate == null || bitRate == null || segmentId == null || segmentId.intValue() == -1 || date == null || replayType == null) {
                            replayOptions.getLogger().log(SentryLevel.DEBUG, "Incorrect segment values found for replay: %s, deleting the replay", replayId);
                            IoHelpers.deleteRecursively(currentReplayFile);
                        } else {
                            io.sentry.android.replay.w screenshotConfig = new io.sentry.android.replay.w(width.intValue(), height.intValue(), 1.0f, 1.0f, frameRate.intValue(), bitRate.intValue());
                            // The factory is used when it is set. If it is absent or returns null,
                            // a cache is built directly from the options and the id.
                            io.sentry.android.replay.h replayCache = cacheFactory != null ? cacheFactory.invoke(replayId) : null;
                            if (replayCache == null) {
                                replayCache = new io.sentry.android.replay.h(replayOptions, replayId);
                            }
                            File replayFile = replayCache.d();
                            if (replayFile != null) {
                                replayFile.listFiles(new FrameFileFilter(1, replayCache));
                            }
                            // With no frames loaded the replay directory is deleted and
                            // lastSegment stays null.
                            if (!replayCache.w.isEmpty()) {
                                ArrayList frames = replayCache.w;
                                // Sorting is only needed when there are at least two frames.
                                if (frames.size() > 1) {
                                    io.sentry.android.replay.f_2 frameComparator = new io.sentry.android.replay.f_2<>();
                                    Collections.sort(frames, frameComparator);
                                }
                                // A SESSION replay keeps its stored segment id and timestamp. Any
                                // other type restarts at segment 0 and takes its start time from
                                // the b value of the first sorted frame.
                                int replaySegmentId = replayType == SentryReplayEvent.ReplayType.SESSION ? segmentId.intValue() : 0;
                                Date replayStartTimeStamp = replayType == SentryReplayEvent.ReplayType.SESSION ? date : Timestamps.fromMillis(((io.sentry.android.replay.j_2) CollectionHelpers.first(replayCache.w)).b);
                                Checks.checkExpression(replayStartTimeStamp, "{\n                // in \u2026.timestamp)\n            }");
                                // Duration runs from the start to the last frame, plus one frame
                                // interval. For example, a start of 10,000 ms, a last frame at
                                // 14,000 ms and a frame rate of 2 give 4,000 + 500 = 4,500 ms.
                                long duration = (((io.sentry.android.replay.j_2) CollectionHelpers.last(replayCache.w)).b - replayStartTimeStamp.getTime()) + (1000 / frameRate.intValue());
                                String recordingJson = props.get("replay.recording");
                                Iterable recording = null;
                                // If the key is absent, recording stays null and an empty list is
                                // sorted below. If the key is present but has no payload, the
                                // empty-items instance is used. Otherwise the payload is copied
                                // into a LinkedList.
                                if (recordingJson != null) {
                                    io.sentry.ReplayRecording storedRecording = replayOptions.getSerializer().deserialize(new StringReader(recordingJson), io.sentry.ReplayRecording.class);
                                    if ((storedRecording != null ? storedRecording.getPayload() : null) != null) {
                                        List list = storedRecording.getPayload();
                                        Checks.checkNotNull(list);
                                        recording = new LinkedList<>(list);
                                    }
                                    if (recording == null) {
                                        recording = EmptyItems.INSTANCE;
                                    }
                                }
                                String screenAtStart = props.get("replay.screen-at-start");
                                io.sentry.android.replay.g_2 eventComparator = new io.sentry.android.replay.g_2<>();
                                List events = CollectionHelpers.sortedWith(recording != null ? recording : EmptyItems.INSTANCE, eventComparator);
                                lastSegment = new io.sentry.android.replay.c_2(screenshotConfig, replayCache, replayStartTimeStamp, replaySegmentId, duration, replayType, screenAtStart, events);
                            } else {
                                replayOptions.getLogger().log(SentryLevel.DEBUG, "No frames found for replay: %s, deleting the replay", replayId);
                                IoHelpers.deleteRecursively(currentReplayFile);
                            }
                        }
                    }
                    // lastSegment is null after a missing segment file, invalid values or no
                    // frames. Each of these ends with M("") and skips the capture.
                    if (lastSegment == null) {
                        replayIntegration.M("");
                        return;
                    }
                    SentryOptions cacheOptions = replayIntegration.v;
                    if (cacheOptions == null) {
                        Checks.throwUninitialized("options");
                        throw null;
                    }
                    Object cachedBreadcrumbs = io.sentry.cache.CacheUtils.read(cacheOptions, ".scope-cache", "breadcrumbs.json", List.class, new io.sentry.Breadcrumb.Deserializer());
                    // A cached value that is not a List, including a missing one, is passed on as
                    // null breadcrumbs.
                    List breadcrumbs = cachedBreadcrumbs instanceof List ? (List) cachedBreadcrumbs : null;
                    EventHub hub = replayIntegration.w_2;
                    SentryOptions captureOptions = replayIntegration.v;
                    if (captureOptions == null) {
                        Checks.throwUninitialized("options");
                        throw null;
                    }
                    // The segment's events are copied into a fresh LinkedList before being passed
                    // on with the other segment fields.
                    io.sentry.android.replay.capture.u_2.b_2 segmentResult = io.sentry.android.replay.capture.u_2.a_2.a(hub, captureOptions, lastSegment.e, lastSegment.c, replayId, lastSegment.d, lastSegment.a.b, lastSegment.a.a, lastSegment.f, lastSegment.b, lastSegment.a.e, lastSegment.a.f, lastSegment.g, breadcrumbs, new LinkedList<>(lastSegment.h));
                    // Only the a_2 result leads to a capture, and only when the hub w_2 is
                    // non-null. Other results still fall through to M with the cached id.
                    if (segmentResult instanceof io.sentry.android.replay.capture.u_2.b_2.a_2) {
                        EventHint hint = io.sentry.util.b_2.a(new ReplayIntegration.a_2());
                        io.sentry.android.replay.capture.u_2.b_2.a_2 success = (io.sentry.android.replay.capture.u_2.b_2.a_2) segmentResult;
                        EventHub successHub = replayIntegration.w_2;
                        if (successHub != null) {
                            SentryReplayEvent event = success.a;
                            // The hint carries the recording from the result into captureReplay
                            // alongside the event.
                            hint.recording = success.b;
                            successHub.captureReplay(event, hint);
                        }
                    }
                    // M receives the cached id after every successful segment build, whether or
                    // not an event was captured.
                    replayIntegration.M(replayIdStr);
                    return;
                case 18:
                    io.sentry.android.replay.z_2 recorderOwner = (io.sentry.android.replay.z_2) thisRef;
                    Checks.checkParameter(recorderOwner, "this$0");
                    // When x is null there is no recorder and the branch does nothing.
                    io.sentry.android.replay.u_2 recorder = recorderOwner.x;
                    if (recorder != null) {
                        // The flags are checked in order. If C is false the recorder is treated as
                        // paused and nothing happens. If B is false and D is true, the listener
                        // receives y again instead of a new capture. Otherwise a real capture is
                        // attempted.
                        if (!recorder.C.get()) {
                            recorder.r.getLogger().log(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot");
                            return;
                        } else if (!recorder.B.get() && recorder.D.get()) {
                            recorder.r.getLogger().log(SentryLevel.DEBUG, "Content hasn't changed, repeating last known frame");
                            io.sentry.android.replay.v_2 listener = recorder.u;
                            if (listener != null) {
                                listener.q(recorder.y);
                                return;
                            }
                            return;
                        } else {
                            Reference reference = recorder.v;
                            if (reference != null) {
                                // The reference may already be cleared, which leaves view null and
                                // fails the check below.
                                view = (View) reference.get();
                            }
                            // The view must be non-null, have positive width and height, and be
                            // shown, or no screenshot is attempted.
                            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) {
                                recorder.r.getLogger().log(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot");
                                return;
                            }
                            Window window = ViewHelpers.findWindow(view);
                            if (window == null) {
                                recorder.r.getLogger().log(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot");
                                return;
                            } else {
                                threading.HandlerWrapper handlerWrapper = recorder.s;
                                // The capture is not done here. It is posted to the handler in
                                // recorder.s as a DispatchRunnable of kind 8, so it runs later on
                                // that handler's thread.
                                state.DispatchRunnable capture = new state.DispatchRunnable(recorder, window, view, 8);
                                handlerWrapper.handler.post(capture);
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                default:
                    // Reached for any kind outside 0 to 18.
                    SentryFlutterReplayRecorder.a((SentryFlutterReplayRecorder) thisRef);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping, so callers of run see the
     * original exception; the return type only lets call sites write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens and the original throwable
        // is thrown as it is, checked or not.
        throw (T) thrown;
    }
}
