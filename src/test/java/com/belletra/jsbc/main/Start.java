/*
 * Runs the app headless with native graphics, starting from a fresh process and the launcher
 * entry. It prints whether music plays, then prints the shown buttons and the latest dialog's
 * views at each loading stage and after the new-player gift is claimed. Finally it draws the
 * window into a bitmap and saves it as target/start.png.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import com.belletra.f3d.audio.AudioPlayer;
import com.yataiz.jingsu.m4399.R;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 启动：mvn test -Dtest=Start
 * 
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Launch.newProcess();
		Activity main = Launch.launcher().get();
		System.out.println("music playing: " + AudioPlayer.getSingleton().isPlaying());
		// 首次启动的加载：转盘7秒，第二张图3秒，然后是礼包对话框
		show(main);
		// The looper clock is advanced in virtual time, so these waits do not slow the run.
		ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
		show(main);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		show(main);

		// 领取新手礼包后显示主界面的按钮
		Launch.click(main.getWindow().getDecorView(), main.getString(R.string.new_player));
		ShadowLooper.idleMainLooper();
		show(main);

		View screen = main.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size and is drawn in software from the view
		// tree.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}// end start

	/**
	 * 打印显示着的按钮和对话框
	 */
	private static void show(Activity main) {
		StringBuilder buttons = new StringBuilder("buttons:");
		// find serves only as a walker here: the predicate always returns false, so every shown
		// view is visited and the text of each shown Button is collected.
		Launch.find(main.getWindow().getDecorView(), view -> {
			if (view instanceof Button) {
				buttons.append(" [").append(((Button) view).getText()).append(']');
			}
			return false;
		});
		System.out.println(buttons);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog can be null, or a dialog that has already closed, and neither is
		// printed.
		if (dialog != null && dialog.isShowing()) {
			StringBuilder views = new StringBuilder("dialog:");
			Launch.find(dialog.getWindow().getDecorView(), view -> {
				// Only ids whose top byte is 0x7f are kept, because Android gives the app's own
				// resources that package byte; getResourceEntryName then prints the names from the
				// layout.
				if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
					views.append(' ').append(main.getResources().getResourceEntryName(view.getId()));
				}
				return false;
			});
			System.out.println(views);
		}
	}// end show

}
