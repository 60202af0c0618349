// Stand-in for the Flurry analytics SDK, which no registry serves: it logs sessions and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session started for " + context.getPackageName() + " with key " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session ended for " + context.getPackageName());
	}
}
