// Stand-in for the native ad SDK's bridge: it only logs; no ad is shown.
package com.yataiz.jingsu.m4399;

import android.util.Log;

public class NativeBridge {

	public static void report(int type, int a, int b) {
		Log.i("NativeBridge", "report " + type + " " + a + " " + b);
	}

	public static void start() {
		Log.i("NativeBridge", "start interstitial");
	}

}
