/*
 * Tells the caller whether a game-exit request succeeded or was cancelled.
 */
package com.dalrevex.platform.core.itf;

/**
 * 退出游戏回调接口
 */

public interface UnionSDKExitGameCallback {
    void exitSuc();

    void exitCancel();
}
