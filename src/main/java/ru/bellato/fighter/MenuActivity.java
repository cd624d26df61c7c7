/*
 * Main menu screen. onCreate goes fullscreen, points the volume keys at the music stream, wires
 * the four buttons to onClick, initializes OpenFeint with portrait orientation and requests ads.
 * The click sound follows the `sound_on` preference, which is re-read in onResume so that a change
 * made in OptionsActivity applies on return. Exit either ends the process or, until the user
 * agrees once, first shows a vote dialog.
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;

import java.util.HashMap;
import java.util.Map;

public class MenuActivity extends Activity implements View.OnClickListener {
	
	private static final String KEY_OPENFEINT = "YOUR_OPENFEINT_KEY";
	private static final String ID_OPENFEINT = "YOUR_OPENFEINT_APP_ID";
	private static final String NAME_OPENFEINT = "Tap tap fighter";
	private static final String SECRET_OPENFEINT = "YOUR_OPENFEINT_SECRET";
	private SoundManager manager;
	private boolean soundOn;
	private AdSupport ads;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);
		// Sets which stream the hardware volume keys adjust while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);
	    Button start = (Button) findViewById(R.id.play);
	    start.setOnClickListener(this);
	    Button options = (Button) findViewById(R.id.options);
	    options.setOnClickListener(this);
	    Button exit = (Button) findViewById(R.id.exit);
	    exit.setOnClickListener(this);
	    Button feint = (Button) findViewById(R.id.feint);
	    feint.setOnClickListener(this);
	    Map<String, Object> opt = new HashMap<String,Object>();
	    opt.put("RequestedOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    OpenFeintSettings settings = new OpenFeintSettings(NAME_OPENFEINT, KEY_OPENFEINT, SECRET_OPENFEINT, ID_OPENFEINT, opt);
	    OpenFeint.initialize(MenuActivity.this, settings, new OpenFeintDelegate() {
	    });
	    ads = new AdSupport(this, R.id.adContainer1);
	    ads.getAds();
	}
	
	@Override
	protected void onDestroy(){
		// The sound manager and the ads are released before super.onDestroy().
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
	protected void onResume(){
		// Reading the preference here, not in onCreate, picks up changes made on the options
		// screen.
		this.soundOn = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("sound_on", true);
		super.onResume();
	}
	
	/**
	 * Builds the exit dialog. OK stores VOTE_OFF, so the dialog never appears again, then opens
	 * this package's market page and finishes the activity. Cancel stores nothing and ends the
	 * process, so the dialog returns on the next exit.
	 */
	private void VoteOnExit(){
		Dialog dlg = new Dialog(this);
		dlg.setContentView(R.layout.vote);
		dlg.setTitle(getResources().getText(R.string.voteTitle));
		dlg.setCancelable(true);
		Button buttonOk = (Button) dlg.findViewById(R.id.voteOk);
		buttonOk.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Context context = getApplicationContext();
				SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = options.edit();
				editor.putBoolean("VOTE_OFF", true);
				editor.commit();
				Uri market;
				Intent intent;
				// If no app can handle the market URI, startActivity throws, and a toast replaces
				// the page; the dialog is still dismissed and the activity finished.
				try{
					market = Uri.parse("market://details?id=" + getPackageName());
					intent = new Intent(Intent.ACTION_VIEW, market);
					startActivity(intent);
				} catch (ActivityNotFoundException anfe){
					Toast toastError = Toast.makeText(context, "Google Play required", Toast.LENGTH_SHORT);
					toastError.show();
				}
				dlg.dismiss();
				MenuActivity.this.finish();
			}
		});
		Button buttonCancel = (Button) dlg.findViewById(R.id.voteCancel);
		buttonCancel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				System.exit(0);
			}
		});
		dlg.show();
	}

	public void onClick(View v) {
		// The click sound plays before any screen switch.
		if(soundOn){
			manager.playSound(SoundManager.PUSH);
		};
		Intent select;
		switch (v.getId()){
			case (R.id.play): 
				select = new Intent(this,SelectActivity.class);
				startActivity(select);
				break;
			case (R.id.options):
				Intent options = new Intent(this,OptionsActivity.class);
				startActivity(options);
				break;
			case (R.id.exit):
				boolean isVoted = PreferenceManager.getDefaultSharedPreferences(this)
						.getBoolean("VOTE_OFF", false);
				// Once VOTE_OFF is stored, Exit ends the process at once without the dialog.
				if (isVoted)
					System.exit(0);
					else
						VoteOnExit();
				break;
			case (R.id.feint):
				Dashboard.open();
		}
	}
}
