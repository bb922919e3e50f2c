/*
 * Holds the shared log, writes application meta-data through register, and logs the base
 * Activity's lifecycle through logParent. It also defines proxy classes of varying fitness.
 * Tracker records each hook under its runtime simple name, so a subclass's entries can be told
 * apart. The string constants give the class names that tests use as meta-data keys.
 */
package com.dalveria.activityhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only proxy classes, standing in for the game's other plug-ins, and the application
 * meta-data that registers them. Meta-data keys come back in hash order: Tracker's class name
 * hashes above Throwing's, Hookless's and Unconstructible's, so the faulty proxies come first.
 */
public class Proxies {
	/** What the proxies and the parent activity did, in order. */
	static final List<String> log = new ArrayList<>();

	/** Sets the application meta-data from name, value pairs. */
	static void register(Object... entries) {
		// entries alternate between key and value. An odd count throws at entries[i + 1], and a
		// value that is not a String must be an Integer or the cast fails. For example, (HOOKLESS,
		// 1) stores the int 1.
		Bundle metaData = new Bundle();
		for (int i = 0; i < entries.length; i += 2) {
			if (entries[i + 1] instanceof String) {
				metaData.putString((String) entries[i], (String) entries[i + 1]);
			} else {
				metaData.putInt((String) entries[i], (Integer) entries[i + 1]);
			}
		}
		// Replaces the whole meta-data Bundle in the package info Robolectric keeps for this app,
		// so a second call drops the first call's entries.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData = metaData;
	}

	/** Logs the parent activity's lifecycle calls, which Activity hands on to the application. */
	static void logParent() {
		// Each call adds one more listener to the application, so calling this twice in a test
		// would log every parent step twice.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) { log.add("parent onCreate"); }
			public void onActivityStarted(Activity activity) { log.add("parent onStart"); }
			public void onActivityResumed(Activity activity) { log.add("parent onResume"); }
			public void onActivityPaused(Activity activity) { log.add("parent onPause"); }
			public void onActivityStopped(Activity activity) { log.add("parent onStop"); }
			// Left empty so that saving state adds nothing to the expected sequences.
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
			public void onActivityDestroyed(Activity activity) { log.add("parent onDestroy"); }
		});
	}

	public static class Tracker {
		/**
		 * getSimpleName gives the runtime class, so a Second instance logs "Second onCreate"
		 * although the method is Tracker's.
		 */
		void add(String hook) { log.add(getClass().getSimpleName() + " " + hook); }

		/**
		 * "self" only when the player passes this very proxy object.
		 */
		public void setInstance(Object instance) { add(instance == this ? "setInstance self" : "setInstance other"); }
		public void onCreate(Bundle savedInstanceState) { add("onCreate"); }
		public void onStart() { add("onStart"); }
		public void onRestart() { add("onRestart"); }
		public void onResume() { add("onResume"); }
		public void onPause() { add("onPause"); }
		public void onStop() { add("onStop"); }
		public void onDestroy() { add("onDestroy"); }
		public void onBackPressed() { add("onBackPressed"); }
		public void onActivityResult(int requestCode, int resultCode, Intent data) { add("onActivityResult " + requestCode + " " + resultCode); }
		public void onConfigurationChanged(Configuration newConfig) { add("onConfigurationChanged"); }
		/**
		 * Compares by identity with the activity that the stub UnityPlayer last recorded.
		 */
		public void onNewIntent(Intent intent) { add("onNewIntent " + (UnityPlayer.currentActivity.getIntent() == intent)); }
		/**
		 * Writes rather than logs, so the recreate test sees the value only if it survives in the
		 * Bundle.
		 */
		public void onSaveInstanceState(Bundle outState) { outState.putString("tracker", "saved"); }
		/**
		 * getString gives null for the missing key, as with the empty Bundle in
		 * PlayerActivitiesTest.
		 */
		public void onRestoreInstanceState(Bundle savedInstanceState) { add("onRestoreInstanceState " + savedInstanceState.getString("tracker")); }
		public void onWindowFocusChanged(boolean hasFocus) { add("onWindowFocusChanged " + hasFocus); }
		/**
		 * Logs only whether a player object was passed, not which one.
		 */
		public void maintainUnityPlayerState(UnityPlayer player) { add("maintainUnityPlayerState " + (player != null)); }
		public void onKeyDown(int keyCode, KeyEvent event) { add("onKeyDown"); }
		public void onKeyUp(int keyCode, KeyEvent event) { add("onKeyUp"); }
	}

	/**
	 * Inherits every hook and adds only a different name, so tests can see the order of two
	 * working proxies.
	 */
	public static class Second extends Tracker { }

	public static class Throwing {
		/**
		 * Its only hook, and it throws, so tests can check that a failing proxy does not stop the
		 * rest.
		 */
		public void onResume() { throw new IllegalStateException("proxy fault"); }
	}

	/**
	 * No methods, so every hook lookup on it finds nothing.
	 */
	public static class Hookless { }

	public static class Unconstructible {
		/**
		 * The only constructor needs an int, so the class has no no-argument constructor.
		 */
		public Unconstructible(int value) { }
	}

	/**
	 * getName on a nested class uses '$', giving "com.dalveria.activityhelper.Proxies$Tracker".
	 */
	static final String TRACKER = Tracker.class.getName();
	static final String SECOND = Second.class.getName();
	static final String THROWING = Throwing.class.getName();
	static final String HOOKLESS = Hookless.class.getName();
	static final String UNCONSTRUCTIBLE = Unconstructible.class.getName();
}
