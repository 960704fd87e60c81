/*
 * Adds a TextView to the activity's decor view and posts a runnable on it that refreshes the text
 * every 1000 ms. The text shows the tag class's simple name, used heap (total minus free) and
 * maximum heap, each in KB. For example, total 32768K with 8192K free shows 24576K used.
 */
package com.belletra.jsbc.debug;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 内存调试窗口：在界面上方显示已用与最大内存，每秒刷新
 * 
 */
public class MemProfilingWindow {

	public static void enable(Activity activity, final Class<?> tag) {
		final TextView text = new TextView(activity);
		// 加在DecorView上，setContentView不会移除它
		((ViewGroup) activity.getWindow().getDecorView()).addView(text);
		text.post(new Runnable() {

			@Override
			public void run() {
				Runtime runtime = Runtime.getRuntime();
				text.setText(tag.getSimpleName() + " "
						+ (runtime.totalMemory() - runtime.freeMemory()) / 1024 + "K/"
						+ runtime.maxMemory() / 1024 + "K");
				// The runnable reposts itself each time it runs, so updates keep going for as long
				// as the view's handler runs them.
				text.postDelayed(this, 1000);
			}
		});
	}// end enable

}
