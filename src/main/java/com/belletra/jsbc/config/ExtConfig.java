/*
 * init only writes a debug line through WLog; the context argument is not used.
 */
package com.belletra.jsbc.config;

import android.content.Context;

import com.belletra.f3d.debug.WLog;

/**
 * 扩展配置
 * 
 */
public class ExtConfig {

	public static void init(Context context) {
		WLog.d("ExtConfig init");
	}// end init

}
