/*
 * Checks that starting the Robolectric test application, which must be an EasyApp, leaves four
 * fixed integer entries in its player-preferences store.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasyAppTest
{
	@Test
	public void startWritesPlayerPrefs()
	{
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof EasyApp);
		SharedPreferences prefs = app.getSharedPreferences("com.telvania.master.v2.playerprefs", 0);
		// A default of -1 makes a missing key fail the check instead of reading as a stored value.
		assertEquals(1, prefs.getInt("rateus_showed", -1));
		assertEquals(1, prefs.getInt("is_need_rate_us", -1));
		assertEquals(5, prefs.getInt("ranking", -1));
		assertEquals(0, prefs.getInt("next_showing", -1));
	}
}
