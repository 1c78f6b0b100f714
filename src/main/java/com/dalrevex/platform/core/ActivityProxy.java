/*
 * Lets an implementation receive the host Activity's lifecycle, input, state-saving, permission
 * and result events as forwarded calls. Every method returns void, so dispatchTouchEvent and
 * onKeyDown cannot report an event as consumed. The two onCreate overloads allow forwarding with
 * or without the saved-state Bundle.
 */
package com.dalrevex.platform.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface ActivityProxy {
    void onInstall();

    void onWindowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration newConfig);

    void dispatchTouchEvent(MotionEvent ev);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void attachBaseContext();

    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onCreate();

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onStart();

    void onRestart();

    void onKeyDown(int keyCode, KeyEvent event);
}
