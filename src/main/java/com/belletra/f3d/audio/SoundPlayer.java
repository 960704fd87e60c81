/*
 * Keeps one SoundPool, capped at four simultaneous streams, behind a lazily created singleton. It
 * also keeps a map from raw resource id to the sample id that load returns. addSound fills the
 * map, hasSound checks it, and disableSound pauses every active stream through autoPause.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 音效播放器（单例）
 * 
 */
public class SoundPlayer {

	private static SoundPlayer mSingleton;

	private Context mContext;
	private SoundPool mPool = new SoundPool.Builder().setMaxStreams(4).build();
	// 资源id -> 音效id
	private HashMap<Integer, Integer> mSounds = new HashMap<Integer, Integer>();

	private SoundPlayer(Context context) {
		mContext = context;
	}

	public static void createSingleton(Context context) {
		if (mSingleton == null) {
			mSingleton = new SoundPlayer(context);
		}
	}// end createSingleton

	public static SoundPlayer getSingleton() {
		return mSingleton;
	}// end getSingleton

	/**
	 * 加载音效
	 */
	public void addSound(int resId) {
		// Adding the same resource twice loads it again and the new sample id replaces the old one
		// in the map.
		mSounds.put(resId, mPool.load(mContext, resId, 1));
	}// end addSound

	public boolean hasSound(int resId) {
		return mSounds.containsKey(resId);
	}// end hasSound

	/**
	 * 声音关闭时停止所有音效
	 */
	public void disableSound() {
		mPool.autoPause();
	}// end disableSound

}
