/*
 * Shows the full-screen location chooser: four buttons location_0 to location_3, each labelled
 * with its name and the best score stored under location_i_best. Buttons past the stored max_level
 * are disabled. A click may play the push sound, then stores the chosen index under the location
 * preference read by ResourcesLoader, and starts GameActivity. The SoundManager and AdSupport
 * created in onCreate are released in onDestroy.
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class SelectActivity extends Activity implements View.OnClickListener {
    private SoundManager manager;
    private boolean soundOn;
    private AdSupport ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select);
        // Lets the volume keys control the music stream that SoundManager plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        manager = new SoundManager(this);
        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(this);
        soundOn = opt.getBoolean("sound_on", true);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/badaboom.ttf");
        TextView sel = (TextView)findViewById(R.id.select_title);
        sel.setTypeface(font);
        Resources res = getResources();
        String pack = getPackageName();
        // Buttons are found by name, so the layout must define ids location_0 to location_3.
        for(int i = 0; i < 4; i++) {
            Button button = (Button)findViewById(res.getIdentifier("location_" + i, "id", pack));
            button.setOnClickListener(this);
            button.setTypeface(font);
        }

        ads = new AdSupport(this, R.id.adContainer1);
        ads.getAds();
    }

    @Override
    protected void onResume() {
        // Rebuilt on each resume so scores and max_level stored while away show up.
        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(this);
        int maxLevel = opt.getInt("max_level", 0);
        Resources res = getResources();
        String pack = getPackageName();
        for(int i = 0; i < 4; i++) {
            Button button = (Button)findViewById(res.getIdentifier("location_" + i, "id", pack));
            long best = opt.getLong("location_" + i + "_best", 0);
            // "%,d" groups thousands using the locale's separator; e.g. 12345 becomes "12,345" in
            // an English locale.
            button.setText(res.getString(res.getIdentifier("loc_" + i + "_text", "string", pack)) + " " +
                    String.format("%,d", best)  + " pts.");
            // max_level 0 enables only location_0; max_level 2 enables locations 0 to 2.
            if(i > maxLevel) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
            }
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(manager != null) {
            manager.clear();
            manager = null;
        }
        if(ads != null) {
            ads.clear();
            ads = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // soundOn is read once in onCreate, so a later change in the preference is not seen by
        // this instance.
        if(soundOn){
            manager.playSound(SoundManager.PUSH);
        }
        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = opt.edit();

        // An unknown id leaves the stored location unchanged, yet the game still starts.
        switch (v.getId()){
            case R.id.location_0:{
                editor.putInt("location", 0);
                break;}
            case R.id.location_1:{
                editor.putInt("location", 1);
                break;}
            case R.id.location_2:{
                editor.putInt("location", 2);
                break;}
            case R.id.location_3:{
                editor.putInt("location", 3);
                break;}
        }
        // The choice is committed before the game activity is started.
        editor.commit();
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
    }
}
