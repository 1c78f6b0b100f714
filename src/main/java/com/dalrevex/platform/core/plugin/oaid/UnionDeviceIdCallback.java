/*
 * A success callback carries an OAID string, and an error callback carries a message.
 */
package com.dalrevex.platform.core.plugin.oaid;

public interface UnionDeviceIdCallback {
    void onSuccess(String oaid);

    void onError(String msg);
}
