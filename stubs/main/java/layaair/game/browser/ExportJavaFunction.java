// Stand-in for the game engine runtime's bridge back to the game's script: each answer is logged and
// kept by method name, where a test or the start harness reads it.
package layaair.game.browser;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExportJavaFunction {
    public static final Map<String, Object> answers = new LinkedHashMap<>();

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS " + cls.getSimpleName() + "." + method + " -> " + value);
        answers.put(method, value);
    }
}
