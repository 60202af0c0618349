/*
 * Robolectric tests that launch the app's launcher activity and drive it with clicks, checking
 * which drawable each button shows and which raw sound the newest MediaPlayer loops. Before each
 * test the three pitch sounds are registered with the media shadow, and every created player is
 * recorded in creation order, so checks read the last entry as the current sound. Shared
 * preferences written in one launch stay for the next launch in the same test, which the restore
 * and fallback tests rely on.
 */
package com.obnerex.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MosquitoActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Filled by the create listener in creation order; assertPlaying reads its last element.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void registerSounds() {
		// The host's stand-in for a device's decoder.
		for (int id : new int[] { R.raw.pitch14, R.raw.pitch16, R.raw.pitch20 }) {
			// MediaInfo(100, 0) gives each sound a 100 ms duration and no preparation delay, so
			// preparing completes at once.
			ShadowMediaPlayer.addMediaInfo(source(id), new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Starts the activity that the manifest's launcher entry names. */
	private ActivityController<? extends MosquitoActivity> launch() throws Exception {
		// Resolving the launcher entry makes the tests follow the manifest; asSubclass throws
		// ClassCastException if that entry is not a MosquitoActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// setup() runs create, start, postCreate, resume and visible, so the activity is fully
		// shown when returned.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(MosquitoActivity.class), intent).setup();
	}

	private static DataSource source(int id) {
		// Registration and the data-source check both build this URI from the package name and
		// numeric resource id, so the activity's sound sources must take the same form to match.
		return DataSource.toDataSource("android.resource://com.obnerex.am/" + id);
	}

	private static int shown(Activity activity, int buttonId) {
		// Gives the resource id the button's drawable was loaded from, e.g.
		// R.drawable.button_14k_selected right after launch; the cast fails if the view is not an
		// ImageButton.
		return shadowOf(((ImageButton) activity.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
	}

	private static void assertPitches(Activity activity, int p14, int p16, int p20) {
		assertEquals(p14, shown(activity, R.id.pitch14_button));
		assertEquals(p16, shown(activity, R.id.pitch16_button));
		assertEquals(p20, shown(activity, R.id.pitch20_button));
	}

	private MediaPlayer assertPlaying(int rawId) {
		// Takes the most recently created player, so after a switch the new sound is checked; it
		// throws if no player exists.
		MediaPlayer player = players.get(players.size() - 1);
		assertTrue(player.isPlaying() && player.isLooping());
		assertEquals(source(rawId), shadowOf(player).getDataSource());
		return player;
	}

	@Test
	public void startsFullScreenWith14kHzSelected() throws Exception {
		MosquitoActivity activity = launch().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.mosquito_button, shown(activity, R.id.mosquito_button));
		assertPitches(activity, R.drawable.button_14k_selected, R.drawable.button_16k, R.drawable.button_20k);
		TextView ad = activity.findViewById(R.id.mosquito_adview);
		// The ad view stub writes the spec's keywords into its placeholder text, so this checks
		// that the spec carries R.string.keywords.
		assertTrue(ad.getText().toString().contains(context.getString(R.string.keywords)));
	}

	@Test
	public void mosquitoButtonPlaysOnALoopAndStops() throws Exception {
		MosquitoActivity activity = launch().get();
		activity.findViewById(R.id.mosquito_button).performClick();
		MediaPlayer player = assertPlaying(R.raw.pitch14);
		// The first two players created must already be released (END state); subList throws if
		// fewer than two exist.
		players.subList(0, 2).forEach(old -> assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState()));
		assertEquals(R.drawable.button_highlighted, shown(activity, R.id.mosquito_button));

		// A second click toggles: the same player stops and the button returns to its normal
		// drawable.
		activity.findViewById(R.id.mosquito_button).performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.mosquito_button, shown(activity, R.id.mosquito_button));
	}

	@Test
	public void pitchButtonSelectsAndSwitchesTheSoundAtOnce() throws Exception {
		MosquitoActivity activity = launch().get();
		activity.findViewById(R.id.pitch16_button).performClick();
		assertPitches(activity, R.drawable.button_14k, R.drawable.button_16k_selected, R.drawable.button_20k);
		activity.findViewById(R.id.mosquito_button).performClick();
		MediaPlayer before = assertPlaying(R.raw.pitch16);

		activity.findViewById(R.id.pitch20_button).performClick();
		// Picking a pitch while playing stops the old player and starts the new sound without
		// another mosquito click.
		assertFalse(before.isPlaying());
		assertPlaying(R.raw.pitch20);
		assertPitches(activity, R.drawable.button_14k, R.drawable.button_16k, R.drawable.button_20k_selected);
	}

	@Test
	public void leavingStopsTheSoundAndTheNextStartRestoresThePitch() throws Exception {
		ActivityController<? extends MosquitoActivity> first = launch();
		first.get().findViewById(R.id.pitch20_button).performClick();
		first.get().findViewById(R.id.mosquito_button).performClick();
		MediaPlayer player = assertPlaying(R.raw.pitch20);
		// Pausing and stopping the activity must stop playback.
		first.pause().stop();
		assertFalse(player.isPlaying());

		MosquitoActivity next = launch().get();
		assertPitches(next, R.drawable.button_14k, R.drawable.button_16k, R.drawable.button_20k_selected);
		next.findViewById(R.id.mosquito_button).performClick();
		assertPlaying(R.raw.pitch20);
	}

	@Test
	public void storedValueOfNoPitchFallsBackTo14kHz() throws Exception {
		// commit() writes synchronously, so the stored 0 is in place before launch reads it; 0
		// names no pitch and must lead to pitch14.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(context.getString(R.string.key_recent_sound), 0).commit();
		launch().get().findViewById(R.id.mosquito_button).performClick();
		assertPlaying(R.raw.pitch14);
	}

	@Test
	public void aboutMenuItemOpensTheAboutScreen() throws Exception {
		MosquitoActivity activity = launch().get();
		Menu menu = new RoboMenu(activity);
		// Inflates the options menu into a RoboMenu so findItem can return the about item; a true
		// result means the selection was handled.
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_about)));

		// Gives the intent the selection passed to startActivity, or null if nothing was started.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
		// Building with the captured intent runs AboutActivity.onCreate, including its ad setup,
		// before the text is read.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		TextView text = about.findViewById(R.id.about_text);
		assertEquals(context.getString(R.string.about_text), text.getText().toString());
	}
}
