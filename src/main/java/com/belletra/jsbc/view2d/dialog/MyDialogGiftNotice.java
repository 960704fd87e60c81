/*
 * Builds the gift notice as a plain AlertDialog. The Builder keeps the context, a map of item
 * counts and an optional listener for the single claim button.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

/**
 * 礼物通知对话框
 * 
 */
public class MyDialogGiftNotice {

	public static class Builder {

		private Context mContext;
		// item1加速、item2导弹、item3地雷的数量
		private HashMap<String, Integer> mGifts;
		private DialogInterface.OnClickListener mGetListener;

		public Builder(Context context, HashMap<String, Integer> gifts) {
			mContext = context;
			mGifts = gifts;
		}

		/**
		 * 领取按钮，点击后关闭对话框
		 */
		public Builder setGiftGetButton(DialogInterface.OnClickListener listener) {
			mGetListener = listener;
			return this;
		}// end setGiftGetButton

		public Dialog create() {
			// One line per item, read from keys item1 to item3; for example {item1=2, item2=0,
			// item3=1} gives "加速 ×2", "导弹 ×0" and "地雷 ×1" on three lines. A missing key prints
			// "null". MainActivityTest compares this exact format against PlayerInfo.
			return new AlertDialog.Builder(mContext).setTitle("神秘礼物")
					.setMessage("加速 ×" + mGifts.get("item1") + "\n导弹 ×" + mGifts.get("item2")
							+ "\n地雷 ×" + mGifts.get("item3"))
					.setPositiveButton("领取", mGetListener).create();
		}// end create
	}

}
