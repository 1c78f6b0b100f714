/*
 * Shows a game notice as a dialog fragment whose text and buttons come from a NoticeModel. A
 * caller sets the notice, the type and an optional Runnable before showing it. onCreateView
 * inflates the layout, and onActivityCreated blocks cancelling and then calls initView. initView
 * fills the text and maps each button entry to one of two layout buttons by its jump target. The
 * exit button ends the game through the SDK, while the confirm button either just closes the
 * dialog or first runs the stored Runnable.
 */
package com.dalrevex.platform.view.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.NoticeModel;
import com.dalrevex.platform.utils.ResourceUtil;

import java.util.List;

/***
 * 游戏公告
 */
public class MfNoticeView extends UnionBaseView{

    /**
     * Root inflated in onCreateView; initView finds every child through it, so initView must run
     * after onCreateView.
     */
    private View mView = null;
    private Button btn_dismiss,btn_confirm;
    private TextView txt_title,txt_content;
    private NoticeModel notice;
    private LinearLayout layout;
    private Activity mContext;
    /**
     * 0: title 不显示
     * 1：title 显示
     */
    private int type = 0;
    /**
     * Runs only from a CloseWinAndNext button, before the dialog closes; may be null.
     */
    private Runnable mListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Puts a translucent black backdrop (alpha 0x33) behind the notice layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        mView =  inflater.inflate(ResourceUtil.getResId(getActivity(), "union_notice", "layout"), container);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme removes the title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With both flags off, neither back nor an outside touch closes the notice; only its
        // buttons can.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        mContext = getActivity();
        initView();
    }

    private void initView(){

        txt_title = mView.findViewById(ResourceUtil.getResId(mContext,"union_notice_title","id"));
        txt_content = mView.findViewById(ResourceUtil.getResId(mContext,"union_notice_content","id"));
        btn_dismiss = mView.findViewById(ResourceUtil.getResId(mContext,"union_notice_exit","id"));
        btn_confirm = mView.findViewById(ResourceUtil.getResId(mContext,"union_notice_confirm","id"));
        layout = mView.findViewById(ResourceUtil.getResId(mContext,"union_notice_ll","id"));
        txt_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // setNotice must have been called before the dialog is shown, because the notice is
        // dereferenced here.
        txt_content.setText(notice.getContent());
        // With type 0 the title keeps whatever the layout gives it and the content keeps its
        // default gravity; type 1 shows the title and left-aligns the content.
        if(type == 1){
            txt_title.setText(notice.getTitle());
            txt_title.setVisibility(View.VISIBLE);
            txt_content.setGravity(Gravity.LEFT);
        }
        List<NoticeModel.BtnListBean> buttonList = notice.getBtnList();
        // Each entry sets up one layout button. CloseWin and CloseWinAndNext both target
        // btn_confirm, so the later entry decides its label and action. For example, [CloseWin
        // "OK", CloseWinAndNext "Next"] leaves one button labelled Next that runs the listener.
        // Targets that match no case are ignored.
        for(int i=0;i< buttonList.toArray().length;i++){
            NoticeModel.BtnListBean btn = buttonList.get(i);
            String jumpTo = btn.getJumpTo();
            String btnName = btn.getBtnName();
            switch (jumpTo){
                case "CloseGame":
                    btn_dismiss.setText(btnName);
                    btn_dismiss.setVisibility(View.VISIBLE);
                    btn_dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UnionLog.i("button type: CloseGame");
                            // Exits the game through the SDK; the dialog itself is not dismissed
                            // here.
                            UnionChannelSDK.getInstance().toExit();
                        }
                    });
                    break;
                case "CloseWin":
                    btn_confirm.setText(btnName);
                    btn_confirm.setVisibility(View.VISIBLE);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UnionLog.i("button type: CloseWin");
                            MfNoticeView.this.dismiss();
                        }
                    });
                    break;
                case "CloseWinAndNext":
                    btn_confirm.setText(btnName);
                    btn_confirm.setVisibility(View.VISIBLE);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UnionLog.i("button type: CloseWinAndNext");
                            if(mListener != null){
                                // The listener runs before dismiss, so it executes while the
                                // notice is still on screen.
                                mListener.run();
                                UnionLog.d("有 listener");
                            }else{
                                UnionLog.d("无 listener");

                            }
                            MfNoticeView.this.dismiss();
                        }
                    });
                    break;
            }
        }
    }

    public NoticeModel getNotice() {
        return notice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNotice(NoticeModel notice) {
        this.notice = notice;
    }

    public Runnable getmListener() {
        return mListener;
    }

    public void setmListener(Runnable mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only when a dialog still exists.
        if(getDialog() != null){
            dismiss();
        }
    }
}
