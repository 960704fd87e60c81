/*
 * Store screen that lists the player's three item counts. Back returns to MainActivity only when
 * the is_MAIN flag is set.
 */
package com.belletra.jsbc.view2d.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.yataiz.jingsu.m4399.R;

/**
 * 商城界面：显示玩家的道具
 * 
 */
public class Store extends BaseActivity {

	/**
	 * 从主界面打开时（主界面已关闭）返回主界面
	 */
	@Override
	public void back(View view) {
		if (MainActivity.is_MAIN) {
			startActivity(new Intent(this, MainActivity.class));
			// Clearing the flag means a store opened later from elsewhere just finishes on back.
			MainActivity.is_MAIN = false;
		}
		finish();
	}// end back

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store);
		((TextView) findViewById(R.id.items)).setText("加速 ×" + PlayerInfo.getItemSpeedUp()
				+ "\n导弹 ×" + PlayerInfo.getItemMissile() + "\n地雷 ×" + PlayerInfo.getItemMine());
	}// end onCreate

}
