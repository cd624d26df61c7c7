/*
 * Options screen that flips the `sound_on` and `vibro_on` preferences, both true by default. Each
 * button's background shows the current value, and every click is written back with commit().
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class OptionsActivity extends Activity implements View.OnClickListener {
	
	private boolean soundOn;
	private boolean vibOn;
	private SoundManager manager;
	private AdSupport ads;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);
		SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(this);
		this.soundOn = options.getBoolean("sound_on", true);
		this.vibOn = options.getBoolean("vibro_on", true);
		Button sound = (Button) findViewById(R.id.sound);
		sound.setOnClickListener(this);
		// Only the off state is set here, so the layout's own background stands for on.
		if (!soundOn)
			sound.setBackgroundResource(R.drawable.sound_off);
		Button vibro = (Button) findViewById(R.id.vibro);
		vibro.setOnClickListener(this);
		if (!vibOn)
			vibro.setBackgroundResource(R.drawable.vibro_off);
	    ads = new AdSupport(this, R.id.adContainer1);
	    ads.getAds();
	}
	
	@Override
	protected void onDestroy(){
		if (manager != null){
			manager.clear();
			manager = null;
		}
		if (ads != null){
			ads.clear();
			ads = null;
		}
		super.onDestroy();
	}

	public void onClick(View v) {
		// The check uses the value from before the toggle, so turning sound off still clicks, and
		// turning it on is silent.
		if(soundOn){
			manager.playSound(SoundManager.PUSH);
		};
		SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = options.edit();
		Button key;
		switch (v.getId()){
			case (R.id.sound):
				soundOn = !soundOn;
				editor.putBoolean("sound_on", soundOn);
				key = (Button) findViewById(R.id.sound);
				if (soundOn)
					key.setBackgroundResource(R.drawable.sound_on);
					else
						key.setBackgroundResource(R.drawable.sound_off);
				break;
			case (R.id.vibro):
				vibOn = !vibOn;
				editor.putBoolean("vibro_on", vibOn);
				key = (Button) findViewById(R.id.vibro);
				if (vibOn)
					key.setBackgroundResource(R.drawable.vibro_on);
					else
						key.setBackgroundResource(R.drawable.vibro_off);
				break;
		}
		// commit() writes synchronously and runs on every click, including clicks that change
		// nothing.
		editor.commit();

	}

}
