/*
 * Keeps a list of pending tasks. Constructing a PendingTask appends it to its queue's pending
 * list, so creating one has that side effect, and a task's done flag starts false.
 */
package jobs;

import java.util.ArrayList;
import java.util.List;

public final class TaskQueue {
    public final List<PendingTask> pending = new ArrayList<>();

    public static final class PendingTask {
        public final TaskQueue this$0;
        public final TaskCallback callback;
        public final Object payload;
        public boolean done;

        public PendingTask(TaskQueue queue, TaskCallback callback, Object payload) {
            this.this$0 = queue;
            this.callback = callback;
            this.payload = payload;
            queue.pending.add(this);
        }
    }
}
