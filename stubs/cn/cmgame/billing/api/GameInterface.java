// Stand-in for the carrier's game-base billing SDK: it only logs its initialisation; nothing is paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initialised (stand-in, unpaid)");
	}

}
