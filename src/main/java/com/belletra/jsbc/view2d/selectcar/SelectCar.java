/*
 * Car-selection screen that shows the select_car layout. Back starts MainActivity before
 * finishing.
 */
package com.belletra.jsbc.view2d.selectcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.main.MainActivity;
import com.yataiz.jingsu.m4399.R;

/**
 * 选车界面
 * 
 */
public class SelectCar extends BaseActivity {

	/**
	 * 返回主界面（开始游戏时主界面已关闭）
	 */
	@Override
	public void back(View view) {
		// Overrides BaseActivity.back, which only finishes; without the start, finishing would
		// leave no screen behind.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}// end back

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If BaseActivity finds a restored process it has already finished this screen and started
		// MainActivity, but the layout is still set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_car);
	}// end onCreate

}
