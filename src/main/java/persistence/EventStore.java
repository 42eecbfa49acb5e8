package persistence;

import encoding.Encoding;

public class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public interface CursorFunction {
        Object apply(Object object);
    }
}
