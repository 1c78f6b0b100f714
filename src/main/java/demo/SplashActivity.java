/*
 * When the inherited flow calls onStartGameActivity, opens MainActivity and finishes itself, so
 * back skips it.
 */
package demo;

import android.content.Intent;

import com.dalrevex.platform.view.ui.UnionSplashActivity;

/**
 * 启动页：闪屏、隐私协议和权限流程走完后进入游戏
 */
public class SplashActivity extends UnionSplashActivity {

    @Override
    public void onStartGameActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
