/*
 * Wraps a platform FragmentManager so that a static call can run its queued fragment transactions
 * at once instead of waiting for them.
 */
package app.tasks;

import android.app.FragmentManager;

public final class FragmentCommitter {
    public final FragmentManager fragmentManager;

    public FragmentCommitter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static void commitPending(FragmentCommitter committer) {
        committer.fragmentManager.executePendingTransactions();
    }
}
