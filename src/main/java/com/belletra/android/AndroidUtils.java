/*
 * Builds a broadcast for the launcher's install-shortcut action, with the app's name string, an
 * icon resource and the package's own launch intent. It then sends it, so a launcher that handles
 * this action can place a home-screen icon that opens this app.
 */
package com.belletra.android;

import android.content.Context;
import android.content.Intent;

/**
 * Android工具
 * 
 */
public class AndroidUtils {

	/**
	 * 添加本应用的快捷方式到桌面
	 */
	public static void addShortcutToDesktop(Context context, int nameRes, int iconRes) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameRes));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, iconRes));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		context.sendBroadcast(shortcut);
	}// end addShortcutToDesktop

}
