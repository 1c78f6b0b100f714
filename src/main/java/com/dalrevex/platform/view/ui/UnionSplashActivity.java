/*
 * Runs the launch screen. It fades in a splash image, then fetches a policy config and, on first
 * launch, shows a consent panel whose two links open web dialogs. After consent, or when no
 * consent is needed, it requests runtime permissions on Android 6.0 and later. Consent and
 * permission outcomes are kept in shared preferences, so later launches skip the panel, stop
 * asking after a blocked prompt, and pause requests for 48 hours after a denial. The PERMISSIONS
 * array is shared state: methodRequiresTwoPermission fills it and onRequestPermissionsResult
 * checks results against it. Every path ends in onStartGameActivity.
 */
package com.dalrevex.platform.view.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.notchtools.NotchTools;
import com.dalrevex.platform.ChannelHelp;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.GameConfig;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.net.http.callback.GameConfigCallback;
import com.dalrevex.platform.utils.PermissionUtils;
import com.dalrevex.platform.utils.PhoneUtil;
import com.dalrevex.platform.utils.ResourceUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Both the channel skip path and the full splash path finish by calling onStartGameActivity. The
 * public view fields are bound only in initView, so on the skip path they stay unassigned.
 */
public class UnionSplashActivity extends Activity {

    // 定义常量
    private final static String PrivacyAllow = "PrivacyAllow";
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult,
     * where any other code is ignored.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * Preference key holding the wall-clock millis of the last denial. It is written in
     * onRequestPermissionsResult and read in methodRequiresTwoPermission.
     */
    private static final String PermissionDeniedTime="PermissionDeniedTime";
    /**
     * 48 hours in milliseconds: 48 × 60 × 60 × 1000 = 172,800,000.
     */
    private static final long TIME_LIMIT = 48 * 60 * 60 * 1000L;
    /**
     * Preference key read with a default of true. It becomes false once the user taps the
     * permission panel's agree button.
     */
    private static final String PermissionFirstRequest="PermissionFirstRequest";
    /**
     * Policy result, kept only when both agreement URLs are present. The link spans built in
     * initView read it at click time, and it stays null when the consent panel is never shown.
     */
    private GameConfig config;

    //加载页背景图
    public ImageView image;

    //未配置闪屏图时显示的提示
    public FrameLayout union_splash_notice;

    /**
     * These views are looked up by resource name in initView rather than through generated R ids.
     */
    public FrameLayout union_splash_back;
    public  TextView union_privacy_title;
    public Button union_privacy_exit;
    public ImageView union_privacy_icon;
    public Button union_privacy_agree;
    public TextView union_privacy_content;
    public FrameLayout union_privacy;
    public FrameLayout union_permission;
    public LinearLayout union_permission_1;
    public LinearLayout union_permission_2;
    public Button union_permission_agree;


    //默认所需权限
    String[] PERMISSIONS= new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested after
        // content has been added.
        this.requestWindowFeature (Window.FEATURE_NO_TITLE);
        // The layout is resolved by name through ResourceUtil, so it comes from whichever package
        // resources define union_splash.
        setContentView(ResourceUtil.getLayoutId(this, "union_splash"));

        UnionChannelSDK.getInstance().getSDKConfig(this);

        // Bound before the skip check because both setImage and the fade animation on the splash
        // path use it.
        image = findViewById(getResources().getIdentifier("union_splash_image", "id", this.getPackageName()));

        boolean isSkipChannelSplash = ChannelHelp.isSkipChannelSplash(this);

        // When the channel handles its own splash, no view setup, consent or permission step runs
        // here.
        if(isSkipChannelSplash){
            onStartGameActivity();
        }else {
            NotchTools.getFullScreenTools().setFullScreenWithSystemUi(this);

            // The runnable fires only when the 2000 ms splash fade-in ends, so the policy request
            // starts after the image is fully shown.
            initView(new Runnable() {
                @Override
                public void run() {
                    UnionChannelSDK.getInstance().commPolicy(UnionSplashActivity.this, new GameConfigCallback() {
                        @Override
                        public void onSuccess(GameConfig commPolicy) {
                        // This is false until the agree button has been tapped once; after that,
                        // later launches never show the consent panel again.
                        boolean useUnionPrivacy=SharePreUtil.getBoolean(UnionSplashActivity.this, PrivacyAllow, false);

                        // Consent is needed only when it hasn't been given and the server answered
                        // code 200 with data. Any other result falls through to the plain
                        // permission flow below.
                        if (!useUnionPrivacy && commPolicy.getCode() == 200 && commPolicy.getData() != null){

                            // Both URLs must be non-empty because each one feeds a link in the
                            // consent text. If either is blank, the panel is skipped.
                            if (commPolicy != null && commPolicy.getData() != null && commPolicy.getData().getGres() != null && !commPolicy.getData().getGres().getPrivacyUrl().isEmpty() && !commPolicy.getData().getGres().getServiceUrl().isEmpty()){
                                // Stored before the panel becomes visible, so the link spans never
                                // read a null config.
                                UnionSplashActivity.this.config = commPolicy;
                                image.setVisibility(View.GONE);
                                union_privacy.setVisibility(View.VISIBLE);

                                // Fades the panel from 20% to full opacity over 1000 ms. With a
                                // repeat count of 0 it plays once, so REVERSE has no effect.
                                AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                                alphaAnimation.setRepeatMode(Animation.REVERSE);
                                alphaAnimation.setRepeatCount(0);
                                alphaAnimation.setDuration(1000);
                                union_privacy.startAnimation(alphaAnimation);

                                union_privacy_agree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        union_privacy.setVisibility(View.GONE);
                                        // Saved before permissions are requested, so the consent
                                        // panel does not come back on the next launch even if the
                                        // permission step is never finished.
                                        SharePreUtil.putBoolean(UnionSplashActivity.this, PrivacyAllow, true);
                                        //同意隐私协议后请求权限
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            methodRequiresTwoPermission();
                                        }else {
                                            onStartGameActivity();
                                        }
                                    }
                                });
                            } else {
                                //没有隐私协议配置，直接走权限流程
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    UnionLog.d("methodRequiresTwoPermission");
                                    methodRequiresTwoPermission();
                                }else {
                                    UnionLog.d("onStartGameActivity");

                                    onStartGameActivity();
                                }
                            }
                        }else {
                            // Runtime permission prompts exist only from API 23 (M). On older
                            // versions permissions come with install, so the game starts directly.
                            // The same split is made after consent and when the URLs are missing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                UnionLog.d("methodRequiresTwoPermission");
                                methodRequiresTwoPermission();
                            }else {
                                UnionLog.d("onStartGameActivity");

                                onStartGameActivity();
                            }
                        }
                        }
                    });
                }
            });
        }
    }
    /**
     * Hides the status and navigation bars with sticky immersive mode, and on API 28 and later
     * lets content draw into the short-edge display cutout.
     */
    private void initFullScreen() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    // layoutInDisplayCutoutMode was added in API 28, so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    }
    /**
     * Binds the views, wires the exit button, builds the consent text with two clickable links,
     * picks the splash image, and fades it in over 2000 ms. The runnable is called from the
     * animation's end callback, so the caller's next step happens there, not when this method
     * returns.
     */
    private void initView(Runnable runnable){
        union_splash_back = findViewById(getResources().getIdentifier("union_splash_back", "id", this.getPackageName()));
        union_privacy_title = findViewById(getResources().getIdentifier("union_privacy_title", "id", this.getPackageName()));
        union_privacy_exit = findViewById(getResources().getIdentifier("union_privacy_exit", "id", this.getPackageName()));
        union_splash_notice = findViewById(getResources().getIdentifier("union_splash_notice", "id", this.getPackageName()));
        union_privacy_icon = findViewById(getResources().getIdentifier("union_privacy_icon", "id", this.getPackageName()));
        union_privacy_agree = findViewById(getResources().getIdentifier("union_privacy_agree", "id", this.getPackageName()));
        union_privacy_content = findViewById(getResources().getIdentifier("union_privacy_content", "id", this.getPackageName()));
        union_privacy = findViewById(getResources().getIdentifier("union_privacy", "id", this.getPackageName()));
        union_permission = findViewById(getResources().getIdentifier("union_permission", "id", this.getPackageName()));
        union_permission_1 = findViewById(getResources().getIdentifier("union_permission_1", "id", this.getPackageName()));
        union_permission_2 = findViewById(getResources().getIdentifier("union_permission_2", "id", this.getPackageName()));
        union_permission_agree = findViewById(getResources().getIdentifier("union_permission_agree", "id", this.getPackageName()));

        union_privacy_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing consent ends the whole process rather than only finishing this
                // activity.
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });
        // getAppIcon returns null when the package lookup throws, and the icon view is then
        // hidden. The lookup runs a second time to set the drawable.
        if (getAppIcon() == null){
            union_privacy_icon.setVisibility(View.GONE);
        }else {
            union_privacy_icon.setVisibility(View.VISIBLE);
            union_privacy_icon.setImageDrawable(getAppIcon());
        }

        String contentStr = "   请点击阅读《用户协议》和《隐私政策》的全部内容,主要向您说明:\n\n    1.为了给您提供优质的服务，基于您的授权我们会获取必要的设备信息和权限，您有权拒绝授权。" +
                "\n\n    2.我们会竭力保障您的合法权益和信息安全，防止数据被不当使用或未经授权情况下被访问、公开披露、使用、修改、损坏、丢失或遗漏。\n\n    3.您可以查询、更正您的个人信息，我们也提供账户注销功能。" +
                "\n\n    4.拒绝本协议我们将无法为您提供游戏服务。";

        // Span offsets count characters of contentStr. Three leading spaces plus 请点击阅读 take
        // indices 0–7, so 《用户协议》 covers 8–13 (end 14 is exclusive). After 和 at index 14, 《隐私政策》
        // covers 15–20 (end 21). Editing the text before these titles means updating all four
        // ranges.
        SpannableString spStr = new SpannableString(contentStr);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3eb370"));
        // The colour span and the click span share the same range, so the coloured text is exactly
        // the tappable text.
        spStr.setSpan(span, 8, 14,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg0) {
                // Reads config at click time. It is non-null because the panel holding this text
                // is made visible only after config is set.
                UnionDialogManager.getInstance().showWebDialog(UnionSplashActivity.this, config.getData().getGres().getServiceUrl(), "用户协议");
            }
        }, 8, 14,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#3eb370"));
        spStr.setSpan(span2, 15, 21,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg0) {
                // Same as the agreement link, but opens the privacy policy URL with its own title.
                UnionDialogManager.getInstance().showWebDialog(UnionSplashActivity.this, config.getData().getGres().getPrivacyUrl(), "隐私政策");
            }
        }, 15, 21,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        union_privacy_content.setText(spStr);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        union_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());


        // 创建一个从 0% 到 100% 的透明度变化动画
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Chooses the drawable, or shows the missing-image notice, before the fade starts.
        setImage();

        // Fades from fully transparent to opaque. With a repeat count of 0, the REVERSE mode never
        // applies.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setRepeatMode(Animation.REVERSE);//反向重复模式
        alphaAnimation.setRepeatCount(0);//只执行一次这个动画
        alphaAnimation.setDuration(2000);//动画执行2000毫秒
        image.startAnimation(alphaAnimation);
        // The listener is attached after startAnimation but is still reached, because the
        // animation only begins on a later draw pass.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs on the UI thread at the end of the fade; this is where onCreate's policy
                // request begins.
                runnable.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Loads the launcher icon of this app's own package. Any exception is printed and yields null.
     */
    public Drawable getAppIcon() {
        try {
            if (getPackageName() != null) {
                PackageManager pm = getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
                return info.loadIcon(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置图片
     **/
    private void setImage() {
        // Only landscape and portrait are handled; any other orientation value leaves both the
        // image and the notice unchanged.
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // 根据屏幕方向设置图片，如果没有配置则显示提示
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // When crash_screen is present it wins over the orientation-specific image in both
            // orientations. Ids of 0 and -1 are both treated as absent.
            int crash_screen=ResourceUtil.getDrawableId(this, "crash_screen");
            if (crash_screen != 0 && crash_screen != -1){
                image.setImageDrawable( getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
            } else {
                int union_channel_splash_l = ResourceUtil.getDrawableId(this, "union_channel_splash_l");
                if (union_channel_splash_l != 0 && union_channel_splash_l != -1){
                    image.setImageDrawable( getResources().getDrawable(ResourceUtil.getDrawableId(this, "union_channel_splash_l")));
                } else {
                    // With no usable drawable, the notice frame is shown and the image view keeps
                    // no picture.
                    union_splash_notice.setVisibility(View.VISIBLE);
                }
            }
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            int crash_screen=ResourceUtil.getDrawableId(this, "crash_screen");
            int union_channel_splash_p = ResourceUtil.getDrawableId(this, "union_channel_splash_p");

            if (crash_screen != 0 && crash_screen != -1){
                image.setImageDrawable( getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
            } else {
                if (union_channel_splash_p != 0 && union_channel_splash_p != -1){
                    image.setImageDrawable( getResources().getDrawable(ResourceUtil.getDrawableId(this, "union_channel_splash_p")));
                } else {
                    union_splash_notice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Decides which permissions to ask for and how. The list comes from the SDK config and is
     * cleared within 48 hours of a recorded denial. It is then checked through PermissionUtils,
     * whose callbacks either start the game or show an explanation panel; that panel's agree
     * button issues the actual request.
     */
    private void methodRequiresTwoPermission() {

        try {
            // Any exception here leaves PERMISSIONS as it was, which on first use is the two
            // storage permissions.
            GamePackageConfig config=UnionChannelSDK.getInstance().getSDKConfig(this);

            // Overwrites the shared field, which onRequestPermissionsResult later checks against.
            // An empty list leads straight to the game below.
            PERMISSIONS=config.getUnionGameRequestPermissionList().toArray(new String[0]);


        }catch (Exception e){
            UnionLog.d("游戏无需注定请求权限，跟随渠道配置");
            e.printStackTrace();
        }

        // The default of 0 means no denial has been recorded yet.
        long lastTime = SharePreUtil.getLong(getApplicationContext(),PermissionDeniedTime,0);
        long difference = System.currentTimeMillis() - lastTime;
        // Example: a denial stored 10 hours ago gives difference = 36,000,000 ms, below
        // 172,800,000, so the list is cleared and no prompt appears; at 49 hours the prompt
        // returns. The difference > 0 check excludes a stored time that lies in the future, for
        // example after the clock moved back.
        if (lastTime != 0 && difference > 0 && difference < TIME_LIMIT) {
            PERMISSIONS = new String[0];
        }

        if(PERMISSIONS.length==0){
            onStartGameActivity();
            return ;
        }

        PermissionUtils.checkMorePermissions(UnionSplashActivity.this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //已拥有权限，可以直接进行操作
                UnionLog.d("onHasPermission");
                onStartGameActivity();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                //用户之前拒绝过此权限，需要提示用户为什么需要此权限
                setImage();
                // Each explanation row is shown only if its permission is in the requested list:
                // row 2 for READ_PHONE_STATE and row 1 for WRITE_EXTERNAL_STORAGE.
                List<String> wordList = Arrays.asList(PERMISSIONS);
                if (wordList.contains("android.permission.READ_PHONE_STATE")){
                    union_permission_2.setVisibility(View.VISIBLE);
                }else {
                    union_permission_2.setVisibility(View.GONE);
                }
                if (wordList.contains("android.permission.WRITE_EXTERNAL_STORAGE")){
                    union_permission_1.setVisibility(View.VISIBLE);
                }else {
                    union_permission_1.setVisibility(View.GONE);
                }
                union_permission.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(0);
                // A 300 ms fade from 20% opacity, shorter than the splash and consent fades.
                alphaAnimation.setDuration(300);
                union_permission.startAnimation(alphaAnimation);

                union_permission_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recording that the explanation panel has been used lets the don't-ask
                        // branch below start the game directly on later checks.
                        SharePreUtil.putBoolean(UnionSplashActivity.this, PermissionFirstRequest, false);
                        // The success callback is empty; the result comes back through
                        // onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS, whose three
                        // callbacks each start the game.
                        PermissionUtils.checkAndRequestMorePermissions(UnionSplashActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS,
                                new PermissionUtils.PermissionRequestSuccessCallBack() {
                                    @Override
                                    public void onHasPermission() {

                                    }
                                });
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                //申请权限，拒绝并且点击不再提示，或者系统默认不给申请弹框 （第一次申请应该去request去申请权限）
                boolean permissionFirstRequest = SharePreUtil.getBoolean(UnionSplashActivity.this, PermissionFirstRequest, true);
                if (!permissionFirstRequest){
                    onStartGameActivity();
                }else {
                    // Same panel setup as the previously-refused branch, but without the setImage
                    // call.
                    List<String> wordList = Arrays.asList(PERMISSIONS);
                    if (wordList.contains("android.permission.READ_PHONE_STATE")){
                        union_permission_2.setVisibility(View.VISIBLE);
                    }else {
                        union_permission_2.setVisibility(View.GONE);
                    }
                    if (wordList.contains("android.permission.WRITE_EXTERNAL_STORAGE")){
                        union_permission_1.setVisibility(View.VISIBLE);
                    }else {
                        union_permission_1.setVisibility(View.GONE);
                    }
                    union_permission.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(0);
                    alphaAnimation.setDuration(300);
                    union_permission.startAnimation(alphaAnimation);
                    union_permission_agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharePreUtil.putBoolean(UnionSplashActivity.this, PermissionFirstRequest, false);
                            PermissionUtils.checkAndRequestMorePermissions(UnionSplashActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS,
                                    new PermissionUtils.PermissionRequestSuccessCallBack() {
                                        @Override
                                        public void onHasPermission() {
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each completion path of the splash flow calls this. Being public and non-final, it can be
     * overridden by a subclass to open the game screen.
     */
    public void onStartGameActivity(){}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_CODE_PERMISSIONS is handled; other codes reach the default break and do
        // nothing.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                    // Re-checks the shared PERMISSIONS array rather than the permissions argument,
                    // so the field must not change between the request and this callback.
                    PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                // Once all permissions are granted, stores false under
                                // UnionPermission and calls PhoneUtil.getIMEI before the game
                                // starts.
                                SharePreUtil.putBoolean(UnionSplashActivity.this, "UnionPermission", false);
                                PhoneUtil phoneUtil = new PhoneUtil(UnionSplashActivity.this);
                                phoneUtil.getIMEI(getApplication());
                                onStartGameActivity();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                // The timestamp of this denial opens the 48-hour window in which
                                // methodRequiresTwoPermission skips the request.
                                SharePreUtil.putLong(getApplicationContext(),PermissionDeniedTime,System.currentTimeMillis());
                                onStartGameActivity();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                // No timestamp is saved here. On the next launch, the don't-ask
                                // branch relies on the PermissionFirstRequest flag instead.
                                onStartGameActivity();
                            }
                        });
                break;

            default:
                break;
        }
    }
}
