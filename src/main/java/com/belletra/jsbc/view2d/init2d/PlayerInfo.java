/*
 * Static in-memory player state shared by every screen. Init copies it to and from disk, and
 * Exchange and the gift dialogs change the item counts. The defaults describe a new install: gift
 * unclaimed, voice on, no last login, guide on and no items. The item setters store any int as
 * given, with no range check.
 */
package com.belletra.jsbc.view2d.init2d;

/**
 * 玩家数据
 * 
 */
public class PlayerInfo {

	// 新手礼包未领取
	public static boolean mNewPlayerGift = true;
	public static boolean isVoiceEnable = true;
	// 最后登录时间，0为没有
	public static long mLastLoginDate = 0;
	public static boolean Guide = true;

	// 道具：加速、导弹、地雷
	private static int mItemSpeedUp = 0;
	private static int mItemMissile = 0;
	private static int mItemMine = 0;

	public static int getItemSpeedUp() {
		return mItemSpeedUp;
	}

	public static void setItemSpeedUp(int count) {
		mItemSpeedUp = count;
	}

	public static int getItemMissile() {
		return mItemMissile;
	}

	public static void setItemMissile(int count) {
		mItemMissile = count;
	}

	public static int getItemMine() {
		return mItemMine;
	}

	public static void setItemMine(int count) {
		mItemMine = count;
	}

}
