/*
 * init only writes a debug line through WLog; the context argument is not used.
 */
package com.belletra.jsbc.constant;

import android.content.Context;

import com.belletra.f3d.debug.WLog;

/**
 * 常量
 * 
 */
public class Constant {

	public static void init(Context context) {
		WLog.d("Constant init");
	}// end init

}
