// Stand-in for the game engine runtime's config loader: it reads the key=value lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config instance = new config();
    private final Properties values = new Properties();

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream stream) {
        try {
            values.load(stream);
        } catch (IOException e) {
            throw new IllegalStateException("config.ini", e);
        }
    }

    public String getProperty(String key) {
        return values.getProperty(key);
    }
}
