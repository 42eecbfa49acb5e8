// Stand-in for AndroidX AppCompat's Toolbar (a UI toolkit): records that its overflow menu was shown.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowMenuShown;

    public void m() {
        overflowMenuShown = true;
    }
}
