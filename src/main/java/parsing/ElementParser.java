/*
 * An ObjectParser that passes every element to ReportJsonParser.parseValue, so each array element
 * becomes a map, list, Long, Double, string, boolean or null.
 */
package parsing;

import android.util.JsonReader;

import java.io.IOException;

import json.ReportJsonParser;

public final class ElementParser implements ReportJsonParser.ObjectParser {
    public final int kind;

    public ElementParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readThreadInfo(JsonReader reader) throws IOException {
        return ReportJsonParser.parseValue(reader);
    }
}
