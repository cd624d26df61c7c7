/*
 * Shows the result screen after a game. It reads the score passed as the SCORE extra, stores it as
 * the current location's best if higher, and may unlock the next location. It also loads an ad,
 * and its two buttons either return to the menu or post the score to the location's OpenFeint
 * leaderboard. Clicks are ignored until a timer sets ready 1500 ms after creation, and onDestroy
 * cancels that timer and releases the sound manager and the ad.
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.Timer;
import java.util.TimerTask;

public class EndActivity extends Activity implements View.OnClickListener {

	private String leaderboardId;
	private SoundManager manager;
	private long score;
	private boolean soundOn;
	private boolean ready;
	private AdSupport ads;
	
	private Timer rTimer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.end);

		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras; a missing SCORE key reads as 0.
		score = bundle.getLong("SCORE");
		
		manager = new SoundManager(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		Button click = (Button) findViewById(R.id.back_to_menu);
		click.setOnClickListener(this);
		
		click = (Button) findViewById(R.id.post);
		click.setOnClickListener(this);
		
		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/badaboom.ttf");
		Resources res = getResources();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		
		soundOn = settings.getBoolean("sound_on", true);
		
		String total = res.getString(R.string.total);
		int levelIndex = settings.getInt("location", 0);
		// Bests are kept per location under keys such as location_2_best; a higher score
		// overwrites the best and swaps the heading to the high-score text.
		long prevBest = settings.getLong("location_" + levelIndex + "_best", 0);
		
		if (score > prevBest){
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong("location_" + levelIndex + "_best", score);
			editor.commit();
			total = res.getString(R.string.high_score);
		}

		TextView text = (TextView) findViewById(R.id.total);
		text.setTypeface(font);

		boolean open = false;
		// Unlocking happens only from the highest unlocked location below 3: for example, at
		// location 1 with max_level 1, a score of 18000 or more raises max_level to 2.
		if (levelIndex < 3){
			int maxLevel = settings.getInt("max_level", 0);
			if (levelIndex == maxLevel){
				long nextLimit = getLevelLimit(levelIndex);
				if (score >= nextLimit){
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("max_level", maxLevel + 1);
					editor.commit();
					open = true;
				}
			}
		}
		
		text.setText(total + " " + score + (open ? "\n"
				+ res.getString(R.string.level_open) : ""));
		
		// Buttons react only after a short delay
		rTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				ready = true;
			}
		}, 1500);
		
		ads = new AdSupport(this, R.id.adContainer1);
		ads.getAds();
		
		setLeaderboard(levelIndex);
	}
	
	/**
	 * Maps locations 0 to 3 to leaderboard ids; any other value leaves leaderboardId unset.
	 */
	private void setLeaderboard(int location){
        switch (location){
	        case 0:
	        	leaderboardId = "1169977";
	        	break;
	        case 1:
	        	leaderboardId = "1169987";
	        	break;
	        case 2:
	        	leaderboardId = "1169997";
	        	break;
	        case 3:
	        	leaderboardId = "1170007";
	        	break;
        }
	}
	
	/**
	 * Score needed to unlock the next location: 12000 from location 0, 18000 from 1 and 22000 from
	 * 2; any other index also returns 12000.
	 */
	private long getLevelLimit(int levelIndex) {
		long defValue = 12000;
		if (levelIndex == 1){
			defValue = 18000;
		} else if (levelIndex == 2){
			defValue = 22000;
		}
		return defValue;
	}
	
	@Override
	protected void onDestroy() {
		rTimer.cancel();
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
	
	@Override
	public void onClick(View v) {
		// The click sound plays even while ready is false, so early taps give feedback but have no
		// effect.
		if (soundOn)
			manager.playSound(SoundManager.PUSH);

		if (ready){
			switch (v.getId()) {
			case R.id.post:
				((Button)findViewById(R.id.post)).setEnabled(false);
				Score s = new Score (score, null);
				Leaderboard l = new Leaderboard(leaderboardId);
				s.submitTo(l, new Score.SubmitToCB() {
						public void onSuccess(boolean newHighScore) {
							Log.d("DEBUG", "Post score onSuccess");
							EndActivity.this.finish();
						}
						public void onFailure(String errorMessage) {
							// The failure callback touches the activity's views, and any exception
							// raised there is only printed.
							try {
								Toast.makeText(
										EndActivity.this,
										"Error (" + errorMessage + ") posting score",
										Toast.LENGTH_SHORT).show();
								((Button)findViewById(R.id.post)).setEnabled(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
					}
				});
				break;
			case R.id.back_to_menu:
				finish();
				break;
			}
		}
	}
	

}
