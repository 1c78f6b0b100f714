package com.dalrevex.platform.core.plugin.user;

import com.dalrevex.platform.core.plugin.UnionPlugin;

/**
 * Its logOut spelling differs from logout in UnionUserPlugin, so implementers must match each
 * interface separately.
 */
public interface UnionUserPluginCallback extends UnionPlugin {
    void switchAccount();

    void exit();

    boolean showAccountCenter();

    void login();

    void logOut();
}
