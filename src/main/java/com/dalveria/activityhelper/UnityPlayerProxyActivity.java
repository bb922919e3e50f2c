/*
 * Copies saved player preferences into one file named after the package, then launches a Unity
 * player activity chosen by Android version and closes itself. onCreate runs copyPlayerPrefs
 * before starting the player, so the player already sees the copied values on launch. The proxy
 * passes its incoming extras on to the player and always finishes, even when the player class
 * cannot be loaded.
 */
package com.dalveria.activityhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;

/**
 * Loads one of the Unity player activities, depending on the Android OS
 * version.
 */
public class UnityPlayerProxyActivity extends Activity {
    /**
     * Copy player preferences from the player activities' preference files to
     * the preference file named after the package, if that one is still empty.
     * @param context The Android context.
     * @param playerActivityNames array of fully qualified player Activity classes
     */
    protected static void copyPlayerPrefs(Context context, String[] playerActivityNames) {
        SharedPreferences currentActivityPrefs = context.getSharedPreferences(context.getPackageName(),
            Context.MODE_PRIVATE);
        // Copying only happens while the package-named file has no entries, so existing values are
        // never overwritten and the copy effectively runs once.
        if (currentActivityPrefs.getAll().isEmpty()) {
            SharedPreferences.Editor currentActivityEditor = currentActivityPrefs.edit();
            SharedPreferences legacyActivityPrefs;
            for (String activityClassName:playerActivityNames) {
                legacyActivityPrefs = context.getSharedPreferences(activityClassName, Context.MODE_PRIVATE);
                @SuppressWarnings("unchecked")
                Map<String, Object> preferences = (Map<String, Object>) legacyActivityPrefs.getAll();
                if (!preferences.isEmpty()) {
                    for (Map.Entry<String, Object> setting:preferences.entrySet()) {
                        Object value = setting.getValue();
                        // Values are matched by exact class, so only Integer, Float and String
                        // entries are copied and any other type is skipped.
                        if (value.getClass() == Integer.class) {
                            currentActivityEditor.putInt(setting.getKey(), (Integer) value);
                        } else if (value.getClass() == Float.class) {
                            currentActivityEditor.putFloat(setting.getKey(), (Float) value);
                        } else if (value.getClass() == String.class) {
                            currentActivityEditor.putString(setting.getKey(), (String) value);
                        }
                    }
                    // The editor is shared across source files, so if both files hold the same
                    // key, the value from the later name in the array wins.
                    currentActivityEditor.commit();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] playerActivityNames=new String[2];
        playerActivityNames[0]="com.dalveria.activityhelper.UnityPlayerActivity";
        playerActivityNames[1]="com.dalveria.activityhelper.UnityPlayerNativeActivity";
        copyPlayerPrefs(this, playerActivityNames);
        Intent intent;
        String playerActivityClassName = null;
        // Devices at Gingerbread or newer get the native player activity, and older ones get the
        // plain one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
          playerActivityClassName = playerActivityNames[1];
        } else {
          playerActivityClassName = playerActivityNames[0];
        }
        try {
            intent = new Intent(this, Class.forName(playerActivityClassName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Forwarding the extras lets launch parameters reach the player activity.
            Bundle bundle  = this.getIntent().getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        } finally {
            // The finally block also runs after the return in the catch, so the proxy closes even
            // when the class lookup fails.
            finish();
        }
    }
}
