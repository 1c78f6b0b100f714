/*
 * A single-method callback that receives the parsed GameConfig; it declares no failure path.
 */
package com.dalrevex.platform.net.http.callback;

import com.dalrevex.platform.model.GameConfig;

/**
 * 隐私政策配置回调
 */
public interface GameConfigCallback {
    void onSuccess(GameConfig commPolicy);
}
