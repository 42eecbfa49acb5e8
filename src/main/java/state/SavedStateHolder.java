/*
 * Holds a registry holder created along with this object, and a saved Bundle that starts null.
 */
package state;

import android.os.Bundle;

public final class SavedStateHolder {
    public final StateRegistryHolder registryHolder = new StateRegistryHolder();
    public Bundle savedState;
}
