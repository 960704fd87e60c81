// Stand-in for the carrier's egame billing SDK: it only logs its initialisation; nothing is paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

public class EgamePay {

	public static void init(Activity activity) {
		Log.i("EgamePay", "initialised (stand-in, unpaid)");
	}

}
