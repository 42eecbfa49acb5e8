// Stand-in for Flutter's platform views controller (the Flutter engine): records the calls it is asked.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<Boolean> calls = new ArrayList<>();

    public void e(boolean value) {
        calls.add(value);
    }
}
