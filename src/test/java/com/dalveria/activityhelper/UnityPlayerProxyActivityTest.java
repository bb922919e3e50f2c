/*
 * Tests the launcher activity: which player it starts, what the started intent carries, and how it
 * merges older preference files into the one named after the package. launch sets up the launcher,
 * requires it to finish itself, and returns the intent it started.
 */
package com.dalveria.activityhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerProxyActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private Intent launch(Intent intent) {
		UnityPlayerProxyActivity launcher = Robolectric.buildActivity(UnityPlayerProxyActivity.class, intent).setup().get();
		assertTrue(launcher.isFinishing());
		// Robolectric hands back the next recorded start. This is null if the launcher started
		// nothing, and later getComponent calls would then throw.
		return shadowOf(launcher).getNextStartedActivity();
	}

	private SharedPreferences prefs(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void launcherStartsNativePlayerWithExtrasAndNoAnimation() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launch entry must be the proxy activity, not a player.
		assertEquals(UnityPlayerProxyActivity.class.getName(), launcher.getComponent().getClassName());

		// The extra must reach the player unchanged.
		Intent started = launch(launcher.putExtra("level", 7));

		assertEquals(UnityPlayerNativeActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra("level", 0));
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
	}

	@Test
	public void launcherStartsPlainPlayerBelowApi9() {
		int sdk = Build.VERSION.SDK_INT;
		// FROYO is API 8. The field is put back in finally so that the rest of the run sees the
		// real SDK level even when the assert fails.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.FROYO);
		try {
			assertEquals(UnityPlayerActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void launcherCopiesIntFloatAndStringPrefsAndLaterFileWins() {
		// Five value types are stored. Only the int, float and string may be copied, and the
		// boolean and long must be dropped.
		prefs(UnityPlayerActivity.class.getName()).edit().putInt("coins", 5).putFloat("volume", 0.5f)
				.putString("car", "red").putBoolean("music", true).putLong("best", 9L).commit();
		// Both files hold "car". The native file's "blue" must win, so it is read after the plain
		// player's file.
		prefs(UnityPlayerNativeActivity.class.getName()).edit().putString("car", "blue").commit();

		launch(new Intent());

		Map<String, ?> copied = prefs(context.getPackageName()).getAll();
		assertEquals(5, copied.get("coins"));
		assertEquals(0.5f, copied.get("volume"));
		assertEquals("blue", copied.get("car"));
		assertFalse(copied.containsKey("music"));
		assertFalse(copied.containsKey("best"));
	}

	@Test
	public void launcherLeavesFilledPrefsAlone() {
		// With the target already holding an entry, nothing is copied: "coins", which does not
		// clash, stays absent too.
		prefs(context.getPackageName()).edit().putString("car", "green").commit();
		prefs(UnityPlayerActivity.class.getName()).edit().putString("car", "red").putInt("coins", 5).commit();

		launch(new Intent());

		assertEquals("green", prefs(context.getPackageName()).getString("car", null));
		assertFalse(prefs(context.getPackageName()).contains("coins"));
	}
}
