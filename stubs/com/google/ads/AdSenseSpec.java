// Stand-in for the AdSense SDK, which no registry serves: it holds what the app asks for.
package com.google.ads;

/**
 * Each setter stores its value unchecked and returns this, so calls can chain.
 */
public class AdSenseSpec {
	public enum AdType { TEXT_IMAGE }

	final String publisherId;
	String companyName, appName, keywords, channel;
	AdType adType;
	boolean adTestEnabled;

	public AdSenseSpec(String publisherId) { this.publisherId = publisherId; }

	public AdSenseSpec setCompanyName(String companyName) { this.companyName = companyName; return this; }

	public AdSenseSpec setAppName(String appName) { this.appName = appName; return this; }

	public AdSenseSpec setKeywords(String keywords) { this.keywords = keywords; return this; }

	public AdSenseSpec setChannel(String channel) { this.channel = channel; return this; }

	public AdSenseSpec setAdType(AdType adType) { this.adType = adType; return this; }

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) { this.adTestEnabled = adTestEnabled; return this; }
}
