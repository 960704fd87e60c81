// Stand-in for the channel's gift-bag pay layer: each offer is a plain dialog and nothing is
// paid; offer 4 is the exit, and closing its dialog finishes the kept activity.
package org.mf.lb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class BigGiftBagLayer {

	private static final int EXIT = 4;
	private static final BigGiftBagLayer INSTANCE = new BigGiftBagLayer();
	private static Activity mActivity;

	// paid offers shown after loading: 0 unless a test sets it
	public static int nnNumber = 0;

	public boolean is_began_game = false;
	public boolean first_begin = true;

	private Dialog mDialog;

	public static BigGiftBagLayer getGiftBagLayerObj() {
		return INSTANCE;
	}

	public static void initGiftLayerPayAndUmengData(Activity activity) {
		mActivity = activity;
	}

	public void openGift(int id) {
		showLoadingGift(mActivity, id);
	}

	public void GetFreeGift(Activity activity, int bFreeGift) {
		Toast.makeText(activity, bFreeGift == 1 ? "获得免费礼包！" : "没有抽中免费礼包",
				Toast.LENGTH_SHORT).show();
	}

	public void showLoadingGift(final Activity activity, final int id) {
		hideDialog();
		mDialog = new AlertDialog.Builder(activity)
				.setMessage(id == EXIT ? "退出游戏？" : "礼包 " + id + "（未支付）")
				.setPositiveButton(android.R.string.ok, null).create();
		if (id == EXIT) {
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					activity.finish();
				}
			});
		}
		mDialog.show();
	}

	public void hideDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

}
