/*
 * Checks how the player activities pick proxy classes out of the application meta-data and how
 * they cope with faulty ones. Each test writes meta-data through Proxies.register, builds a player
 * with Robolectric and compares the shared Proxies.log with the calls it expects, in order.
 */
package com.dalveria.activityhelper;

import static com.dalveria.activityhelper.Proxies.HOOKLESS;
import static com.dalveria.activityhelper.Proxies.SECOND;
import static com.dalveria.activityhelper.Proxies.THROWING;
import static com.dalveria.activityhelper.Proxies.TRACKER;
import static com.dalveria.activityhelper.Proxies.UNCONSTRUCTIBLE;
import static com.dalveria.activityhelper.Proxies.log;
import static com.dalveria.activityhelper.Proxies.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Activity_HelperTest {
	@Before
	public void clearLog() {
		// log is static and outlives each test, so without this the equality asserts would also
		// see the previous test's entries.
		log.clear();
	}

	@Test
	public void playerRegistersProxiesAndSetsEveryInstanceBeforeAnyOnCreate() {
		// Both values are "Activity_Helper". Every setInstance must come before any onCreate, so
		// the expected log holds that all instances are set in one pass and the hooks are called
		// in a second.
		register(TRACKER, "Activity_Helper", SECOND, "Activity_Helper");

		Robolectric.buildActivity(UnityPlayerActivity.class).create();

		assertEquals(Arrays.asList("Second setInstance self", "Tracker setInstance self", "Second onCreate", "Tracker onCreate"), log);
	}

	@Test
	public void registrationIgnoresCaseAndSkipsOtherValuesNonStringsAndUnknownClasses() {
		// Only Tracker may show in the log: "activity_HELPER" must match despite its case,
		// "SomeOtherHelper" is another value, Hookless carries the int 1 rather than a string, and
		// NoSuchProxy names no class.
		register(TRACKER, "activity_HELPER", SECOND, "SomeOtherHelper", HOOKLESS, 1,
				"com.dalveria.activityhelper.NoSuchProxy", "Activity_Helper");

		Robolectric.buildActivity(UnityPlayerNativeActivity.class).create();

		assertEquals(Arrays.asList("Tracker setInstance self", "Tracker onCreate"), log);
	}

	@Test
	public void noMetaDataMeansNoProxiesAndNoCrash() {
		// register is not called here, so the run through every lifecycle step must neither throw
		// nor log anything.
		Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().pause().stop().destroy();

		assertTrue(log.isEmpty());
	}

	@Test
	public void unconstructibleProxyDoesNotStopTheNext() {
		// Unconstructible has only an int constructor, so making it without arguments fails, and
		// Tracker must still be made.
		register(UNCONSTRUCTIBLE, "Activity_Helper", TRACKER, "Activity_Helper");

		Robolectric.buildActivity(UnityPlayerActivity.class).create();

		assertEquals(Arrays.asList("Tracker setInstance self", "Tracker onCreate"), log);
	}

	@Test
	public void throwingOrHooklessProxyDoesNotStopTheNext() {
		// Throwing throws from onResume and Hookless has no hooks at all, yet Tracker must still
		// get every call up to onResume.
		register(THROWING, "Activity_Helper", HOOKLESS, "Activity_Helper", TRACKER, "Activity_Helper");

		Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();

		assertEquals(Arrays.asList("Tracker setInstance self", "Tracker onCreate", "Tracker onStart", "Tracker onResume"), log);
	}
}
