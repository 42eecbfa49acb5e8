/*
 * Implements many small single-method callback interfaces in one class, and a constructor-supplied
 * kind number picks the behaviour where one interface method must serve several callers. Three
 * methods switch on that number: readAppName returns either a global device setting or the app
 * label, apply either reads a database cursor or unwraps a value, and readThreadInfo parses a JSON
 * thread record. The other methods ignore kind and each delegate to one platform or library call.
 * The class holds no state beyond that immutable number, so one instance can be shared across
 * calls in any order.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import io.sentry.android.core.d0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import extractor.MediaExtractor;
import formats.FormatExtractor;
import logging.LogHelper;
import report.ThreadInfo;

public final class CompositeAdapter implements info.ContextValueReader, image.BitmapImageDecoder.BitmapDecoder,
        metadata.FrameDecoder.FramePredicate, extractor.ExtractorProvider, persistence.EventStore.CursorFunction,
        cache.CacheStore.Listener, factory.InstanceFactory, json.ReportJsonParser.ObjectParser,
        components.RegistrarProcessor, components.ContextLabelReader, components.ContextInfoReader,
        io.sentry.util.d_2.a_2, io.sentry.transport.e_2, io.sentry.android.core.util.a_2.a_3,
        io.sentry.util.b_2.a_2, tasks.TaskCallback {
    /**
     * Read only by readAppName, apply and readThreadInfo; any value their switches do not list
     * falls through to their default branch.
     */
    public final int kind;

    public CompositeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readAppName(Context context) {
        switch (this.kind) {
            case 19:
                // Can be null when the global setting is absent.
                return Settings.Global.getString(context.getContentResolver(), "device_name");
            default:
                String label = null;
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // A zero labelRes means the manifest gave no string resource, so the literal
                    // label or the package manager's label is used instead.
                    int labelRes = applicationInfo.labelRes;
                    if (labelRes == 0) {
                        CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
                        label = nonLocalizedLabel != null ? nonLocalizedLabel.toString()
                                : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                    } else {
                        label = context.getString(labelRes);
                    }
                } catch (Throwable ignored) {
                    // the label is optional; fall back to null
                }
                // Null when any lookup above threw, because the catch swallows every Throwable.
                return label;
        }
    }

    @Override
    public void accept(Object object) {
        ((io.sentry.hints.k_2) object).c(true);
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 7: {
                Cursor cursor = (Cursor) object;
                // Only the first row's first column is read; an empty cursor yields 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 8: {
                Cursor cursor = (Cursor) object;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    transport.EventContext.Builder builder = transport.EventContexts.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Column 2 holds the integer form of the priority, converted back to the enum
                    // here.
                    builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Column 3 stores the extras bytes as Base64 text; a SQL null stays null
                    // rather than becoming an empty array.
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            case 9: {
                Cursor cursor = (Cursor) object;
                ArrayList chunks = new ArrayList();
                int total = 0;
                // The first pass collects the blobs and sums their sizes, so the result can be
                // allocated once at exactly that size.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    // For blobs of 3 and 5 bytes the result has 8 bytes: the first is copied at
                    // offset 0, the second at offset 3.
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            default:
                return ((value.ValueSource) object).getValue();
        }
    }

    public MediaExtractor[] createInterceptors() {
        // A fresh array with one new extractor on every call, so callers never share instances.
        return new MediaExtractor[]{new FormatExtractor(0)};
    }

    public Bitmap decodeBitmap(int length, byte[] data) throws image.ImageDecodeException {
        try {
            return bitmap.BitmapDecoding.decode(data, length);
        } catch (media.MediaParseException e) {
            // The message carries both the array size and the requested length, because the two
            // can differ.
            throw new image.ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new image.ImageDecodeException(e);
        }
    }

    @Override
    public Object readThreadInfo(JsonReader jsonReader) {
        try {
            switch (this.kind) {
                case 12:
                    // Kind 12 parses the next JSON value generically instead of as a thread
                    // record.
                    return json.ReportJsonParser.parseValue(jsonReader);
                default:
                    jsonReader.beginObject();
                    List frames = null;
                    String name = null;
                    int importance = 0;
                    byte setFlags = 0;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        // 65535 is a value that none of the known names are mapped to, so unknown
                        // keys reach the skipValue branch below.
                        char field = 65535;
                        switch (nextName) {
                            case "name":
                                field = 0;
                                break;
                            case "importance":
                                field = 1;
                                break;
                            case "frames":
                                field = 2;
                                break;
                        }
                        switch (field) {
                            case 0:
                                name = jsonReader.nextString();
                                if (name == null) {
                                    throw new NullPointerException("Null name");
                                }
                                break;
                            case 1:
                                importance = jsonReader.nextInt();
                                // A separate flag is needed because importance defaults to 0,
                                // which cannot tell a missing field from an explicit zero.
                                setFlags = 1;
                                break;
                            case 2:
                                frames = json.ReportJsonParser.parseArray(jsonReader, new parsing.ElementParser(16));
                                if (frames == null) {
                                    throw new NullPointerException("Null frames");
                                }
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // A record is built only when all three fields were present; for example, an
                    // object with only "name" and "frames" falls through and reports " importance"
                    // as missing.
                    if (setFlags == 1 && name != null && frames != null) {
                        return new ThreadInfo(name, importance, frames);
                    }
                    StringBuilder missing = new StringBuilder();
                    if (name == null) {
                        missing.append(" name");
                    }
                    if ((1 & setFlags) == 0) {
                        missing.append(" importance");
                    }
                    if (frames == null) {
                        missing.append(" frames");
                    }
                    // The message lists each missing field after the prefix, each name with a
                    // leading space.
                    throw new IllegalStateException(strings.StringHelper.concat("Missing required properties:", missing));
            }
        } catch (Throwable thrown) {
            // JsonReader throws the checked IOException, which this interface method cannot
            // declare; rethrow passes it and the IllegalStateException above through unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object createMetricsAggregator() {
        return new io.sentry.metrics.d_2();
    }

    @Override
    public MediaExtractor[] resolveInterceptors(Uri uri, Map map) {
        // The uri and map arguments are ignored; every source gets the same interceptor set.
        return createInterceptors();
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public String getPlatformName(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    @Override
    public boolean isMatchingSignature(int majorVersion, int id0, int id1, int id2, int id3) {
        // Compares the four id values against two fixed sequences; when majorVersion is 2 only the
        // first three of each sequence have to match.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public void configureOptions(io.sentry.e_2 options) {
        options.H(new d0(3, options));
    }

    @Override
    public long getUptimeMillis() {
        // Uptime stops while the device is in deep sleep, unlike wall-clock time, so it only suits
        // measuring intervals.
        return SystemClock.uptimeMillis();
    }

    @Override
    public void run() {
        LogHelper.log("Wrote to cache");
    }

    @Override
    public boolean test(Object obj) {
        // Accepts exactly the false values; the cast and unboxing require a non-null Boolean.
        return !((Boolean) obj).booleanValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets any Throwable escape; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // that control ends there.
        throw (T) thrown;
    }
}
