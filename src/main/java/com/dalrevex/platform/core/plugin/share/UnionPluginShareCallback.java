/*
 * Plugin contract whose one method, share, takes a UnionShareParams object.
 */
package com.dalrevex.platform.core.plugin.share;

import com.dalrevex.platform.core.plugin.UnionPlugin;

public interface UnionPluginShareCallback extends UnionPlugin {

    void share(UnionShareParams shareData);

}
