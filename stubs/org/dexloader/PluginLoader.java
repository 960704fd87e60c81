// Stand-in for the plug-in loader: there are no plug-ins, so it only logs.
package org.dexloader;

import android.app.Activity;
import android.util.Log;

public class PluginLoader {

	public static void loadPlugin(Activity activity) {
		Log.i("PluginLoader", "no plug-ins to load");
	}

}
