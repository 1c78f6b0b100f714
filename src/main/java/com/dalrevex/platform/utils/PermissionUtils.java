/*
 * Runtime permission helpers built on Activity.checkSelfPermission,
 * shouldShowRequestPermissionRationale and requestPermissions, which exist from API 23.
 * checkMorePermissions sorts the current state into three callback outcomes.
 * checkAndRequestMorePermissions asks only for the missing permissions. When the result comes back
 * in the Activity, onRequestMorePermissionsResult runs the same check again on the live grant
 * state. The grant arrays are not used.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        /**
         * 全部权限已授予
         */
        void onHasPermission();

        /**
         * 用户拒绝过，系统建议说明申请原因
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 从未申请过，或用户拒绝并选择了不再提示
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Keeps the input order and any duplicates, and returns an empty array when everything is
     * granted.
     */
    private static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = getDeniedPermissions(activity, permissions);
        // An empty permissions array leaves nothing denied and goes straight to onHasPermission.
        if (denied.length == 0) {
            callBack.onHasPermission();
            return;
        }
        // One permission with a rationale is enough to send the whole denied array to
        // onUserHasAlreadyTurnedDown. For example, if CAMERA and STORAGE are both denied and only
        // STORAGE has a rationale, both are reported.
        for (String permission : denied) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                callBack.onUserHasAlreadyTurnedDown(denied);
                return;
            }
        }
        // Reached only when no denied permission asks for a rationale.
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
    }

    /**
     * 只申请尚未授予的权限，结果回到Activity的onRequestPermissionsResult
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        String[] denied = getDeniedPermissions(activity, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else {
            // The request is asynchronous and callBack is not called on this branch; the outcome
            // arrives in the Activity's onRequestPermissionsResult.
            activity.requestPermissions(denied, requestCode);
        }
    }

    /**
     * 申请结果按当前授权状态重新判断
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        // Rechecks through checkSelfPermission instead of reading the grant results, so a
        // permission granted some other way in the meantime also counts.
        checkMorePermissions(activity, permissions, callBack);
    }
}
