/*
 * Creates a non-cancelable "Loading..." ProgressDialog using the "union_dialog" style resource,
 * and shows or dismisses it with null and state checks. Callers can pass the null that creat
 * returns on failure straight to show and dismiss.
 */
package com.dalrevex.platform.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressManager {
    public static ProgressDialog creat(Context context) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(context,
                    SDKRes.getResId(context, "union_dialog", "style"));
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            return progressDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void show(ProgressDialog pd) {
        if (null == pd) {
            return;
        }
        // Skips show when the dialog is already visible or has no window.
        if (!pd.isShowing() && pd.getWindow() != null) {
            pd.show();
        }
    }

    public static void dismiss(ProgressDialog pd) {
        if (null == pd) {
            return;
        }
        if (pd.isShowing() && pd.getWindow() != null) {
            try {
                // Caught because dismissing a dialog whose window is no longer attached to the
                // window manager can throw.
                pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
