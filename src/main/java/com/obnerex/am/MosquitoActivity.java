/*
 * Plays one of three looping tones, chosen with the pitch buttons and started or stopped with the
 * mosquito button, and keeps the choice across launches in default shared preferences. onCreate
 * restores the stored choice, sends all four buttons to onClick and marks the selected pitch.
 * onClick changes currentSound and, while a tone plays, rebuilds the player with the new tone.
 * onStop saves the choice, stops playback and ends the analytics session that onStart began.
 */
package com.obnerex.am;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

public class MosquitoActivity extends Activity implements View.OnClickListener {
	/**
	 * Raw resource ids serve both as the player's source and as the stored preference value.
	 */
	private static final int SOUND_PITCH_14 = R.raw.pitch14;
	private static final int SOUND_PITCH_16 = R.raw.pitch16;
	private static final int SOUND_PITCH_20 = R.raw.pitch20;
	private MediaPlayer mediaPlayer;
	private ImageButton mosquitoButton;
	private ImageButton pitch14Button;
	private ImageButton pitch16Button;
	private ImageButton pitch20Button;
	private int currentSound;
	private SharedPreferences sharedPreferences;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, since Android rejects feature
		// requests once content is added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mosquito);

		// Gives the field a player before any tone starts, because onClick and onStop use it
		// without a null check.
		mediaPlayer = new MediaPlayer();
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored value is a raw resource id, not a pitch index. If it matches none of the
		// three constants, as after an update renumbers resources, 14 kHz is used.
		currentSound = sharedPreferences.getInt(getString(R.string.key_recent_sound), SOUND_PITCH_14);
		if (currentSound != SOUND_PITCH_16 && currentSound != SOUND_PITCH_20) {
			currentSound = SOUND_PITCH_14;
		}

		mosquitoButton = findViewById(R.id.mosquito_button);
		pitch14Button = findViewById(R.id.pitch14_button);
		pitch16Button = findViewById(R.id.pitch16_button);
		pitch20Button = findViewById(R.id.pitch20_button);

		mosquitoButton.setOnClickListener(this);
		pitch14Button.setOnClickListener(this);
		pitch16Button.setOnClickListener(this);
		pitch20Button.setOnClickListener(this);

		// Highlights the restored pitch before the user taps anything.
		updateSelectedButtonView();

		GoogleAdView adview = findViewById(R.id.mosquito_adview);
		adview.showAds(buildAdSenseSpec(this));
	}

	/** Builds the ad request that this screen and the About screen show. */
	static AdSenseSpec buildAdSenseSpec(Context context) {
		AdSenseSpec adSenseSpec = new AdSenseSpec(context.getString(R.string.pub_id));
		adSenseSpec.setCompanyName(context.getString(R.string.company_name))
				.setAppName(context.getString(R.string.app_name))
				.setKeywords(context.getString(R.string.keywords))
				.setChannel(context.getString(R.string.channel_no))
				.setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
				.setAdTestEnabled(false);
		return adSenseSpec;
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, getString(R.string.flurry_key));	
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The choice is saved on every stop, so a later onCreate restores the last pitch used.
		savePreferences();
		mediaPlayer.stop();
		// Playback has just stopped, and onStart does not restart it, so the button returns to its
		// idle image.
		mosquitoButton.setImageResource(R.drawable.mosquito_button);
		FlurryAgent.onEndSession(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		new MenuInflater(this).inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_about:
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mosquito_button:
			// Stopping leaves the player in place, and the next press releases it and creates a
			// new one rather than restarting it.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mosquitoButton.setImageResource(R.drawable.mosquito_button);
				return;
			}

			mediaPlayer.release();
			// Built from currentSound at press time, so a pitch picked while silent takes effect
			// here.
			mediaPlayer = MediaPlayer.create(this, currentSound);
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
			break;
		case R.id.pitch14_button:
			currentSound = SOUND_PITCH_14;
			break;
		case R.id.pitch16_button:
			currentSound = SOUND_PITCH_16;
			break;
		case R.id.pitch20_button:
			currentSound = SOUND_PITCH_20;
			break;
		}
		// Also reached right after the mosquito button starts playback, so that player is released
		// and recreated once more, and the button highlight is only set here.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this, currentSound);
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
			mosquitoButton.setImageResource(R.drawable.button_highlighted);
		}
		updateSelectedButtonView();
	}

	private void savePreferences() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stores the resource id itself, which onCreate checks against the three constants.
		editor.putInt(getString(R.string.key_recent_sound), currentSound);
		// commit writes synchronously before onStop goes on to stop the player.
		editor.commit();
	}

	/**
	 * All three images are reset first, so only the current pitch shows as selected.
	 */
	private void resetPitchButtonDrawables() {
		pitch14Button.setImageResource(R.drawable.button_14k);
		pitch16Button.setImageResource(R.drawable.button_16k);
		pitch20Button.setImageResource(R.drawable.button_20k);
	}

	private void updateSelectedButtonView() {
		resetPitchButtonDrawables();
		switch (currentSound) {
		case SOUND_PITCH_14:
			pitch14Button.setImageResource(R.drawable.button_14k_selected);
			break;
		case SOUND_PITCH_16:
			pitch16Button.setImageResource(R.drawable.button_16k_selected);
			break;
		case SOUND_PITCH_20:
			pitch20Button.setImageResource(R.drawable.button_20k_selected);
			break;
		}
	}
}
