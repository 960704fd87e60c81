/*
 * Settings screen with a single voice switch bound to PlayerInfo.isVoiceEnable. Each toggle saves
 * the player file at once. Turning the switch on plays the game_2d track in a loop; turning it off
 * releases the music player and pauses every sound stream.
 */
package com.belletra.jsbc.view2d.set;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.yataiz.jingsu.m4399.R;

/**
 * 设置界面
 * 
 */
public class Set extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);

		CompoundButton voice = findViewById(R.id.voice);
		// The state is set before the listener is attached, so showing the saved value does not
		// trigger a save or start playback.
		voice.setChecked(PlayerInfo.isVoiceEnable);
		voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				PlayerInfo.isVoiceEnable = isChecked;
				Init.save(Set.this);
				if (isChecked) {
					// Relies on the AudioPlayer and SoundPlayer singletons having been created
					// earlier, because getSingleton returns null otherwise.
					AudioPlayer.getSingleton().play(R.raw.game_2d, true);
				} else {
					AudioPlayer.getSingleton().disable();
					SoundPlayer.getSingleton().disableSound();
				}
			}
		});
	}// end onCreate

}
