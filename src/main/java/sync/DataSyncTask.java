/*
 * Pairs a Source, whose load may throw any Exception, with a Consumer sink of Objects.
 */
package sync;

import java.util.function.Consumer;

public final class DataSyncTask {
    public final Source source;
    public final Consumer<Object> sink;

    public DataSyncTask(Source source, Consumer<Object> sink) {
        this.source = source;
        this.sink = sink;
    }

    public interface Source {
        Object load() throws Exception;
    }
}
