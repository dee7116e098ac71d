/*
 * Stores and reloads the count of passed doors under one key, in a SharedPreferences handed in
 * through setSharedPreferences. The static preferences field must be set before loadLastLevel or
 * saveLastLevel runs; both read or write Constants.COMPLETED_LEVELS directly.
 */
package com.velnenix.doorsrevenge.utils;

import android.content.SharedPreferences;

import com.velnenix.doorsrevenge.vo.Constants;

/** Keeps the player's progress, Constants.COMPLETED_LEVELS, in the preferences it is given. */
public class Saver {
	public static final String PREF_NAME = "doorsrevenge";
	private static final String LAST_LEVEL = "lastLevel";

	private static SharedPreferences preferences;

	public static void setSharedPreferences(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
	}

	public static void loadLastLevel() {
		// A first start with nothing saved gives 0.
		Constants.COMPLETED_LEVELS = preferences.getInt(LAST_LEVEL, 0);
	}

	public static void saveLastLevel() {
		// commit writes at once, on the calling thread.
		preferences.edit().putInt(LAST_LEVEL, Constants.COMPLETED_LEVELS).commit();
	}
}
