/*
 * Writes debug messages to the Android log under the fixed tag WLog.
 */
package com.belletra.f3d.debug;

import android.util.Log;

/**
 * 日志
 * 
 */
public class WLog {

	public static void d(String msg) {
		Log.d("WLog", msg);
	}// end d

}
