/*
 * Runs the game's main menu screen: it loads saved player data and audio once per process, picks a
 * layout, and shows either the new-player gift panel or the start page. It also grants a random
 * item gift when at least an hour has passed since the last recorded login, and plays a timed
 * loading sequence ending in a spinning wheel and chained gift dialogs. Buttons wired from the
 * layout start the car-select, store, settings and exchange screens. Init.Voice is shared with
 * onPause and onWindowFocusChanged so background music keeps playing while moving to another
 * screen. Delayed loading steps and light flashing go through mHandler on the main thread.
 */
package com.belletra.jsbc.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.belletra.android.AndroidUtils;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.config.Config3D;
import com.belletra.f3d.debug.Debug;
import com.belletra.f3d.debug.WLog;
import com.belletra.jsbc.config.AppConfig;
import com.belletra.jsbc.config.ExtConfig;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.debug.DebugMenu;
import com.belletra.jsbc.debug.MemProfilingWindow;
import com.belletra.jsbc.exchange.Exchange;
import com.belletra.jsbc.report.ReportHelper;
import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.report.Event;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.dialog.MyDialogGiftNotice;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.store.Store;
import com.belletra.jsbc.view2d.util.Util;
import com.theKezi.decode;
import com.unicom.dcLoader.Utils;
import com.yataiz.jingsu.m4399.R;
import com.yataiz.jingsu.m4399.NativeBridge;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.dexloader.PluginLoader;
import org.mf.lb.BigGiftBagLayer;
import org.mf.lb.OverrideUMeng;

/**
 * 主游戏Activity
 * 
 */
public class MainActivity extends BaseActivity {

	/**
	 * Set to true on every onCreate; nothing in this class sets it back to false.
	 */
	public static boolean mProcessLive = false;

	/**
	 * Set to true by store() just after this screen finishes and the store opens; it is not read
	 * here.
	 */
	public static boolean is_MAIN = false;

	private boolean onlyResult;
	private Context mContext;
	private Activity pActivity;

	// 定时转盘对话框
	private Dialog dialog;
	// 开始转盘对话框
	private Dialog dialog2;
	// 元素
	private ImageView wheelIv;

	// 灯
	private ImageView lightIv;
	private ImageView pointIv;

	/**
	 * Mirrors lightIv's visibility: each message 0 flips both the view and this flag together, so
	 * they stay in step.
	 */
	private boolean lightsOn = true;
	/**
	 * Angle the wheel pointer rotation starts from; pointclick adds increaseDegree to it to get
	 * the end angle.
	 */
	private int startDegree = 0;
	/**
	 * 1 or 0 outcome of the wheel roll in pointclick, later handed to GetFreeGift when the player
	 * taps through the first gift dialog.
	 */
	private int bFreeGift = 0;
	private int increaseDegree;

	private DebugMenu mDebugMenu;

	/**
	 * Static, so it lives as long as the process: initOnlyOnce runs on the first onCreate only,
	 * not when the activity is recreated.
	 */
	private static boolean mHasInited = false;

	/**
	 * Guards pointclick so only the first tap on the pointer starts the rotation animation.
	 */
	private boolean isFirstClick = true;

	private boolean isfirst = true;
	private int lap;

	private static final long ONE_WHEEL_TIME = 500;
	/**
	 * One hour in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000.
	 */
	private static final long TIME_FOR_GIVING_GIFT = 1 * 60 * 60 * 1000;// 发放礼物间隔时间：1小时

	/**
	 * Candidate full turns for a spin; pointclick picks one with index (int)(Math.random() * 4),
	 * which is 0 to 3.
	 */
	private int laps[] = { 5, 7, 10, 15 };
	/**
	 * Picked in pointclick with index 0 or 1; only its integer division by 360 is used, adding 0
	 * or 1 extra turn of duration.
	 */
	private int angles[] = { 180, 360 };

	/**
	 * Created on the thread that builds the activity, so messages sent from flashLights' Timer
	 * thread and the delayed loading steps run on that thread and may touch views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (lightsOn) {
					lightIv.setVisibility(View.INVISIBLE);
					lightsOn = false;
				} else {
					lightIv.setVisibility(View.VISIBLE);
					lightsOn = true;
				}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Filled by giveGift under keys item1, item2, item3 (0 for kinds not given) and passed to the
	 * gift notice dialog in showNormalGift.
	 */
	HashMap<String, Integer> randomGiftHashMap = new HashMap<String, Integer>();

	public static ImageView video_img;
	public static Dialog dialog3;

	/**
	 * Converts pixels to density-independent units, rounding to nearest by adding 0.5 before
	 * truncating: 301 px at scale 2.0 gives 150.5 + 0.5 = 151.
	 */
	public static int px2dip(float pxValue, float scale) {
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	public void back(View view) {
	}

	@Override
	public void next(View view) {
	}

	/**
	 * 开始游戏
	 * 
	 * @param view
	 */
	public void begin(View view) {
		// The button is disabled while the next screen is launched and this one finishes, then
		// re-enabled. Init.Voice is set true first so onPause does not pause the music during the
		// switch.
		BigGiftBagLayer.getGiftBagLayerObj().is_began_game = true;

		view.setEnabled(false);
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), SelectCar.class);
		startActivity(intent);
		finish();
		view.setEnabled(true);
	}

	private Exchange mExchange = null;

	/**
	 * 礼券兑换
	 * 
	 * @param v
	 */
	public void exchange(View v) {
		// Created lazily on the first tap and reused for later taps while this activity instance
		// lives.
		if (mExchange == null) {
			mExchange = new Exchange(this);
		}
		mExchange.show();
	}

	/**
	 * 退出
	 * 
	 * @param view
	 */
	public void exit(View view) {
		exit();
	}// end exit

	/**
	 * 领取新手礼包
	 * 
	 * @param view
	 */
	public void newPlayer(View view) {
		// Runs only while the new-player flag is set; clearing it, swapping the panels and saving
		// means a second tap, or a later launch after the save, does nothing.
		if (PlayerInfo.mNewPlayerGift) {
			PlayerInfo.mNewPlayerGift = false;
			Toast.makeText(this, "领取成功！", Toast.LENGTH_SHORT).show();
			findViewById(R.id.begin_page).setVisibility(View.VISIBLE);
			findViewById(R.id.new_player_layout).setVisibility(View.GONE);

			Init.save(this);
			Report.mission.onBegin("领取新手礼包");
			Report.mission.onCompleted("领取新手礼包");
		}

	}// end newPlayer

	@Override
	public void onBackPressed() {
		exit();
	}// end onBackPressed

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}// end onCreateOptionsMenu

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}// end onOptionsItemSelected

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Paired with onPause: screens opened from here set Init.Voice true so the music is not
		// paused; on regaining focus, music is restarted if needed and the flag is reset so a real
		// pause will stop it.
		if (hasFocus && PlayerInfo.isVoiceEnable) {
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().start();
			}
			Init.Voice = false;
		}

		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * 呼出设置
	 * 
	 * @param view
	 */
	public void set(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Set.class);
		startActivity(intent);
	}// end set

	/**
	 * 呼出商城
	 * 
	 * @param view
	 */
	@Override
	public void store(View view) {
		view.setEnabled(false);
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Store.class);
		startActivity(intent);
		finish();

		is_MAIN = true;

		view.setEnabled(true);
	}// end store

	/**
	 * 重载父类函数，始终返回false
	 */
	@Override
	protected boolean hasAppProcessDie() {
		return false;
	}// end hasAppProcessDie

	// 活动返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 彻底终止程序
		if (requestCode == 1) {
			// Request code 1 tears down the whole process; other request codes are ignored.
			doExit();
		} // end if
	}// end onActivityResult

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Config3D.debug = false;
		Debug.startProfiling("MainActivity onCreate");
		mProcessLive = true;
		mContext = this;
		pActivity = this;

		super.onCreate(savedInstanceState);

		// Must run after super.onCreate and before initMusic and the layout code, because those
		// read PlayerInfo values that Init.load fills in initOnlyOnce.
		if (!mHasInited) {
			initOnlyOnce();
			mHasInited = true;
		}

		Log.e("PlayerInfo-------------------",
				"PlayerInfo.getItemSpeedUp-------" + PlayerInfo.getItemSpeedUp());
		initMusic();// 初始化音乐

		Log.e("PlayerInfo-------------------",
				"PlayerInfo.getItemSpeedUp-------" + PlayerInfo.getItemSpeedUp());

		Log.e("PlayerInfo-------------------",
				"PlayerInfo.getItemSpeedUp-------" + PlayerInfo.getItemSpeedUp());

		// 让应用程序常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 显示
		if (decode.getNumber() == 0) {
			// The layout is chosen by the number decode.getNumber() returns: zero selects
			// main_activity, anything else main_activity1. Both must contain the view ids looked
			// up below.
			setContentView(R.layout.main_activity);
		} else {
			setContentView(R.layout.main_activity1);
		}
		// These calls use findViewById, so they must follow setContentView. showNormalGift may
		// also open a dialog right away.
		showNewPlayerGift();
		showNormalGift();

		BigGiftBagLayer.initGiftLayerPayAndUmengData(this);

		// 界面动画设置
		playAnimationOfStoreButton();
		playAnimationOfStartGameButton();

		// 报表准备参数
		initReportParams();

		Debug.endProfiling("MainActivity onCreate");
		PluginLoader.loadPlugin(this);
		GameInterface.initializeApp(this);
		// When the gift layer's first_begin flag is set, the wheel loading sequence starts and the
		// flag is cleared, so it runs once while that object keeps the value.
		boolean begin_game = BigGiftBagLayer.getGiftBagLayerObj().first_begin;

		if (begin_game) {
			openZhuanpan();
			BigGiftBagLayer.getGiftBagLayerObj().first_begin = false;
		}
		video_img = findViewById(R.id.video_img);
		// initUUSDK is static, so this report is sent only on the first onCreate of the process.
		if (initUUSDK) {
			NativeBridge.report(3, 60, 30);
			initUUSDK = false;
		}
		EgamePay.init(this);
		PluginLoader.loadPlugin(this);
		Utils.getInstances().initPayContext(pActivity,
				new Utils.UnipayPayResultListener() {

					@Override
					public void PayResult(String paramString1, int paramInt1,
							int paramInt2, String paramString2) {

					}
				});

	}// end onCreate

	public void hidevideo() {

		// Builds the static dialog3 from the video_on layout. The layout is installed after show()
		// so it replaces the dialog's default content, and the window is then sized like the other
		// popups.
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.video_on, null);
		dialog3 = new AlertDialog.Builder(this).create();
		dialog3.show();
		dialog3.getWindow().setContentView(layout);
		Window dialogWindow = dialog3.getWindow();
		WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		dialogWindow.setGravity(Gravity.CENTER);
		// Square side is 4/5 of the shorter screen side: on a 1080 x 1920 display, min is 1080 and
		// both height and width become 864.
		paomalp.height = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
		paomalp.width = Math.min(display.getHeight(), display.getWidth()) * 4 / 5;
		dialog3.getWindow().setAttributes(paomalp);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BigGiftBagLayer.getGiftBagLayerObj().hideDialog();
		// The loading sequence's delayed steps go through mHandler, so none runs on a finished screen.
		mHandler.removeCallbacksAndMessages(null);
	}// end onDestroy

	@Override
	protected void onPause() {
		// 暂停播放背景音乐
		if (!Init.Voice) {
			// Skipped when Init.Voice is true, meaning another screen of the game is being opened
			// and the music should carry on.
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();

		OverrideUMeng.getInstance().onUMengPause();
	}// end onPause

	@Override
	protected void onResume() {

		super.onResume();
		// 如果是新手，则报表Memory Limit
		if (PlayerInfo.mNewPlayerGift) {
			// Runs on every resume while the new-player flag is set, so the memory figure can be
			// sent several times before the gift is claimed.
			reportMemoryLimit();
		}

		OverrideUMeng.getInstance().onUMengResume();

	}// end onResume

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// 添加快捷方式到桌面
	private void addShortcutToDesktop() {
		AndroidUtils.addShortcutToDesktop(this, R.string.app_name,
				R.drawable.icon);
	}// end addShortcutToDesktop

	/**
	 * 彻底退出游戏
	 */
	private void doExit() {
		finish();
		// finish() is called first so the activity is closed before System.exit ends the process.
		System.exit(0);
	}// end doExit

	/**
	 * 结束程序函数
	 */
	private void exit() {
		// Back press and the exit button both only ask the gift layer to open gift 4; the process
		// is not ended here.
		BigGiftBagLayer.getGiftBagLayerObj().openGift(4);
	}// end exit

	/**
	 * 退出确认提示
	 */
	private void exitNotice() {

		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// Minutes since the last recorded login, by integer division: 25 minutes 40 seconds ago
		// gives 25.
		long iret = (nowDate - lastLoginDate) / 1000 / 60;// 分钟

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Shows the minutes left until the hourly gift: 25 minutes since login shows 35. Past an
		// hour the number becomes zero or negative.
		builder.setMessage((60 - iret) + "分钟后再次登录即可获得一份神秘礼物哦！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				AudioPlayer.getSingleton().destroy();
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				// 退出时Save数据
				Init.save(getApplicationContext());

				// With the GAME_BASE fee SDK the process is not ended here; otherwise the app
				// exits after saving.
				if (AppConfig.FEE_SDK != Fee.PaySdkType.GAME_BASE) {
					doExit();
				}

			}
		});

		Dialog d = builder.create();
		d.setCancelable(false);
		d.show();

	}

	/**
	 * 随机发放道具
	 */
	private void giveGift() {
		final Random random = new Random();
		// Picks 1, 2 or 3 item kinds with equal odds, adds the amounts to PlayerInfo and records
		// them in randomGiftHashMap for the notice dialog. Every case gives at least one of each
		// chosen kind and at most 5 in total.
		switch (random.nextInt(3) + 1) {
		case 1:// 一件
			int nume1 = 0, nume2 = 0, nume3 = 0;
			nume1 = random.nextInt(5) + 1;

			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + nume1);

			randomGiftHashMap.put("item1", nume1);
			randomGiftHashMap.put("item2", 0);
			randomGiftHashMap.put("item3", 0);
			break;
		case 2:// 两件
			nume1 = random.nextInt(4) + 1;

			// nume1 is 1 to 4, so the bound 5 - nume1 is at least 1 and the two kinds add up to
			// at most 5. Example: nume1 = 4 gives nume2 = 1, and nume1 = 2 gives nume2 in 1..3.
			nume2 = random.nextInt(Math.max(1, 5 - nume1)) + 1;

			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + nume1);
			PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + nume2);

			randomGiftHashMap.put("item1", nume1);
			randomGiftHashMap.put("item2", nume2);
			randomGiftHashMap.put("item3", 0);
			Log.i("msg", "get item1, nume==" + nume1);
			Log.i("msg", "get item2, nume==" + nume2);
			break;
		case 3:// 三件
			nume1 = random.nextInt(3) + 1;

			// nume1 is 1 to 3, so the bound 4 - nume1 is at least 1 and nume1 + nume2 is at most
			// 4. That leaves 5 - nume2 - nume1 at least 1 for nume3. Example: nume1 = 1, nume2 = 3
			// gives bound 1, so nume3 = 1 and the total is 5.
			nume2 = random.nextInt(5 - nume1 - 1) + 1;

			nume3 = random.nextInt(5 - nume2 - nume1) + 1;

			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + nume1);
			PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + nume2);
			PlayerInfo.setItemMine(PlayerInfo.getItemMine() + nume3);

			randomGiftHashMap.put("item1", nume1);
			randomGiftHashMap.put("item2", nume2);
			randomGiftHashMap.put("item3", nume3);
			break;
		default:
			throw new RuntimeException("随机数错误！");
		}
	}// end giveGift

	/**
	 * 初始化音乐文件
	 */
	private void initMusic() {
		AudioPlayer.createSingleton(this.getApplicationContext());
		// 创建音效播放单例
		SoundPlayer.createSingleton(this.getApplicationContext());
		final SoundPlayer playerSE = SoundPlayer.getSingleton();
		// The sound is added only if not already loaded, so recreating the activity does not add
		// it twice.
		if (!playerSE.hasSound(R.raw.scroller_2d)) {
			playerSE.addSound(R.raw.scroller_2d);// 加载音效
		}

		// 计费SDK为GAME_BASE时保存数据
		if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
			// With the GAME_BASE fee SDK, the loaded data is written back to the save each time
			// the screen is created.
			Init.save(getApplicationContext());
		}

		// 判断是否播放音乐
		if (PlayerInfo.isVoiceEnable) {
			// 播放背景音乐
			if (!AudioPlayer.getSingleton().isPlaying()) {// 没有在播放

				AudioPlayer.getSingleton().play(R.raw.game_2d, true);// 播放音乐
																		// 循环
			}
		} else {
			AudioPlayer.getSingleton().disable();// 如果不允许音乐播放则置此标记位为失败
			SoundPlayer.getSingleton().disableSound();// 同时跟随着音效标记位一同设置为失败
		}

	}// end initMusic

	/***
	 * 初始化操作，理论上只执行一次
	 */
	private void initOnlyOnce() {
		WLog.d("init only once");
		Constant.init(getApplicationContext());
		ExtConfig.init(getApplicationContext());

		// Only logs for a save-less player; the new-player panel itself is driven by
		// PlayerInfo.mNewPlayerGift after Init.load.
		if (isNewPlayer()) {
			WLog.d("new player");
		}

		Init.load(MainActivity.this);

		if (AppConfig.ENABLE_DEBUG_WINDOW) {
			MemProfilingWindow.enable(this, MemProfilingWindow.class);
		}

	}// end initOnlyOnce

	/**
	 * 初始化上报参数
	 */
	private void initReportParams() {
		// Each flag is only ever set to true here, never cleared, so it stays true for the rest of
		// the process once set.
		if (PlayerInfo.mNewPlayerGift) {
			ReportHelper.isNewPlayer = true;
		}
		if (PlayerInfo.Guide) {
			ReportHelper.isFirstRace = true;
		}
	}// end initReportParams

	private boolean isNewPlayer() {
		return !Util.isFileExist("playerData", MainActivity.this); // 存档文件不存在即为新玩家
	}

	/**
	 * 初始化开始游戏按钮的动画
	 */
	private void playAnimationOfStartGameButton() {
		// 按钮组件定义
		ImageView begin_left_out = findViewById(R.id.main_begin_left_out);
		ImageView begin_left_inter = findViewById(R.id.main_begin_left_inter);
		ImageView begin_right_out = findViewById(R.id.main_begin_right_out);
		ImageView begin_right_inter = findViewById(R.id.main_begin_right_inter);
		// 动画定义
		Animation anim_begin_inter = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim_main_begin_inter);
		Animation anim_begin_out = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim_main_begin_out);
		// 播放动画
		begin_left_inter.startAnimation(anim_begin_inter);
		// Inner and outer pieces on the two sides use the two animations crossed over: the left
		// inner and right outer share one, and the right inner and left outer share the other.
		begin_left_out.setAnimation(anim_begin_out);
		begin_right_inter.startAnimation(anim_begin_out);
		begin_right_out.setAnimation(anim_begin_inter);
	}// end playAnimationOfStartGameButton

	/**
	 * 播放商城按钮动画（当前为空）
	 */
	private void playAnimationOfStoreButton() {

	}// end playAnimationOfStoreButton

	/**
	 * 记录最后的登陆时间
	 */
	private void recordLoginDate() {
		PlayerInfo.mLastLoginDate = new Date().getTime();
		Init.save(this);
	}// end recordLoginDate

	/**
	 * 报表当前可用App的可用内存上限
	 */
	private void reportMemoryLimit() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		int limit = am.getMemoryClass();
		String id = "APP内存上限";
		Map<String, Object> desc = Event.create("分布", limit + "");
		Report.event.onEvent(getApplicationContext(), id, desc);
	}

	/**
	 * 根据是否为新手显示新手礼包或开始页面
	 */
	private void showNewPlayerGift() {
		View begin_page = findViewById(R.id.begin_page);
		View playerGift = findViewById(R.id.new_player_layout);
		if (PlayerInfo.mNewPlayerGift) {
			playerGift.setVisibility(View.VISIBLE);
			begin_page.setVisibility(View.GONE);
		} else {
			playerGift.setVisibility(View.GONE);
			begin_page.setVisibility(View.VISIBLE);
		}
	}// end showNewPlayerGift

	/**
	 * 距上次登录满1小时则发放礼物
	 */
	private void showNormalGift() {
		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// A zero timestamp means no login was recorded; it is set to now and saved, which makes
		// the gap below zero, so no gift is given on that launch.
		if (lastLoginDate == 0) {
			lastLoginDate = nowDate;
			PlayerInfo.mLastLoginDate = nowDate;
			recordLoginDate();
		}
		// Example: last login 90 minutes ago gives 5,400,000 ms, which is at least 3,600,000, so a
		// gift is given.
		if (nowDate - lastLoginDate >= TIME_FOR_GIVING_GIFT) {
			// giveGift must run before the builder is made, because the dialog reads
			// randomGiftHashMap. Recording the login right after restarts the one-hour wait.
			giveGift();
			recordLoginDate();
			MyDialogGiftNotice.Builder builder = new MyDialogGiftNotice.Builder(
					this, randomGiftHashMap);
			builder.setGiftGetButton(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getApplicationContext(), "领取成功！",
							Toast.LENGTH_SHORT).show();
				}
			});
			builder.create().show();
		}
	}// end showNormalGift

	/**
	 * 开始转动转盘
	 * 
	 * @param view
	 */

	public void pointclick(View view) {

		final SharedPreferences sharedPreferences = getSharedPreferences(
				"share", MODE_PRIVATE);

		// 得到是否是第一次运行
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);

		// 设置为已经运行过
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		if (isFirstRun) {// 第一次
			Log.e("debug", "第一次运行");

			// The first run on this device always lands on the +180 offset and sets bFreeGift to
			// 1; the stored flag is committed so later taps take the random branch.
			lap = laps[(int) (Math.random() * 4)];
			increaseDegree = (lap * 360) + 180;

			editor.putBoolean("isFirstRun", false);
			editor.commit();
			bFreeGift = 1;
		} else {// 不是第一次
			// roll is 0 to 99, so values 0 to 29 (30 in 100) give the +180 offset with bFreeGift
			// 1. The rest stop at +120 with bFreeGift 0. Example: lap 10 gives 3780 or 3720
			// degrees.
			int roll = (int) (Math.random() * 100);
			if (30 > roll) {
				lap = laps[(int) (Math.random() * 4)];
				increaseDegree = (lap * 360) + 180;
				bFreeGift = 1;
			} else {
				lap = laps[(int) (Math.random() * 4)];
				increaseDegree = (lap * 360) + 120;
				bFreeGift = 0;
			}
			Log.e("isFirstRun", "==" + isFirstRun);
		}
		// Chooses 180 or 360; below, 180 / 360 is 0 and 360 / 360 is 1 in integer division.
		int angle = angles[(int) (Math.random() * 2)];

		// new RotateAnimation(float fromDegrees, float toDegrees, int
		// pivotXType,
		// float pivotXValue, int pivotYType, float pivotYValue)
		// 参数说明:
		// fromDegrees 　　动画开始的角度
		// toDegrees 　　 　动画结束的角度
		// pivotXType 　　　动画在X轴相对于物件位置类型
		// pivotXValue 　　 动画相对于物件的X坐标的开始位置
		// pivotYType 　　 动画在Y轴相对于物件位置类型
		// pivotYValue　 　动画相对于物件的Y坐标的开始位置

		Animation rotateAnimation = new RotateAnimation(startDegree,
				startDegree + increaseDegree, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Duration is 500 ms per turn plus the extra turn: lap 7 with angle 360 gives 500 * (7 +
		// 1) = 4000 ms; with angle 180 it gives 3500 ms.
		long time = ONE_WHEEL_TIME * (lap + angle / 360);
		rotateAnimation.setDuration(time);
		// 动画停留在什么位置 true 保留停止后的位置 ,false 回到开始的位置
		rotateAnimation.setFillAfter(true);
		// 动画的速率
		rotateAnimation.setInterpolator(this,
				android.R.anim.accelerate_decelerate_interpolator);
		rotateAnimation.setAnimationListener(wheelRotateListener);
		// pointIv is only assigned in openZhuanpan, so the spin depends on that dialog having been
		// opened. The first-run preference and bFreeGift are still updated on later taps, but no
		// new spin starts.
		if (isFirstClick) {
			isFirstClick = false;
			pointIv.startAnimation(rotateAnimation);
		}

	}

	private Animation.AnimationListener wheelRotateListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			// Runs once the spin stops. It waits a second, closes the wheel dialog held in dialog,
			// then shows three popups in turn from the libao layout; each is non-cancelable and
			// advances only when its linquiv image is tapped.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 动画结束的时候调用
			dialog.dismiss();
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
					mContext).inflate(R.layout.libao, null);
			final Dialog dialogs = new AlertDialog.Builder(mContext).create();
			dialogs.show();
			dialogs.getWindow().setContentView(layout);
			dialogs.setCancelable(false);
			ImageView imageView = layout.findViewById(R.id.linquiv);
			Window dialogWindow = dialogs.getWindow();
			WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();

			WindowManager windowManager = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			dialogWindow.setGravity(Gravity.CENTER);
			// Same sizing as hidevideo: a square 4/5 of the shorter screen side.
			paomalp.height = Math.min(display.getHeight(), display.getWidth())
					* 4 / 5;
			paomalp.width = Math.min(display.getHeight(), display.getWidth())
					* 4 / 5;
			dialogs.getWindow().setAttributes(paomalp);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogs.dismiss();
					// The wheel's bFreeGift result is handed over when leaving the first popup,
					// before the second is built.
					BigGiftBagLayer.getGiftBagLayerObj().GetFreeGift(
							pActivity, bFreeGift);
					RelativeLayout layout = (RelativeLayout) LayoutInflater
							.from(mContext).inflate(R.layout.libao, null);
					final Dialog dialogs1 = new AlertDialog.Builder(mContext)
							.create();
					dialogs1.show();
					dialogs1.getWindow().setContentView(layout);
					dialogs1.setCancelable(false);
					ImageView image2 = layout.findViewById(R.id.secondiv);
					image2.setImageResource(R.drawable.three);

					ImageView imageView = layout.findViewById(R.id.linquiv);
					imageView.setImageResource(R.drawable.xiayibu);
					Window dialogWindow = dialogs1.getWindow();
					WindowManager.LayoutParams paomalp = dialogWindow
							.getAttributes();

					WindowManager windowManager = (WindowManager) mContext
							.getSystemService(Context.WINDOW_SERVICE);
					Display display = windowManager.getDefaultDisplay();
					dialogWindow.setGravity(Gravity.CENTER);
					paomalp.height = Math.min(display.getHeight(),
							display.getWidth()) * 4 / 5;
					paomalp.width = Math.min(display.getHeight(),
							display.getWidth()) * 4 / 5;
					dialogs1.getWindow().setAttributes(paomalp);
					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogs1.dismiss();
							RelativeLayout layout = (RelativeLayout) LayoutInflater
									.from(mContext).inflate(R.layout.libao,
											null);
							final Dialog dialogs2 = new AlertDialog.Builder(
									mContext).create();
							dialogs2.show();
							dialogs2.getWindow().setContentView(layout);
							dialogs2.setCancelable(false);
							ImageView image3 = layout.findViewById(R.id.secondiv);
							image3.setImageResource(R.drawable.four);

							ImageView imageView = layout.findViewById(R.id.linquiv);
							imageView.setImageResource(R.drawable.zhidao);
							Window dialogWindow = dialogs2.getWindow();
							WindowManager.LayoutParams paomalp = dialogWindow
									.getAttributes();

							WindowManager windowManager = (WindowManager) mContext
									.getSystemService(Context.WINDOW_SERVICE);
							Display display = windowManager
									.getDefaultDisplay();
							dialogWindow.setGravity(Gravity.CENTER);
							paomalp.height = Math.min(display.getHeight(),
									display.getWidth()) * 4 / 5;
							paomalp.width = Math.min(display.getHeight(),
									display.getWidth()) * 4 / 5;
							dialogs2.getWindow().setAttributes(paomalp);
							imageView.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dialogs2.dismiss();
									// After the last popup the gift layer's loading gift is shown
									// only when its static nnNumber is non-zero.
									if (BigGiftBagLayer.nnNumber != 0) {
										BigGiftBagLayer.getGiftBagLayerObj()
												.showLoadingGift(pActivity, 2);
									}

								}
							});

						}
					});

				}
			});

		}// end onAnimationEnd
	};// end wheelRotateListener

	/**
	 * 打开转盘加载对话框，7秒后切换内容
	 */
	public void openZhuanpan() {
		// Starts the timed sequence: this full-screen dialog shows the loading layout for 7 s,
		// then hideDialog swaps it to freeloading for 3 s, then hideJianKangDialog closes it,
		// about 10 s in all. Its size is copied from this activity's window attributes and set to
		// the display's full width and height.
		dialog2 = new AlertDialog.Builder(this).create();
		dialog2.show();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.height = d.getHeight();
		p.width = d.getWidth();
		dialog2.getWindow().setAttributes(p);
		dialog2.setContentView(R.layout.loading);
		// Saves the pointer view for pointclick and also stores the same dialog in dialog, which
		// the wheel listener dismisses when a spin ends.
		pointIv = dialog2.findViewById(R.id.pointer);
		dialog = dialog2;
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				hideDialog();
			}
		};
		// Posted through mHandler so onDestroy's removal of callbacks can cancel the remaining
		// steps.
		mHandler.postDelayed(runnable, 7000);
	}// end openZhuanpan

	/**
	 * 切换为免费加载页面，3秒后关闭
	 */
	public void hideDialog() {
		// Depends on openZhuanpan having created dialog2; it replaces the layout, so views looked
		// up from the old layout, such as pointIv, are no longer shown.
		dialog2.setContentView(R.layout.freeloading);
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				hideJianKangDialog();
			}
		};
		// Second delayed step; 3 s after the swap the dialog is closed and the gift popups begin.
		mHandler.postDelayed(runnable, 3000);
	}// end hideDialog

	/**
	 * 关闭加载对话框并依次显示礼包对话框
	 */
	public void hideJianKangDialog() {
		// Ends the loading dialog, then, if the first entry of decode.getSdkOpenNumber() is true,
		// calls NativeBridge.start() before the gift popups.
		dialog2.dismiss();
		if (decode.getSdkOpenNumber()[0]) {
			NativeBridge.start();
			Log.e("插屏展示", "111111111111111111");
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
				mContext).inflate(R.layout.libao, null);
		final Dialog dialogs = new AlertDialog.Builder(mContext).create();
		dialogs.show();
		dialogs.getWindow().setContentView(layout);
		dialogs.setCancelable(false);
		ImageView imageView = layout.findViewById(R.id.linquiv);
		Window dialogWindow = dialogs.getWindow();
		WindowManager.LayoutParams paomalp = dialogWindow.getAttributes();

		WindowManager windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		dialogWindow.setGravity(Gravity.CENTER);
		paomalp.height = Math.min(display.getHeight(), display.getWidth())
				* 4 / 5;
		paomalp.width = Math.min(display.getHeight(), display.getWidth())
				* 4 / 5;
		dialogs.getWindow().setAttributes(paomalp);
		// Same three-popup chain as at the end of a wheel spin: the first tap grants the free gift
		// with the current bFreeGift (0 unless a spin has set it), and the others advance through
		// the three and four images.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogs.dismiss();
				BigGiftBagLayer.getGiftBagLayerObj().GetFreeGift(pActivity,
						bFreeGift);
				RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
						mContext).inflate(R.layout.libao, null);
				final Dialog dialogs1 = new AlertDialog.Builder(mContext)
						.create();
				dialogs1.show();
				dialogs1.getWindow().setContentView(layout);
				dialogs1.setCancelable(false);
				ImageView image2 = layout.findViewById(R.id.secondiv);
				image2.setImageResource(R.drawable.three);

				ImageView imageView = layout.findViewById(R.id.linquiv);
				imageView.setImageResource(R.drawable.xiayibu);
				Window dialogWindow = dialogs1.getWindow();
				WindowManager.LayoutParams paomalp = dialogWindow
						.getAttributes();

				WindowManager windowManager = (WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				dialogWindow.setGravity(Gravity.CENTER);
				paomalp.height = Math.min(display.getHeight(),
						display.getWidth()) * 4 / 5;
				paomalp.width = Math.min(display.getHeight(),
						display.getWidth()) * 4 / 5;
				dialogs1.getWindow().setAttributes(paomalp);
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogs1.dismiss();
						RelativeLayout layout = (RelativeLayout) LayoutInflater
								.from(mContext).inflate(R.layout.libao, null);
						final Dialog dialogs2 = new AlertDialog.Builder(
								mContext).create();
						dialogs2.show();
						dialogs2.getWindow().setContentView(layout);
						dialogs2.setCancelable(false);
						ImageView image3 = layout.findViewById(R.id.secondiv);
						image3.setImageResource(R.drawable.four);

						ImageView imageView = layout.findViewById(R.id.linquiv);
						imageView.setImageResource(R.drawable.zhidao);
						Window dialogWindow = dialogs2.getWindow();
						WindowManager.LayoutParams paomalp = dialogWindow
								.getAttributes();

						WindowManager windowManager = (WindowManager) mContext
								.getSystemService(Context.WINDOW_SERVICE);
						Display display = windowManager.getDefaultDisplay();
						dialogWindow.setGravity(Gravity.CENTER);
						paomalp.height = Math.min(display.getHeight(),
								display.getWidth()) * 4 / 5;
						paomalp.width = Math.min(display.getHeight(),
								display.getWidth()) * 4 / 5;
						dialogs2.getWindow().setAttributes(paomalp);
						imageView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialogs2.dismiss();
								Log.e("BigGiftBagLayer.nnNumber",
										"BigGiftBagLayer.nnNumber==="
												+ BigGiftBagLayer.nnNumber);
								// As in the wheel chain, the loading gift appears only when
								// nnNumber is non-zero; the value is logged first.
								if (BigGiftBagLayer.nnNumber != 0) {
									BigGiftBagLayer.getGiftBagLayerObj()
											.showLoadingGift(pActivity, 2);
								}

							}
						});

					}
				});

			}
		});
	}// end hideJianKangDialog

	// 闪灯
	private void flashLights() {

		// The Timer runs on its own thread, so it only sends message 0 and leaves the view change
		// to mHandler on the main thread. It repeats every 500 ms with no initial delay, which
		// blinks the light once per second.
		Timer timer = new Timer();
		TimerTask tt = new TimerTask() {

			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		// 开始计时，第三个参数是计时间隔
		timer.schedule(tt, 0l, 500);
	}// end flashLights

	/**
	 * Static and cleared after the report in onCreate, so that report is made at most once per
	 * process.
	 */
	public static boolean initUUSDK = true;
	public static String SpotId = "YOUR_SPOT_ID";
	public static String VideoId = "YOUR_VIDEO_ID";
	public static String tipText = "hahahahahahahahaha";

}
