// Stand-in for the AdSense SDK's ad view: it fetches nothing and shows a placeholder made from the spec.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoogleAdView extends TextView {
	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {
		setText("Ad for " + spec.appName + " by " + spec.companyName + " (" + spec.adType + "): " + spec.keywords);
	}
}
