/*
 * Builds and shows an exit confirmation and a charge-success notice on a given Context. showDialog
 * is an instance method that reports the user's choice through OnExitGameListener. The two static
 * helpers show a one-button notice with no callback. Each call creates and shows a new dialog at
 * once, so the context must be able to host a window at that moment.
 */
package com.dalrevex.platform.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 退出游戏对话框
 */
public class ExitDialogUtils {

    /**
     * The negative button maps to exitCancel and the positive button to exitSuccess. Each handler
     * calls the listener before dismissing, and with a null listener the dialog simply closes.
     */
    public void showDialog(Context context,OnExitGameListener listener) {

        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("请您确认是否退出游戏")
                .setNegativeButton("再玩一会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface alertDialog, int which) {
                        if (listener != null) {
                            listener.exitCancel();
                        }
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton("离开游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface alertDialog, int which) {
                        if (listener != null) {
                            listener.exitSuccess();
                        }
                        alertDialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /*
    退出游戏回调
     */
    public interface OnExitGameListener {
        /**
         * 操作成功
         */
        void exitSuccess();

        /**
         * 取消操作
         */
        void exitCancel();
    }

    /**
     * 显示提示框
     *
     * @param context
     */
    public static void showSuc(Context context) {
        // The notice needs no callback because its only button just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("扣费成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Builds the same one-button charge-success notice as showSuc.
     */
    public static void showSucAlt(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("扣费成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }
}
