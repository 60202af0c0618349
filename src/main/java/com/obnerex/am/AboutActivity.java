/*
 * Shows the about layout, then fills its ad view with the ad spec that MosquitoActivity builds for
 * this context; the layout must be set first, or the view lookup finds nothing.
 */
package com.obnerex.am;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.GoogleAdView;

public class AboutActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		GoogleAdView adview = findViewById(R.id.about_adview);
		adview.showAds(MosquitoActivity.buildAdSenseSpec(this));
	}
}
