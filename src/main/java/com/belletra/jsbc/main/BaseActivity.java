package com.belletra.jsbc.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belletra.jsbc.view2d.store.Store;

/**
 * 界面基类
 * 
 */
public class BaseActivity extends Activity {

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		// Subclasses override this when the previous screen has already finished.
		finish();
	}// end back

	/**
	 * 下一步，本界面之后没有下一步
	 * 
	 * @param view
	 */
	public void next(View view) {
	}// end next

	/**
	 * 呼出商城
	 * 
	 * @param view
	 */
	public void store(View view) {
		startActivity(new Intent(this, Store.class));
	}// end store

	/**
	 * 进程是否被系统杀死后又恢复了本界面
	 */
	protected boolean hasAppProcessDie() {
		// In a fresh process this stays false until MainActivity has run.
		return !MainActivity.mProcessLive;
	}// end hasAppProcessDie

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 进程已重建，回到主界面
		if (hasAppProcessDie()) {
			// Restarting from MainActivity rebuilds the static state. The subclass still runs the
			// rest of its onCreate after this.
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}// end onCreate

}
