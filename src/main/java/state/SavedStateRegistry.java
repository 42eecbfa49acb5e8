/*
 * Keeps the last Bundle passed to restore; passing null clears it.
 */
package state;

import android.os.Bundle;

public final class SavedStateRegistry {
    public Bundle restoredState;

    public void restore(Bundle bundle) {
        this.restoredState = bundle;
    }
}
