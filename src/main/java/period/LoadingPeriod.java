/*
 * A Period that holds a continue-loading callback and a released flag, both unset at first.
 */
package period;

public final class LoadingPeriod implements Period {
    public Period.Callback callback;
    public boolean released;
}
