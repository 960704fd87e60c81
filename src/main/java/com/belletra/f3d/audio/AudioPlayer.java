/*
 * Holds one background-music MediaPlayer behind a lazily created singleton, so createSingleton
 * must run before getSingleton returns non-null. play releases any current player before making a
 * new one, so at most one track is held at a time. start, pause and isPlaying act on that player
 * and do nothing when there is none.
 */
package com.belletra.f3d.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 背景音乐播放器（单例）
 * 
 */
public class AudioPlayer {

	private static AudioPlayer mSingleton;

	/**
	 * Only the context from the first createSingleton call is kept, because later calls return
	 * without building a new instance.
	 */
	private Context mContext;
	// 没有可播放的音乐时为null
	private MediaPlayer mPlayer;

	private AudioPlayer(Context context) {
		mContext = context;
	}

	/**
	 * 创建单例，已存在则保留
	 */
	public static void createSingleton(Context context) {
		if (mSingleton == null) {
			mSingleton = new AudioPlayer(context);
		}
	}// end createSingleton

	public static AudioPlayer getSingleton() {
		return mSingleton;
	}// end getSingleton

	/**
	 * 播放音乐
	 */
	public void play(int resId, boolean loop) {
		// Releasing first keeps two tracks from playing at once when play is called while music is
		// already running.
		destroy();
		// MediaPlayer.create returns null when the resource cannot be prepared, which leaves
		// mPlayer null and makes later calls no-ops.
		mPlayer = MediaPlayer.create(mContext, resId);
		if (mPlayer != null) {
			mPlayer.setLooping(loop);
			mPlayer.start();
		}
	}// end play

	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}// end isPlaying

	/**
	 * 继续播放
	 */
	public void start() {
		if (mPlayer != null) {
			mPlayer.start();
		}
	}// end start

	public void pause() {
		if (isPlaying()) {
			mPlayer.pause();
		}
	}// end pause

	/**
	 * 声音关闭时停止音乐
	 */
	public void disable() {
		destroy();
	}// end disable

	/**
	 * 释放播放器
	 */
	public void destroy() {
		if (mPlayer != null) {
			mPlayer.release();
			// Clearing the field is what lets isPlaying, start and a second destroy see that no
			// player exists.
			mPlayer = null;
		}
	}// end destroy

}
