/*
 * Plugin contract with one declared method, share, which takes a UnionShareParams object from the
 * caller.
 */
package com.dalrevex.platform.core.plugin.purchase;

import com.dalrevex.platform.core.plugin.UnionPlugin;
import com.dalrevex.platform.core.plugin.share.UnionShareParams;

public interface UnionPluginPayCallback extends UnionPlugin {
    void share(UnionShareParams shareData);
}
