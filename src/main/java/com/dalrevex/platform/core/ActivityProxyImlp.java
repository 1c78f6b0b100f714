/*
 * Gives every ActivityProxy callback an empty body, so a subclass overrides only the events it
 * needs to forward. Any callback that is not overridden does nothing.
 */
package com.dalrevex.platform.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * ActivityProxy的空实现，渠道只覆盖需要转发的生命周期方法
 */
public class ActivityProxyImlp implements ActivityProxy {
    /**
     * Install hook with no arguments, separate from the Activity lifecycle callbacks.
     */
    @Override
    public void onInstall() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Returns void, so a proxy can observe a touch event but cannot consume it or change its
     * dispatch.
     */
    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void attachBaseContext() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * No-argument overload, distinct from onCreate(Bundle); a subclass must override the overload
     * it expects to be called.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    /**
     * Returns void, so the proxy cannot report the key as handled.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
