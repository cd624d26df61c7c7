/*
 * Loads one banner ad into a LinearLayout in the host activity, showing or hiding it as ad loads
 * succeed or fail. The constructor looks up the container, so the activity's content view must
 * already be set. getAds then creates the banner and starts the request, and clear destroys the
 * banner and drops the activity. The banner joins the container only on its first received ad, and
 * a view tag lets the listener tell whether that has happened yet.
 */
package ru.bellato.fighter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class AdSupport {

	private static final String TAG = "AD";
	
	private static final String AD_MOB_TAG = "AD_MOB_TAG";
	private static final String AD_MOB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private static final List<String> ADMOB_KEYWORDS = 
		Arrays.asList("fight", "fitness", "sport", 
				"boxing", "kickboxing", "dance", 
				"music", "calories", "fashion");
	
	private Activity act;
	private LinearLayout parent;
	private AdView adMob;
	
	public AdSupport(Activity act, int container) {
		this.act = act;
		// The cast requires the container id to name a LinearLayout.
		this.parent = (LinearLayout) act.findViewById(container);
	}
	
	public void getAds(){
			getAdMob();
	}
	
	public void clear(){
		if (adMob != null)
			adMob.destroy();
		act = null;
	}
	
	private void getAdMob(){
		// Create the adView
		Log.d(TAG, "AdMob: getAdMob");
		adMob = new AdView(act, AdSize.BANNER, AD_MOB_ID);
		adMob.setTag(AD_MOB_TAG);

		adMob.setAdListener(new AdListener() {

			@Override
			public void onDismissScreen(Ad arg0) {	}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
				Log.d(TAG, "AdMob: onFailedToReceiveAd");
				// Only a banner already in the container is hidden; a failure before any ad
				// arrived leaves nothing to hide.
				if (parent.findViewWithTag(AD_MOB_TAG) != null){
					adMob.setVisibility(View.INVISIBLE);
				}
				
			}

			@Override
			public void onLeaveApplication(Ad arg0) { }

			@Override
			public void onPresentScreen(Ad arg0) { }

			@Override
			public void onReceiveAd(Ad arg0) {
				Log.d(TAG, "AdMob: onReceiveAd");
				// The first success adds the banner; later successes make it visible again after
				// an earlier failure hid it.
				if (parent.findViewWithTag(AD_MOB_TAG) == null){
					parent.addView(adMob);
				} else {
					adMob.setVisibility(View.VISIBLE);
				}
				
			}
		});
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		setKeywords(request);
		adMob.loadAd(request);
			}

	private void setKeywords(AdRequest request){
		for (String item : ADMOB_KEYWORDS){
			request.addKeyword(item);
		}
	}

	
}
