/*
 * Tests MainActivity as a user reaches it, opening it through the launcher entry after a fresh
 * process reset. They drive real clicks, advance the main looper to play out timed loading, and
 * read dialogs, toasts, started intents and "Report" log lines through Robolectric shadows. Player
 * state is checked in PlayerInfo and by reloading the saved file with Init.load.
 */
package com.belletra.jsbc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.store.Store;
import com.yataiz.jingsu.m4399.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mf.lb.BigGiftBagLayer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 主界面的各项功能，经由启动项打开
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs before each test, so static state left by one test never reaches the next.
	 */
	@Before
	public void newProcess() throws Exception {
		Launch.newProcess();
	}

	private static MainActivity main() throws Exception {
		// The cast fails if the launcher entry is not MainActivity.
		return (MainActivity) Launch.launcher().get();
	}

	private static void click(Activity activity, int text) {
		// Resolves the string resource first, so the match uses the text the user actually sees.
		Launch.click(activity.getWindow().getDecorView(), activity.getString(text));
	}

	private static void click(Dialog dialog, int id) {
		// Looks up by id and throws if the dialog has no such view.
		dialog.findViewById(id).performClick();
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the next start intent recorded for the activity; an empty record gives null and
		// the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the recorded intent passes any extras on to the new screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startShowsBeginPageAndPlaysMusicThenTheLoadingSequence() throws Exception {
		// With the new-player gift already claimed, the begin page is shown instead of the gift
		// layout.
		PlayerInfo.mNewPlayerGift = false;
		MainActivity main = main();
		assertEquals(View.VISIBLE, main.findViewById(R.id.begin_page).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.new_player_layout).getVisibility());
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		// The first dialog holds the pointer view, so loading starts with the wheel.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pointer));

		// Ten seconds covers the whole loading sequence, after which the gift dialog with the
		// linquiv button is showing.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		Dialog libao = ShadowDialog.getLatestDialog();
		assertTrue(libao.isShowing());
		assertNotNull(libao.findViewById(R.id.linquiv));

		// 同一进程再次打开不再加载
		main();
		// The latest dialog is still the same object, so the second launch opened no new one.
		assertEquals(libao, ShadowDialog.getLatestDialog());
	}

	@Test
	public void wheelSpinsToTheFreeGiftOnFirstRunThenThreeGiftDialogs() throws Exception {
		MainActivity main = main();
		Dialog wheel = ShadowDialog.getLatestDialog();
		View pointer = wheel.findViewById(R.id.pointer);
		// Clicking the pointer must start an animation and record isFirstRun as false in the
		// "share" preferences.
		pointer.performClick();
		assertNotNull(pointer.getAnimation());
		assertFalse(main.getSharedPreferences("share", 0).getBoolean("isFirstRun", true));

		// Polls at most 20 times 500 ms, 10 seconds in all, and stops as soon as the wheel closes.
		for (int i = 0; i < 20 && wheel.isShowing(); i++) {
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
		assertFalse(wheel.isShowing());
		// Three gift dialogs follow one another; the first claim toasts the free gift, and
		// claiming the third closes it.
		click(ShadowDialog.getLatestDialog(), R.id.linquiv);
		assertEquals("获得免费礼包！", ShadowToast.getTextOfLatestToast());
		click(ShadowDialog.getLatestDialog(), R.id.linquiv);
		Dialog last = ShadowDialog.getLatestDialog();
		click(last, R.id.linquiv);
		assertFalse(last.isShowing());
	}

	@Test
	public void newPlayerClaimsTheGiftOnce() throws Exception {
		MainActivity main = main();
		// A new player sees the gift layout, and the begin page stays hidden until the gift is
		// claimed.
		assertEquals(View.GONE, main.findViewById(R.id.begin_page).getVisibility());
		View gift = ((ViewGroup) main.findViewById(R.id.new_player_layout)).getChildAt(0);
		gift.performClick();
		// The second click must not grant again, so exactly one toast appears.
		gift.performClick();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.begin_page).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.new_player_layout).getVisibility());

		// Setting the flag back and reloading proves the claim was written to the player file.
		PlayerInfo.mNewPlayerGift = true;
		Init.load(main);
		assertFalse(PlayerInfo.mNewPlayerGift);
		// Two "Report" lines mention the claim even though it happened once.
		assertEquals(2, ShadowLog.getLogsForTag("Report").stream()
				.filter(log -> log.msg.contains("领取新手礼包")).count());
	}

	private static int items() {
		// Sum of the three item counts.
		return PlayerInfo.getItemSpeedUp() + PlayerInfo.getItemMissile() + PlayerInfo.getItemMine();
	}

	@Test
	public void hourlyGiftAnHourAfterTheLastLoginOnly() throws Exception {
		// The hourly gift is checked with first_begin cleared.
		BigGiftBagLayer.getGiftBagLayerObj().first_begin = false;
		// Two hours back is 2 × 60 × 60 × 1000 = 7200000 ms, past the one-hour mark.
		PlayerInfo.mLastLoginDate = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
		main();
		// The hourly gift grants between 1 and 5 items in total.
		assertTrue(items() >= 1 && items() <= 5);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The shown message must match the granted counts in MyDialogGiftNotice's format.
		assertEquals("加速 ×" + PlayerInfo.getItemSpeedUp() + "\n导弹 ×" + PlayerInfo.getItemMissile()
				+ "\n地雷 ×" + PlayerInfo.getItemMine(),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		// The grant resets the last login to now, within a minute.
		assertTrue(System.currentTimeMillis() - PlayerInfo.mLastLoginDate < 60 * 1000);

		// Ten minutes back is 600000 ms, under an hour, so there is no gift and the stored date
		// stays untouched.
		long tenMinutesBack = System.currentTimeMillis() - 10 * 60 * 1000;
		PlayerInfo.mLastLoginDate = tenMinutesBack;
		int before = items();
		main();
		assertEquals(before, items());
		assertEquals(tenMinutesBack, PlayerInfo.mLastLoginDate);
	}

	@Test
	public void beginOpensSelectCarWhoseBackReturns() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launcher();
		MainActivity main = (MainActivity) controller.get();
		Dialog wheel = ShadowDialog.getLatestDialog();
		// Claims the new-player gift so the begin button is shown, then presses it.
		click(main, R.string.new_player);
		click(main, R.string.begin);
		assertTrue(main.isFinishing());
		// 加载过程未完就离开，结束后不再弹出对话框
		controller.destroy();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(wheel, ShadowDialog.getLatestDialog());
		assertTrue(BigGiftBagLayer.getGiftBagLayerObj().is_began_game);
		SelectCar selectCar = next(main, SelectCar.class);
		// SelectCar's back must start MainActivity and finish.
		click(selectCar, R.string.back);
		next(selectCar, MainActivity.class);
		assertTrue(selectCar.isFinishing());
	}

	@Test
	public void exchangeRefusesEmptyAndUsedCodes() throws Exception {
		PlayerInfo.mNewPlayerGift = false;
		MainActivity main = main();
		// Three attempts with their expected toasts: empty input, a code expected to be accepted,
		// then the same code again.
		String[] answers = { "", "JSBC2026", "JSBC2026" };
		String[] toasts = { "请输入兑换码", "兑换成功！", "兑换码无效" };
		for (int i = 0; i < answers.length; i++) {
			click(main, R.string.exchange);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) Launch.find(dialog.getWindow().getDecorView(), view -> view instanceof EditText))
					.setText(answers[i]);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Runs queued main-thread work before the toast is read.
			ShadowLooper.idleMainLooper();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// Mines stay at 0 after the empty attempt and reach ITEM_COUNT (3) after the first
			// success; a reused code adds nothing.
			assertEquals(i == 0 ? 0 : 3, PlayerInfo.getItemMine());
		}
		// Clearing one count and reloading shows Exchange saved the player file.
		PlayerInfo.setItemSpeedUp(0);
		Init.load(main);
		assertEquals(3, PlayerInfo.getItemSpeedUp());
	}

	@Test
	public void exitButtonAndBackKeyHandExitToTheGiftLayer() throws Exception {
		PlayerInfo.mNewPlayerGift = false;
		MainActivity main = main();
		click(main, R.string.exit);
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		// Confirming the exit dialog finishes the main screen.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());

		main = main();
		// The back key only opens a dialog and leaves the screen running.
		main.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void setKeepsMusicAndItsVoiceSwitchSavesAndStopsOrStartsIt() throws Exception {
		PlayerInfo.mNewPlayerGift = false;
		ActivityController<? extends Activity> controller = Launch.launcher();
		click(controller.get(), R.string.set);
		// Leaving main for settings must keep the music playing.
		controller.pause();
		assertTrue(AudioPlayer.getSingleton().isPlaying());

		CompoundButton voice = next(controller.get(), Set.class).findViewById(R.id.voice);
		// Turning voice off stops the music, and reloading shows false was saved.
		voice.performClick();
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		PlayerInfo.isVoiceEnable = true;
		Init.load(voice.getContext());
		assertFalse(PlayerInfo.isVoiceEnable);
		// Turning voice back on restarts the music.
		voice.performClick();
		assertTrue(AudioPlayer.getSingleton().isPlaying());
	}

	@Test
	public void storeOpensWithIsMainAndItsBackReturns() throws Exception {
		PlayerInfo.mNewPlayerGift = false;
		MainActivity main = main();
		click(main, R.string.store);
		// Opening the store sets is_MAIN and finishes main, so the store's back must restart it
		// and clear the flag.
		assertTrue(MainActivity.is_MAIN);
		assertTrue(main.isFinishing());
		Store store = next(main, Store.class);
		click(store, R.string.back);
		next(store, MainActivity.class);
		assertFalse(MainActivity.is_MAIN);
	}

	@Test
	public void musicPausesOnLeavingResumesOnFocusAndStaysOffWithoutVoice() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launcher();
		// Pausing main stops the music, and regaining window focus starts it again.
		controller.pause();
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		controller.get().onWindowFocusChanged(true);
		assertTrue(AudioPlayer.getSingleton().isPlaying());

		// With voice off, focus on a newly launched main screen must leave the music stopped.
		PlayerInfo.isVoiceEnable = false;
		main().onWindowFocusChanged(true);
		assertFalse(AudioPlayer.getSingleton().isPlaying());
	}

	@Test
	public void saveAndLoadEveryPlayerValue() throws Exception {
		MainActivity main = main();
		// Deleting the file means load returns early, so the new-player default stays true.
		assertTrue(main.deleteFile("playerData"));
		Init.load(main);
		assertTrue(PlayerInfo.mNewPlayerGift);

		// Every value is set away from its default, so a field skipped by save or load would show
		// up.
		PlayerInfo.mNewPlayerGift = false;
		PlayerInfo.isVoiceEnable = false;
		PlayerInfo.mLastLoginDate = 1234;
		PlayerInfo.Guide = false;
		PlayerInfo.setItemSpeedUp(1);
		PlayerInfo.setItemMissile(2);
		PlayerInfo.setItemMine(3);
		Init.save(main);
		// Resets every field to its default, so only the file can restore them.
		Launch.newProcess();
		Init.load(main);
		assertFalse(PlayerInfo.mNewPlayerGift || PlayerInfo.isVoiceEnable || PlayerInfo.Guide);
		assertEquals(1234, PlayerInfo.mLastLoginDate);
		// 1 × 100 + 2 × 10 + 3 = 123 checks all three counts in one comparison.
		assertEquals(123, PlayerInfo.getItemSpeedUp() * 100 + PlayerInfo.getItemMissile() * 10
				+ PlayerInfo.getItemMine());
	}

	@Test
	public void screenAfterProcessDeathGoesBackToMain() throws Exception {
		// Built directly while mProcessLive is false, SelectCar is treated as restored after
		// process death, so it finishes and starts MainActivity.
		SelectCar restored = Robolectric.buildActivity(SelectCar.class).setup().get();
		assertTrue(restored.isFinishing());
		next(restored, MainActivity.class);

		// After main has run, nothing is redirected and SelectCar stays open.
		MainActivity main = main();
		assertFalse(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(Robolectric.buildActivity(SelectCar.class).setup().get().isFinishing());
	}

	@Test
	public void hidevideoMemoryReportAndPx2dip() throws Exception {
		MainActivity main = main();
		main.hidevideo();
		int side = Math.min(main.getWindowManager().getDefaultDisplay().getWidth(),
				main.getWindowManager().getDefaultDisplay().getHeight()) * 4 / 5;
		assertTrue(MainActivity.dialog3.isShowing());
		assertEquals(side, MainActivity.dialog3.getWindow().getAttributes().width);
		assertEquals(side, MainActivity.dialog3.getWindow().getAttributes().height);
		// The first "Report" line records the app's memory limit.
		assertTrue(ShadowLog.getLogsForTag("Report").get(0).msg.contains("APP内存上限"));
		// Rounding is half-up: 301 / 2 = 150.5 gives 151, while 300.9 / 2 = 150.45 gives 150.
		assertEquals(151, MainActivity.px2dip(301, 2));
		assertEquals(150, MainActivity.px2dip(300.9f, 2));
	}

	@Test
	public void decodeSwitchPicksTheSecondLayoutWithTheSameButtons() throws Exception {
		// decode.number=1 selects the second layout, whose content root is a LinearLayout, and
		// begin must still open SelectCar.
		System.setProperty("decode.number", "1");
		try {
			PlayerInfo.mNewPlayerGift = false;
			MainActivity main = main();
			ViewGroup content = main.findViewById(android.R.id.content);
			assertTrue(content.getChildAt(0) instanceof LinearLayout);
			click(main, R.string.begin);
			next(main, SelectCar.class);
		} finally {
			// Cleared in finally, so the other tests get the default layout even when this one
			// fails.
			System.clearProperty("decode.number");
		}
	}
}
