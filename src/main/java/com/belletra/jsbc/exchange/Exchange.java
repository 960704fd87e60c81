/*
 * Shows a dialog with a text field, and the positive button passes the trimmed input to exchange.
 * A code is accepted only if it appears in the exchange_codes string array and is not yet marked
 * in the "exchange" preferences. Success adds ITEM_COUNT of each item to PlayerInfo, marks the
 * code as used and saves the player file through Init.save. Each outcome ends in one short toast.
 */
package com.belletra.jsbc.exchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.yataiz.jingsu.m4399.R;

import java.util.Arrays;

/**
 * 礼券兑换
 * 
 */
public class Exchange {

	// 每个兑换码给每种道具的数量
	private static final int ITEM_COUNT = 3;

	private Activity mActivity;

	public Exchange(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 显示兑换对话框
	 */
	public void show() {
		final EditText codeText = new EditText(mActivity);
		new AlertDialog.Builder(mActivity).setTitle(R.string.exchange).setView(codeText)
				.setPositiveButton("兑换", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimming means surrounding spaces neither count as input nor break a
						// match, and whitespace-only input is treated as empty.
						exchange(codeText.getText().toString().trim());
					}
				}).show();
	}// end show

	/**
	 * 兑换，每个兑换码只能用一次
	 */
	private void exchange(String code) {
		// Each used code is stored as its own boolean key, so marks persist across launches
		// independently of the player file.
		SharedPreferences used = mActivity.getSharedPreferences("exchange", Context.MODE_PRIVATE);
		String message;
		if (code.isEmpty()) {
			message = "请输入兑换码";
		} else if (!Arrays.asList(mActivity.getResources().getStringArray(R.array.exchange_codes))
				.contains(code) || used.getBoolean(code, false)) {
			message = "兑换码无效";
		} else {
			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + ITEM_COUNT);
			PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + ITEM_COUNT);
			PlayerInfo.setItemMine(PlayerInfo.getItemMine() + ITEM_COUNT);
			// commit writes synchronously, so the code is marked used before the items are saved.
			used.edit().putBoolean(code, true).commit();
			// Saves the new item counts to the playerData file, so they survive a process restart.
			Init.save(mActivity);
			message = "兑换成功！";
		}
		Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
	}// end exchange

}
