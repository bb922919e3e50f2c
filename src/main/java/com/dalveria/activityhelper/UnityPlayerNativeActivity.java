package com.dalveria.activityhelper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Requires API 9; the proxy starts this class only when SDK_INT is GINGERBREAD (API 9) or higher.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class UnityPlayerNativeActivity extends com.unity3d.player.UnityPlayerNativeActivity {
    /* The helper works on UnityPlayerNativeActivity the same way as it works on UnityPlayerActivity. */
    String TAG = "NATIVE";
    private Activity_Helper helper;



    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);  // Call parent first.
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
          super.onConfigurationChanged(newConfig); // Call parent first.
          helper.onConfigurationChanged(newConfig);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  // Call parent first.
        /* Make this the last command in onCreate of helper-implementing class.
           This will instantiate a helper object of this class and set it up.
        */
        try {
            // A failure while building or setting up the helper is only logged, so the activity
            // still finishes creating.
            helper = new Activity_Helper();
            helper.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.i(TAG, "Failed to create proxyHelper: "+e.getMessage());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy(); // Call parent first.
        helper.invokeZeroParameterMethod("onDestroy");
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed to the helpers by calling their onBackPressed method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          // Returning true consumes the back key, so the parent's default back handling never runs
          // for it.
          helper.invokeZeroParameterMethod("onBackPressed");
          return(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
        // Allow Unity to do default behavior.
        return super.onKeyMultiple(keyCode, count, event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Allow Unity to do default behavior.
        return super.onKeyUp(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent); // Call parent first.
        // setIntent makes later getIntent() calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        helper.onNewIntent(intent);
    }

    @Override public void onPause() {
        // Helpers are paused before the parent, the reverse of the parent-first order used for
        // start and resume.
        helper.invokeZeroParameterMethod("onPause");
        super.onPause();  // Call parent after pausing helpers.
    }

    @Override protected void onRestart() {
        super.onRestart();  // Call parent first.
        helper.invokeZeroParameterMethod("onRestart");
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState); // Call parent first.
        helper.onRestoreInstanceState(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume(); // Call parent first.
        // The player state is passed to the helper after the parent has resumed and before the
        // helpers get their own onResume.
        helper.maintainUnityPlayerState(mUnityPlayer);
        helper.invokeZeroParameterMethod("onResume");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState); // Call parent first.
        helper.onSaveInstanceState(outState);
    }

    @Override protected void onStart() {
        super.onStart();  // Call parent first.
        helper.invokeZeroParameterMethod("onStart");
    }

    @Override protected void onStop() {
        super.onStop(); // Call parent first.
        helper.invokeZeroParameterMethod("onStop");
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);  // Call parent first.
        helper.onWindowFocusChanged(hasFocus);
    }
}
