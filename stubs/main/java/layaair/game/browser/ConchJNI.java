// Stand-in for the game engine runtime's script runner: each script is logged and kept in order,
// where a test or the start harness reads it.
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    public static final List<String> scripts = new ArrayList<>();

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS " + script);
        scripts.add(script);
    }
}
