/*
 * Robolectric tests that drive the WallpaperSettings preference screen as a user would and check
 * four things: which preferences are enabled, what gets saved, which market links open, and when
 * the interstitial ad is shown. Every test starts from setUp, which builds a fresh, fully resumed
 * activity. The click helper finds a row by preference key and clicks it, enabled reads a
 * preference's state, and assertStarted consumes the next launched intent. The tests share the
 * "wallpaperapp1" preferences file, so calling setUp again rebuilds the screen from whatever was
 * already stored there.
 */
package droids1.prasad.live3d.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	private ActivityController<WallpaperSettings> controller;
	private WallpaperSettings activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so preference listeners
		// registered on resume are already active when a test begins.
		controller = Robolectric.buildActivity(WallpaperSettings.class).setup();
		activity = controller.get();
	}

	/**
	 * performItemClick needs the row position, so the loop finds the row by key. A key that has no
	 * row on the list fails the test instead of silently doing nothing.
	 */
	private void click(String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				list.performItemClick(null, i, list.getItemIdAtPosition(i));
				return;
			}
		}
		throw new AssertionError("no preference " + key + " on the screen");
	}

	private boolean enabled(String key) {
		return activity.findPreference(key).isEnabled();
	}

	private void assertStarted(String uri) {
		// getNextStartedActivity removes the intent from the shadow's queue, so two calls in a row
		// check two successive launches. If nothing was started it returns null, and the next line
		// then fails.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(uri, started.getDataString());
	}

	@Test
	public void opensWithAllPreferencesStoredInItsOwnFile() {
		assertEquals(11, activity.getListView().getCount());
		click("blending");
		assertTrue(activity.getSharedPreferences("wallpaperapp1", Context.MODE_PRIVATE)
				.getBoolean("blending", false));
	}

	@Test
	public void moreAppsAndRateOpenTheMarket() {
		click("otherapp1");
		assertStarted("market://search?q=pub:Example Studio");
		click("ratings");
		assertStarted("market://details?id=droids1.prasad.live3d");
	}

	@Test
	public void speedsFollowTheirSwitches() {
		String[][] pairs = { { "transitimage", "livewallpaper_testpattern" },
				{ "showback", "backgroundspeed" }, { "autorotation", "cubespeed" } };
		for (String[] pair : pairs) {
			// The dependent key is the assertion message, so a failure names the preference that
			// was wrong.
			assertFalse(pair[1], enabled(pair[1]));
			click(pair[0]);
			assertTrue(pair[1], enabled(pair[1]));
			click(pair[0]);
			assertFalse(pair[1], enabled(pair[1]));
		}
	}

	@Test
	public void blendingTogglesLightDistanceOnlyWhileResumed() {
		assertTrue(enabled("lightdistance"));
		click("blending");
		assertFalse(enabled("lightdistance"));
		click("blending");
		assertTrue(enabled("lightdistance"));

		SharedPreferences prefs = activity.getSharedPreferences("wallpaperapp1", Context.MODE_PRIVATE);
		// Nothing may change while paused, which shows the preference listener is only registered
		// between resume and pause.
		controller.pause();
		prefs.edit().putBoolean("blending", true).commit();
		assertTrue(enabled("lightdistance"));

		controller.resume();
		// Blending is already true from the paused commit, so writing true again would not be a
		// change; flipping it to false first makes the second commit a real transition.
		prefs.edit().putBoolean("blending", false).commit();
		prefs.edit().putBoolean("blending", true).commit();
		assertFalse(enabled("lightdistance"));

		// The rebuilt activity reads the stored blending value of true, so lightdistance must
		// start out disabled without any click.
		setUp();
		assertFalse(enabled("lightdistance"));
	}

	@Test
	public void backShowsTheAdOnlyOnceLoaded() {
		// The stub's load finishes only after a delayed main-looper task that has not run yet, so
		// isLoaded is false and nothing may be logged.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		setUp();
		// Running all tasks, including the delayed ones, completes the load started by the new
		// activity. The log then holds exactly one show, because the first activity logged none.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
