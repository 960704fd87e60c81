/*
 * Shared helpers for the Robolectric tests and the Start runner. newProcess puts static app state
 * back to what a freshly installed process holds, and launcher opens the manifest's launcher
 * activity the way a home screen would. find does a depth-first search of shown views, and click
 * presses the first shown TextView whose text matches exactly. Callers run newProcess before
 * launcher, so each launch starts from the same state.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.mf.lb.BigGiftBagLayer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 启动与测试共用：新进程的状态，从启动项打开主界面，查找界面上的控件
 * 
 */
public class Launch {

	/**
	 * 像新安装的新进程一样：清掉上一次留下的静态状态，补上设备的媒体信息
	 */
	public static void newProcess() throws Exception {
		// Routes Robolectric log output to standard output, so Log calls show up in the console.
		ShadowLog.stream = System.out;
		// Gives every media source a 60000 ms duration with no preparation delay, so
		// MediaPlayer.create in AudioPlayer.play has media it can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// These fields are private, so they are cleared by reflection; nulling the singletons
		// makes the next createSingleton build fresh instances.
		reset(MainActivity.class, "mHasInited", false);
		reset(AudioPlayer.class, "mSingleton", null);
		reset(SoundPlayer.class, "mSingleton", null);
		// With mProcessLive false, BaseActivity treats any screen opened before MainActivity as a
		// restored process.
		MainActivity.mProcessLive = false;
		MainActivity.is_MAIN = false;
		MainActivity.initUUSDK = true;
		// The values match PlayerInfo's declared defaults, so each run starts as a brand-new
		// player.
		BigGiftBagLayer.getGiftBagLayerObj().first_begin = true;
		BigGiftBagLayer.getGiftBagLayerObj().is_began_game = false;
		BigGiftBagLayer.nnNumber = 0;
		Init.Voice = false;
		PlayerInfo.mNewPlayerGift = true;
		PlayerInfo.isVoiceEnable = true;
		PlayerInfo.mLastLoginDate = 0;
		PlayerInfo.Guide = true;
		PlayerInfo.setItemSpeedUp(0);
		PlayerInfo.setItemMissile(0);
		PlayerInfo.setItemMine(0);
	}// end newProcess

	/**
	 * Sets a static field whatever its access; it throws NoSuchFieldException if the name is not
	 * declared on that exact class.
	 */
	private static void reset(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}// end reset

	/**
	 * 像桌面一样从清单的启动项打开
	 */
	public static ActivityController<? extends Activity> launcher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher entry is not an Activity.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup drives the activity through create, start and resume until it is visible, and the
		// original intent is kept as its starting intent.
		return Robolectric.buildActivity(main, intent).setup();
	}// end launcher

	/**
	 * 第一个显示着且满足条件的控件
	 */
	public static View find(View view, Predicate<View> test) {
		// Pre-order search: the test is tried on the view before its children. A hidden view is
		// never tested, and its children are hidden as well, so nothing inside it matches.
		if (view.isShown() && test.test(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), test);
				if (found != null) {
					return found;
				}
			}
		}
		// null when no shown view passes the test.
		return null;
	}// end find

	/**
	 * 点击显示着的文字
	 */
	public static void click(View root, String text) {
		// A missing text leaves find with null, and performClick then throws a
		// NullPointerException that fails the caller.
		find(root, view -> view instanceof TextView
				&& text.equals(((TextView) view).getText().toString())).performClick();
	}// end click

}
