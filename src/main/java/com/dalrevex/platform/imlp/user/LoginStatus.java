/*
 * Single-method callback that receives the UnionToken of a successful login.
 */
package com.dalrevex.platform.imlp.user;

import com.dalrevex.platform.verify.UnionToken;

public interface LoginStatus {
    void onSuccess(UnionToken unionToken);
}
