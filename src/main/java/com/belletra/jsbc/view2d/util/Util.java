/*
 * isFileExist checks the app-private files directory through getFileStreamPath; Init.load uses it
 * to skip reading before the first save.
 */
package com.belletra.jsbc.view2d.util;

import android.content.Context;

/**
 * 工具
 * 
 */
public class Util {

	/**
	 * 私有文件是否存在
	 */
	public static boolean isFileExist(String name, Context context) {
		return context.getFileStreamPath(name).exists();
	}// end isFileExist

}
