/*
 * Writes fixed integer values into the game's player preference file at application start, then
 * initialises SDKUtils with this context; commit writes synchronously, so the values are stored
 * before SDKUtils.init runs.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.common.SDKUtils;

public class EasyApp extends Application { 
	@Override
	public void onCreate() { 
		super.onCreate(); 
		setData();
		SDKUtils.init(this);

	} 

	private void setData() {
		SharedPreferences prefs = getSharedPreferences("com.telvania.master.v2.playerprefs", MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("rateus_showed", 1);
		edit.putInt("is_need_rate_us", 1);
		edit.putInt("ranking", 5);
		edit.putInt("next_showing", 0);
		edit.commit();
	}
}
