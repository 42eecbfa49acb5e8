// Stand-in for Media3's DashMediaSource (a media player): records the calls it is asked.
package androidx.media3.exoplayer.dash;

import java.util.ArrayList;
import java.util.List;

public class DashMediaSource {
    public final List<Boolean> calls = new ArrayList<>();

    public void z(boolean value) {
        calls.add(value);
    }
}
