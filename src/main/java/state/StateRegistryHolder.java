/*
 * Owns one SavedStateRegistry, created together with the holder.
 */
package state;

public final class StateRegistryHolder {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
