/*
 * Callback contract with a single method that receives untyped data.
 */
package com.dalrevex.platform.core.plugin.user;

public interface ChannelUserCallback {
    void onData(Object data);
}
