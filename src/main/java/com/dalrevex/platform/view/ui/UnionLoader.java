package com.dalrevex.platform.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dalrevex.platform.utils.SDKRes;

import java.util.ArrayList;

public class UnionLoader {
    /**
     * Keeps the loaders shown since the last stopLoading call, which dismisses all of them that
     * are still showing and forgets them.
     */
    private static ArrayList<Dialog> LOADERS = new ArrayList<>();

    public UnionLoader(){
    }

    public static void showLoading(Context context){
        Dialog dialog = new Dialog(context, SDKRes.getResId(context, "union_dialog", "style"));

        // Default parameters
        int loadingWidth  = 100;
        int loadingHeight = 100;
        int loadingPadding = 22;

        boolean cancelable = false;

        LinearLayout.LayoutParams lParams;

        lParams = new LinearLayout.LayoutParams(loadingWidth, loadingHeight);
        RotateLoading loadingView = new RotateLoading(context);

        // Set loading view width and height
        loadingView.setLayoutParams(lParams);

        // Union loading view
        LinearLayout loadingUnion = new LinearLayout(context);
        // Center loading view
        loadingUnion.setGravity(Gravity.CENTER);

        // Set loading view padding
        loadingUnion.setPadding(loadingPadding, loadingPadding, loadingPadding, loadingPadding);

        // Union all loading views
        loadingUnion.addView(loadingView);
        LinearLayout.LayoutParams lpUnion = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Set custom dialog view
        dialog.addContentView(loadingUnion, lpUnion);

        // Back does not close the loader; only stopLoading does.
        dialog.setCancelable(cancelable);

        // The dialog is recorded before show, so it stays in the list even if show throws.
        LOADERS.add(dialog);
        try{

            if(!dialog.isShowing()){
                if(loadingView!= null){
                    loadingView.start();
                }
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void stopLoading(){
        try {
            for (Dialog item : LOADERS){
                // Skips dialogs that are already closed or have no window.
                if (item != null && item.isShowing() && item.getWindow() != null){
                    item.dismiss();
                }
            }
            LOADERS.clear();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
