// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (a UI toolkit): its counters and flags.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int q;
    public int r;
    public boolean s;
    public boolean t;
    public final Lifecycle v = new Lifecycle();
}
