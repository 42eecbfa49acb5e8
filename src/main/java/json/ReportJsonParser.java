/*
 * Reads any JSON value from an Android JsonReader into plain Java objects. Objects become
 * insertion-ordered maps, arrays become lists, numbers become Long or Double, and strings,
 * booleans and null map directly. parseValue recurses into nested values, and parseArray takes an
 * ObjectParser, so arrays of typed elements reuse the same loop.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportJsonParser {
    public interface ObjectParser {
        Object readThreadInfo(JsonReader reader) throws IOException;
    }

    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // LinkedHashMap keeps keys in document order. A repeated key keeps its first
                // position but takes the later value.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parseValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                // The method reference recurses, so nested arrays of any depth parse the same way.
                return parseArray(reader, ReportJsonParser::parseValue);
            case NUMBER:
                // Whole numbers stay whole; anything else is a Double.
                String number = reader.nextString();
                // "1" gives 1L. "2.5", "1e3" and whole numbers beyond the long range fail here and
                // fall through to Double, giving for example 2.5 and 1000.0.
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException e) {
                    return Double.valueOf(number);
                }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Handles STRING tokens. An unexpected token, such as an end marker, makes
                // nextString throw.
                return reader.nextString();
        }
    }

    /**
     * The reader must sit on an array start, and the parser must consume exactly one value per
     * call, or hasNext and endArray fall out of step.
     */
    public static List parseArray(JsonReader reader, ObjectParser parser) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.readThreadInfo(reader));
        }
        reader.endArray();
        return list;
    }
}
