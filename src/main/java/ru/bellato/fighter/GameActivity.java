/*
 * Hosts the game surface and passes input and lifecycle events to the shared GameState taken from
 * the GameView. Touches reach the state only once it is loaded, under the state's lock, which the
 * drawing thread also holds while rendering. The back key pauses the game and asks for
 * confirmation. A message to the GameEndHandler installed on the state ends the game by opening
 * the end screen with the score. Music plays between onResume and onPause when sound is enabled.
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GameActivity extends Activity implements View.OnTouchListener, View.OnKeyListener {

	private boolean soundOn;
	private MediaPlayer mp;
	private GameState state;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		soundOn = settings.getBoolean("sound_on", true);
		
		GameView view = ((GameView) findViewById(R.id.gameFrame));
		view.setOnTouchListener(this);
		state = view.state;
		// Giving the handler to the state lets the game signal its end; the intent is built now
		// and gets the score only when the message arrives.
		state.handler = new GameEndHandler(new Intent(this, EndActivity.class));
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public boolean onTouch(View v, MotionEvent event) {
		
		if (state == null){
			return false;
		}
		
		switch (v.getId()) {
		case R.id.gameFrame:
			synchronized (state) {
				if (state.loaded){
					state.onTouch(event);
				}
			}
			break;
		}
			
		// Throttle touch events
		try {
			// Sleeping GameManager.SKIP_TIME ms lets through roughly one touch per frame.
			Thread.sleep(GameManager.SKIP_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Returning true consumes every touch, including those dropped before loading.
		return true;
	}

	@Override
	protected void onResume() {
		if (soundOn){
			// onPause releases the player, so each resume creates a new one and the theme starts
			// again from the beginning.
			if (mp == null){
				mp = MediaPlayer.create(this, R.raw.main_theme);
				if (mp != null){
					mp.setLooping(true);
					mp.start();
				}
			}
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		if (mp != null){
			mp.release();
			mp = null;
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if ((state != null) && (state.loaded)){
			state.clear();
			state = null;
		}
		super.onDestroy();
	}

	private void showExitConfirm() {
		Resources res = getResources();
		// The music is paused, not released, so choosing No can resume it where it stopped.
		if (mp != null)	{
			if (soundOn){
				mp.pause();
			}
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String exit_confirm = res.getString(R.string.exit_confirm);
		String yes = res.getString(R.string.yes);
		String no = res.getString(R.string.no);
		builder.setMessage(exit_confirm)
				.setCancelable(false)
				.setPositiveButton(yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								GameActivity.this.finish();
							}
						})
				.setNegativeButton(no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								if (state != null) {
									synchronized (state) {
										// Clearing the flag lets the drawing thread render again;
										// GameManager skips drawing while it is set.
										state.gamePaused = false;
									}
								}
								dialog.cancel();
								if (mp != null)	{
									if (soundOn){
										mp.start();
									}
								}
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state != null) {
				synchronized (state) {
					state.gamePaused = true;
				}
			}
			showExitConfirm();
		} else {
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				// Returning false leaves the menu key unhandled instead of passing it to the
				// superclass.
				return false;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		}
		return result;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}

	class GameEndHandler extends Handler {
		
		private Intent intent;
		
		public GameEndHandler(Intent intent){
			this.intent = intent;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Removing the touch listener first keeps further input from reaching the state while
			// the end screen starts.
			findViewById(R.id.gameFrame).setOnTouchListener(null);
			intent.putExtra("SCORE", state.counter.score);
			startActivity(intent);
			GameActivity.this.finish();
			super.handleMessage(msg);
		}
	}

}
