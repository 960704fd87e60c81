/*
 * Persists PlayerInfo to the private file playerData as one fixed sequence: boolean, boolean,
 * long, boolean and three ints, 23 bytes in all. save and load must keep the same order and types,
 * because a reordered or added field shifts every later read. load returns early when no file
 * exists, so the PlayerInfo defaults stay in place for a new player.
 */
package com.belletra.jsbc.view2d.init2d;

import android.content.Context;
import android.util.Log;

import com.belletra.jsbc.view2d.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 存档
 * 
 */
public class Init {

	// 为true时离开主界面不暂停音乐
	public static boolean Voice = false;

	private static final String FILE_NAME = "playerData";

	/**
	 * 保存玩家数据
	 */
	public static void save(Context context) {
		// MODE_PRIVATE replaces the whole file on each save, and try-with-resources closes the
		// stream even when a write fails.
		try (DataOutputStream out = new DataOutputStream(
				context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
			out.writeBoolean(PlayerInfo.mNewPlayerGift);
			out.writeBoolean(PlayerInfo.isVoiceEnable);
			out.writeLong(PlayerInfo.mLastLoginDate);
			out.writeBoolean(PlayerInfo.Guide);
			out.writeInt(PlayerInfo.getItemSpeedUp());
			out.writeInt(PlayerInfo.getItemMissile());
			out.writeInt(PlayerInfo.getItemMine());
		} catch (IOException e) {
			Log.e("Init", "save", e);
		}
	}// end save

	/**
	 * 读取玩家数据，没有存档则保持新玩家的数据
	 */
	public static void load(Context context) {
		if (!Util.isFileExist(FILE_NAME, context)) {
			return;
		}
		// A shorter file ends in an EOFException, which is caught here. Fields read before the
		// failure keep their new values and the rest keep whatever they held.
		try (DataInputStream in = new DataInputStream(context.openFileInput(FILE_NAME))) {
			PlayerInfo.mNewPlayerGift = in.readBoolean();
			PlayerInfo.isVoiceEnable = in.readBoolean();
			PlayerInfo.mLastLoginDate = in.readLong();
			PlayerInfo.Guide = in.readBoolean();
			PlayerInfo.setItemSpeedUp(in.readInt());
			PlayerInfo.setItemMissile(in.readInt());
			PlayerInfo.setItemMine(in.readInt());
		} catch (IOException e) {
			Log.e("Init", "load", e);
		}
	}// end load

}
