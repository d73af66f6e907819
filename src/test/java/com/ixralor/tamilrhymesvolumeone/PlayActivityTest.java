/*
 * Robolectric tests of PlayActivity's rhyme playback, reading its imageView and mediaPlayer fields
 * through shadows. Each test gets the activity from start, which passes a rhyme number as the
 * fromwhom extra, then drives resume, taps, pause or back and checks what the player does.
 */
package com.ixralor.tamilrhymesvolumeone;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

	ActivityController<PlayActivity> start(String fromWhom) {
		// Every media source reports a 9000 ms duration and no preparation delay; the activity is
		// created and started but not yet resumed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
		return Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("fromwhom", fromWhom)).create().start();
	}

	PlayActivity tap(PlayActivity activity) {
		// A down then up at the same point forms one tap.
		activity.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 9, 99, 0));
		activity.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 9, 99, 0));
		return activity;
	}

	@Test
	public void eachRhymeShowsItsPictureAndPlaysItsAudio() {
		// Drawable and raw ids alternate, so step i checks rhyme i/2+1: i=4 sends "3" and expects
		// pambaram and p.
		int[] rhymes = {R.drawable.pasuve, R.raw.c, R.drawable.sooriyan, R.raw.su, R.drawable.pambaram, R.raw.p,
				R.drawable.nathai, R.raw.s, R.drawable.maram, R.raw.t};
		for (int i = 0; i < 10; i += 2) {
			PlayActivity activity = start("" + (i / 2 + 1)).resume().get();
			assertEquals(rhymes[i], shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
			assertEquals(rhymes[i + 1], shadowOf(activity.mediaPlayer).getSourceResId());
			assertTrue(activity.mediaPlayer.isPlaying());
		}
	}

	@Test
	public void tapPausesAndNextTapResumes() {
		PlayActivity activity = tap(start("1").resume().get());
		assertFalse(activity.mediaPlayer.isPlaying());
		assertTrue(tap(activity).mediaPlayer.isPlaying());
	}

	@Test
	public void leavingPausesAndComingBackResumesButFirstResumeDoesNotRestart() {
		ActivityController<PlayActivity> controller = start("2");
		// Advances Robolectric's clock 500 ms before resume, so position 500 means playback began
		// before onResume and resume did not restart it.
		SystemClock.sleep(500);
		assertEquals(500, controller.resume().get().mediaPlayer.getCurrentPosition());
		assertFalse(controller.pause().get().mediaPlayer.isPlaying());
		assertTrue(controller.resume().get().mediaPlayer.isPlaying());
	}

	@Test
	public void backStopsPlayingRhymeOrLeavesPausedOneAndOpensFinalActivity() {
		ActivityController<PlayActivity> playing = start("3").resume();
		PlayActivity paused = tap(start("4").resume().get());
		// Only the playing player throws on a call invalid for its state.
		shadowOf(playing.get().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		for (PlayActivity activity : new PlayActivity[] {playing.get(), paused}) {
			activity.onBackPressed();
			assertEquals(FinalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
		assertEquals(STOPPED, shadowOf(playing.get().mediaPlayer).getState());
		// Back leaves the tapped-paused player paused rather than stopping it.
		assertEquals(PAUSED, shadowOf(paused.mediaPlayer).getState());
		// END is reached only after the player is released during teardown.
		assertEquals(END, shadowOf(playing.pause().stop().destroy().get().mediaPlayer).getState());
	}
}
