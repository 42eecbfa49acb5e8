/*
 * Declares a completion callback that receives a task's payload.
 */
package jobs;

public interface TaskCallback {
    void onComplete(Object payload);
}
