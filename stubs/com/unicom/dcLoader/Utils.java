// Stand-in for the carrier's unipay billing SDK: it only logs its initialisation; nothing is paid.
package com.unicom.dcLoader;

import android.app.Activity;
import android.util.Log;

public class Utils {

	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
		Log.i("Unipay", "initialised (stand-in, unpaid)");
	}

}
