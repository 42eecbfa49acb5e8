/*
 * Robolectric tests that drive one CompositeAdapter through each of its entry points. The inputs
 * are built from platform pieces such as MatrixCursor rows, JsonReader text, the settings store
 * and package-manager shadows. Several methods are checked for each kind value passed to the
 * constructor, so each case fixes which kind selects which behavior.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import formats.FormatExtractor;
import image.ImageDecodeException;
import priority.PriorityMapping;
import report.ThreadInfo;
import transport.EventContext;

@RunWith(RobolectricTestRunner.class)
public class CompositeAdapterTest {
    /**
     * The Robolectric application context backs settings, labels and package-manager features, and
     * it is rebuilt for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call wraps the text in a new reader positioned before the first token.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void readAppNameGivesDeviceNameForKind19AndAppLabelOtherwise() {
        // Writes a device name into global settings and sets a fixed label, then expects kind 19
        // to return the device name and kind 0 the label.
        Settings.Global.putString(context.getContentResolver(), "device_name", "Living room");
        context.getApplicationInfo().nonLocalizedLabel = "Demo";
        assertEquals("Living room", new CompositeAdapter(19).readAppName(context));
        assertEquals("Demo", new CompositeAdapter(0).readAppName(context));
    }

    @Test
    public void acceptSetsTheHintFlag() {
        io.sentry.hints.k_2 hint = new io.sentry.hints.k_2();
        new CompositeAdapter(0).accept(hint);
        assertTrue(hint.flag);
    }

    @Test
    public void applyKind7ReadsTheFirstColumnOrZero() {
        // Kind 7 reads only the first row's first column, so 42 wins over 7, and an empty cursor
        // yields 0 as a Long rather than null.
        MatrixCursor cursor = new MatrixCursor(new String[]{"count"});
        cursor.addRow(new Object[]{42L});
        cursor.addRow(new Object[]{7L});
        assertEquals(42L, new CompositeAdapter(7).apply(cursor));
        assertEquals(0L, new CompositeAdapter(7).apply(new MatrixCursor(new String[]{"count"})));
    }

    @Test
    public void applyKind8BuildsEventContexts() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
        // Priority 2 maps to HIGHEST and 1 to VERY_LOW by position in PriorityMapping. Extras are
        // Base64 text with flag 0 that decodes back to {1, 2}, and a null extras cell stays null.
        cursor.addRow(new Object[]{1, "cct", 2, Base64.encodeToString(new byte[]{1, 2}, 0)});
        cursor.addRow(new Object[]{2, "log", 1, null});
        List contexts = (List) new CompositeAdapter(8).apply(cursor);
        EventContext first = (EventContext) contexts.get(0);
        EventContext second = (EventContext) contexts.get(1);
        assertEquals("cct", first.backendName);
        assertEquals(PriorityMapping.HIGHEST, first.priority);
        assertArrayEquals(new byte[]{1, 2}, first.extras);
        assertEquals(PriorityMapping.VERY_LOW, second.priority);
        assertNull(second.extras);
    }

    @Test
    public void applyKind9JoinsBlobsInRowOrder() {
        // Blobs are joined in row order, so {1, 2} then {3} gives {1, 2, 3}. An empty cursor gives
        // a zero-length array, not null.
        MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"});
        cursor.addRow(new Object[]{new byte[]{1, 2}});
        cursor.addRow(new Object[]{new byte[]{3}});
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) new CompositeAdapter(9).apply(cursor));
        assertEquals(0, ((byte[]) new CompositeAdapter(9).apply(new MatrixCursor(new String[]{"bytes"}))).length);
    }

    @Test
    public void applyOtherKindsReadsTheValueSource() {
        // Kinds without a cursor case treat the argument as a ValueSource and return its value.
        assertEquals("value", new CompositeAdapter(3).apply((value.ValueSource) () -> "value"));
    }

    @Test
    public void interceptorsAreOneFormatExtractorOfKind0() {
        CompositeAdapter adapter = new CompositeAdapter(0);
        // Both interceptor methods give a FormatExtractor of kind 0, and resolveInterceptors
        // accepts a null Uri and map and still returns exactly one.
        assertEquals(0, ((FormatExtractor) adapter.createInterceptors()[0]).kind);
        assertEquals(1, adapter.resolveInterceptors(null, null).length);
        assertEquals(0, ((FormatExtractor) adapter.resolveInterceptors(null, null)[0]).kind);
    }

    /**
     * Native graphics mode makes Robolectric really encode and decode pixels, so the PNG round
     * trip below tests real data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodeBitmapDecodesPngAndNamesBothLengthsOnFailure() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 2 bitmap compressed to PNG must decode back to the same width and height.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] data = png.toByteArray();
        Bitmap bitmap = new CompositeAdapter(0).decodeBitmap(data.length, data);
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // Three bytes read with length 2 cannot be decoded, and the message must name both
        // lengths.
        ImageDecodeException e = assertThrows(ImageDecodeException.class,
                () -> new CompositeAdapter(0).decodeBitmap(2, new byte[]{1, 2, 3}));
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 3, input length = 2)", e.getMessage());
    }

    @Test
    public void readThreadInfoKind12ReadsAnyJsonValue() {
        // Kind 12 returns the generic parse: 1 becomes Long 1, 2.5 becomes a Double, null becomes
        // a null entry and the empty object becomes an empty map.
        Map value = (Map) new CompositeAdapter(12).readThreadInfo(json("{\"a\": [1, 2.5, \"x\", true, null], \"b\": {}}"));
        assertEquals(Arrays.asList(1L, 2.5, "x", true, null), value.get("a"));
        assertEquals(Map.of(), value.get("b"));
    }

    @Test
    public void readThreadInfoReadsAThreadAndKeepsTheLastDuplicate() {
        // name appears twice and the later value wins, and the unknown skip array is passed over.
        // Frames are parsed generically, so the object holding pc becomes a map with 1L and the
        // bare 2 becomes 2L.
        ThreadInfo info = (ThreadInfo) new CompositeAdapter(0).readThreadInfo(
                json("{\"name\": \"main\", \"importance\": 3, \"skip\": [1], \"frames\": [{\"pc\": 1}, 2], \"name\": \"worker\"}"));
        assertEquals("worker", info.name);
        assertEquals(3, info.importance);
        assertEquals(Arrays.asList(Map.of("pc", 1L), 2L), info.frames);
    }

    @Test
    public void readThreadInfoListsMissingProperties() {
        // Only importance is present, and it counts even at 0, so the message lists name then
        // frames, separated by a space.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new CompositeAdapter(0).readThreadInfo(json("{\"importance\": 0}")));
        assertEquals("Missing required properties: name frames", e.getMessage());
    }

    @Test
    public void createMetricsAggregatorMakesANewOneEachCall() {
        CompositeAdapter adapter = new CompositeAdapter(0);
        // Each call must return a distinct object.
        assertNotSame(adapter.createMetricsAggregator(), adapter.createMetricsAggregator());
    }

    @Test
    public void getComponentsAsksTheRegistrar() {
        List components = Arrays.asList("a", "b");
        // The registrar lambda returns the list, and getComponents must hand back an equal list.
        assertEquals(components, new CompositeAdapter(0).getComponents(() -> components));
    }

    @Test
    public void getPlatformNameReadsTheDeviceFeatures() {
        // With the watch feature enabled on the shadow package manager, the platform name must be
        // watch.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        assertEquals("watch", new CompositeAdapter(0).getPlatformName(context));
    }

    @Test
    public void isMatchingSignatureIgnoresTheFourthIdOnlyForVersion2() {
        CompositeAdapter adapter = new CompositeAdapter(0);
        // Under version 3 all four ids must match, so a 0 or a changed third id fails. Version 2
        // accepts 0 as the fourth id.
        assertTrue(adapter.isMatchingSignature(3, 'C', 'O', 'M', 'M'));
        assertTrue(adapter.isMatchingSignature(3, 'M', 'L', 'L', 'T'));
        assertTrue(adapter.isMatchingSignature(2, 'M', 'L', 'L', 0));
        assertFalse(adapter.isMatchingSignature(3, 'C', 'O', 'M', 0));
        assertFalse(adapter.isMatchingSignature(3, 'C', 'O', 'N', 'M'));
    }

    @Test
    public void configureOptionsRegistersAKind3Callback() {
        // configureOptions must store a kind 3 callback whose target is the same options object.
        io.sentry.e_2 options = new io.sentry.e_2();
        new CompositeAdapter(0).configureOptions(options);
        assertEquals(3, options.callback.kind);
        assertEquals(options, options.callback.target);
    }

    @Test
    public void getUptimeMillisIsTheSystemUptime() {
        // Robolectric's clock is paused, so the sleep moves it forward by 1500 ms and it does not
        // move between the two reads, which makes exact equality valid.
        SystemClock.sleep(1500);
        assertEquals(SystemClock.uptimeMillis(), new CompositeAdapter(0).getUptimeMillis());
    }

    @Test
    public void runLogsTheCacheWrite() {
        // run must log through LogHelper, whose fixed tag ShadowLog is queried by here.
        new CompositeAdapter(0).run();
        assertEquals("Wrote to cache", ShadowLog.getLogsForTag("LogHelper").get(0).msg);
    }

    @Test
    public void testNegates() {
        // test must return the negation of its Boolean argument.
        assertFalse(new CompositeAdapter(0).test(true));
        assertTrue(new CompositeAdapter(0).test(false));
    }
}
