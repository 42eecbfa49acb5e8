/*
 * An immutable record of one thread: its name, its integer importance and its frames, kept as the
 * very list passed in.
 */
package report;

import java.util.List;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
