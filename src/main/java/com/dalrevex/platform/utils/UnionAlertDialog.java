/*
 * Builds and shows a modal prompt with a title, a message and one or two buttons, and routes the
 * user's choice to two callbacks. The layout is inflated and its views are found by resource name,
 * then the dialog is built around that view. Click, key and dismiss listeners are attached before
 * show(). runnable1 belongs to the submit button. runnable2 is the cancel or close path, and
 * isCancel decides when it can fire.
 */
package com.dalrevex.platform.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.platform.view.ui.UnionCustomDialog;

/*
 * 描述: 统一提示框
 */
public class UnionAlertDialog {


    /**
     * 统一提示框
     *
     * @param context 上下文
     * @param isCancel 是否显示取消按钮
     * @param title 标题
     * @param content 内容
     * @param button 确认按钮
     * @param runnable1 确定
     * @param runnable2 取消
     */
    public static void showDialog(
            Context context,
            boolean isCancel,
            String title,
            String content,
            String button,
            Runnable runnable1,
            Runnable runnable2
    ) {
        final UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(context);
        // Resources are resolved by name through SDKRes, so the host package must ship the
        // "union_alter_dialog" layout, the "union_dialog" style and the four view ids used below.
        View view = LayoutInflater.from(context).inflate(SDKRes.getResId(context, "union_alter_dialog", "layout"), null);
        Button yzx_top_dialog_cancel = view.findViewById(SDKRes.getId(context, "union_alter_cancel"));
        TextView yzx_top_dialog_title = view.findViewById(SDKRes.getId(context, "union_alter_title"));
        TextView yzx_top_dialog_content = view.findViewById(SDKRes.getId(context, "union_alter_content"));
        Button yzx_top_dialog_submit = view.findViewById(SDKRes.getId(context, "union_alter_submit"));
        yzx_top_dialog_title.setText(title);
        yzx_top_dialog_content.setText(content);
        // The dialog is built before the click listeners exist because each handler captures
        // customDialog in order to dismiss it.
        final UnionCustomDialog customDialog = builder.cancelTouchout(false).view(view).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(SDKRes.getResId(context, "union_dialog", "style")).build();
        yzx_top_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the callback runs afterwards. runnable2 runs
                // here only when isCancel is true, which matches the only case where this button
                // is visible.
                customDialog.dismiss();
                if (isCancel && runnable2 != null) {
                    runnable2.run();
                }
            }
        });
        yzx_top_dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit callback runs whatever isCancel is, and a null runnable1 just closes
                // the dialog.
                customDialog.dismiss();
                if (runnable1 != null) {
                    runnable1.run();
                }
            }
        });
        // Back runs runnable2 once, on key up; without a cancel button the dismiss listener below
        // runs it instead. Returning false leaves the key unconsumed, so the dialog's own back
        // handling still applies.
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isCancel) {
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
                return false;
            }
        });
        // The button text is applied only in the single-button case. When isCancel is true, the
        // submit button keeps the layout's own text and the button argument is ignored.
        if (isCancel) {
            yzx_top_dialog_cancel.setVisibility(View.VISIBLE);
        } else {
            yzx_top_dialog_cancel.setVisibility(View.GONE);
            yzx_top_dialog_submit.setText(button);
            // With no cancel button, runnable2 is tied to dismissal itself. It then fires whenever
            // the dialog closes, not on a particular button press.
            customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
            });
        }
        // show() is called last, after every listener is in place.
        customDialog.show();
    }
}
