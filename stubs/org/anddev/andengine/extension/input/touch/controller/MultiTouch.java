package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for AndEngine's MultiTouch: asks the device whether it has a multitouch screen. */
public class MultiTouch {
	public static boolean isSupported(Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
