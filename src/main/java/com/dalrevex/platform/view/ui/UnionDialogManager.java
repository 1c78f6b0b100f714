/*
 * Shared entry point for two SDK dialogs: a full-screen page that loads a URL in a WebView with a
 * title and a close button, and the game notice, which is handed off to MfNoticeView. Each call
 * builds a fresh dialog, and the singleton itself holds no state.
 */
package com.dalrevex.platform.view.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.model.NoticeModel;
import com.dalrevex.platform.utils.ResourceUtil;
import com.dalrevex.platform.utils.SDKRes;

public class UnionDialogManager {
    /**
     * Created eagerly when the class loads; getInstance returns this one object every time.
     */
    private static final UnionDialogManager showDialog = new UnionDialogManager();

    public static UnionDialogManager getInstance(){
        return showDialog;
    }


    //统一显示 webView 页面
    public void showWebDialog(Context activity, String url, String title){

        // Inflated with no parent; the dialog built below takes it as its content view.
        View webView = LayoutInflater.from(activity).inflate(SDKRes.getResId(activity, "union_web_content", "layout"), null);
        WebView union_web_content = webView.findViewById(ResourceUtil.getResId(activity, "union_web_content", "id"));
        TextView union_web_title = webView.findViewById(ResourceUtil.getResId(activity, "union_web_title", "id"));
        Button union_web_agree = webView.findViewById(ResourceUtil.getResId(activity, "union_web_agree", "id"));
        DisplayMetrics dm = new DisplayMetrics();
        // Before the page loads, these settings turn on JavaScript, DOM storage, file and content
        // access, mixed content in compatibility mode and zoom, and turn off geolocation.
        WebSettings webSettings = union_web_content.getSettings();

        //禁止web定位
        webSettings.setGeolocationEnabled(false);
        //获取手机屏幕分辨率
        UnionChannelSDK.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 适应内容大小
        // Application Cache 大小
        webSettings.setAppCacheMaxSize(600 * 1024 * 1024);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置缓存,加载网页
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启动javaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        //混合内容兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);//正常设置缩放能力

        // Loading starts before the dialog is shown, so the page may already be fetching while the
        // dialog opens.
        union_web_content.loadUrl(url);
        union_web_title.setText(title);

        // MATCH_PARENT for both width and height, together with the union_full_dialog style, makes
        // the dialog fill the screen; outside touches do not close it.
        UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(activity);
        // Touching outside does not dismiss the dialog.
        UnionCustomDialog customDialog = builder.cancelTouchout(false).view(webView).cancelTouchout(false).style(SDKRes.getResId(activity,"union_full_dialog","style")).widthpx(ViewGroup.LayoutParams.MATCH_PARENT).heightpx(ViewGroup.LayoutParams.MATCH_PARENT).build();
        // The agree button is the only close control wired here.
        union_web_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
    //统一显示 游戏公告页面
    public void showNoticDialog(Activity activity, NoticeModel notice,int type, Runnable mListener){
        // Creates a new fragment on each call. notice must be non-null because MfNoticeView reads
        // it in onActivityCreated; type 1 makes the title show.
        MfNoticeView mfNoticeView = new MfNoticeView();

        mfNoticeView.setType(type);
        mfNoticeView.setNotice(notice);
        mfNoticeView.setmListener(mListener);

        // Goes through UnionBaseView.show, using the activity's framework FragmentManager and the
        // tag notice.
        mfNoticeView.show(activity.getFragmentManager(),"notice");
    }
}
