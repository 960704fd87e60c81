// Stand-in for the analytics wrapper: it only logs.
package org.mf.lb;

import android.util.Log;

public class OverrideUMeng {

	private static final OverrideUMeng INSTANCE = new OverrideUMeng();

	public static OverrideUMeng getInstance() {
		return INSTANCE;
	}

	public void onUMengPause() {
		Log.i("OverrideUMeng", "pause");
	}

	public void onUMengResume() {
		Log.i("OverrideUMeng", "resume");
	}

}
