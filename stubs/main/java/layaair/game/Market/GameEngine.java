// Stand-in for the game engine runtime: it shows a blank view instead of running the game's script,
// and logs what the app hands it.
package layaair.game.Market;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Options are only stored, the runtime proxy is dropped, and the lifecycle, activity-result and
 * permission-result calls are only logged, while the engine's own class acts on each of them.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private static GameEngine instance;
    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private View view;

    public GameEngine(Context context) {
        this.context = context;
        instance = this;
    }

    public static GameEngine getInstance() {
        return instance;
    }

    public String getOption(String key) {
        return options.get(key);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int version) {
        view = new View(context);
        Log.i(TAG, "engine started with " + options);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
