/*
 * Drives both players through every callback they hand on, with one Tracker registered. It
 * compares the log, which also holds the base Activity's steps through logParent, with sequences
 * joined from the CREATED, RUNNING and STOPPED pieces. The two players differ in where "parent
 * onPause" falls, in how they handle the back key and in the native player's
 * maintainUnityPlayerState call. A recreate test checks that a proxy's saved state comes back.
 */
package com.dalveria.activityhelper;

import static com.dalveria.activityhelper.Proxies.TRACKER;
import static com.dalveria.activityhelper.Proxies.log;
import static com.dalveria.activityhelper.Proxies.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivitiesTest {
	/**
	 * Ends at "parent onResume" so that the native player's maintainUnityPlayerState entry can be
	 * placed before "Tracker onResume".
	 */
	private static final List<String> CREATED = Arrays.asList("parent onCreate", "Tracker setInstance self",
			"Tracker onCreate", "parent onStart", "Tracker onStart", "parent onResume");
	/**
	 * open sends key A down and up, yet no Tracker key entry is expected, so neither player may
	 * hand that key to proxies. "onRestoreInstanceState null" comes from the empty Bundle passed
	 * in open.
	 */
	private static final List<String> RUNNING = Arrays.asList("Tracker onResume", "Tracker onWindowFocusChanged true",
			"Tracker onConfigurationChanged", "Tracker onActivityResult 1 2", "Tracker onNewIntent true",
			"Tracker onRestoreInstanceState null");
	/**
	 * onRestart has no parent entry, because the application lifecycle callbacks have no restart
	 * hook.
	 */
	private static final List<String> STOPPED = Arrays.asList("parent onStop", "Tracker onStop", "Tracker onRestart",
			"parent onStart", "Tracker onStart", "parent onStop", "Tracker onStop", "parent onDestroy", "Tracker onDestroy");

	@Before
	public void registerTracker() {
		// register must run before any activity is built, because the player reads the meta-data
		// during onCreate.
		log.clear();
		register(TRACKER, "Activity_Helper");
		// Without this, none of the "parent" entries would reach the log.
		Proxies.logParent();
	}

	/** Creates the activity and gives it every callback that both players hand on, keys included. */
	private <T extends Activity> ActivityController<T> open(Class<T> type) {
		ActivityController<T> controller = Robolectric.buildActivity(type).create().start().resume();
		T activity = controller.get();
		activity.onWindowFocusChanged(true);
		activity.onConfigurationChanged(new Configuration());
		// Robolectric records this start, and the next line feeds result code 2 back for request
		// 1, giving "onActivityResult 1 2".
		activity.startActivityForResult(new Intent("pick"), 1);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2, new Intent());
		// Tracker logs true only if the activity's intent is already this new one when the hook
		// runs.
		controller.newIntent(new Intent("next"));
		controller.restoreInstanceState(new Bundle());
		activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		return controller;
	}

	/**
	 * Concatenates the pieces in argument order into one expected list.
	 */
	private static List<String> join(List<String>... parts) {
		List<String> all = new ArrayList<>();
		for (List<String> part : parts) {
			all.addAll(part);
		}
		return all;
	}

	@Test
	public void playerHandsEveryCallbackOnAfterTheParent() {
		ActivityController<UnityPlayerActivity> controller = open(UnityPlayerActivity.class);
		// Called directly, so only the plain player's own onBackPressed handling is tested.
		controller.get().onBackPressed();
		// For this player "parent onPause" must come before "Tracker onPause".
		controller.pause().stop().restart().stop().destroy();

		assertEquals(join(CREATED, RUNNING, Arrays.asList("Tracker onBackPressed", "parent onPause", "Tracker onPause"),
				STOPPED), log);
	}

	@Test
	public void nativePlayerConsumesBackPausesProxiesFirstAndMaintainsPlayerOnResume() {
		ActivityController<UnityPlayerNativeActivity> controller = open(UnityPlayerNativeActivity.class);
		// The back key must be consumed (true) and turned into Tracker onBackPressed. This player
		// then pauses its proxies before the parent.
		assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		controller.pause().stop().restart().stop().destroy();

		assertEquals(join(CREATED, Arrays.asList("Tracker maintainUnityPlayerState true"), RUNNING,
				Arrays.asList("Tracker onBackPressed", "Tracker onPause", "parent onPause"), STOPPED), log);
	}

	@Test
	public void proxyStateIsSavedAndRestoredThroughBothPlayers() {
		for (Class<? extends Activity> type : Arrays.asList(UnityPlayerActivity.class, UnityPlayerNativeActivity.class)) {
			log.clear();
			// recreate saves state, destroys the activity and builds a new one from the saved
			// Bundle. The new Tracker instance can only log "saved" if that value travelled
			// through the Bundle.
			Robolectric.buildActivity(type).setup().recreate();
			// The class name is the failure message, telling which of the two players lost the
			// state.
			assertTrue(type.getName(), log.contains("Tracker onRestoreInstanceState saved"));
		}
	}
}
