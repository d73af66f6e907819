/*
 * Shows one picture and plays its matching sound clip, chosen by the "fromwhom" intent extra ("1"
 * to "5"). The single MediaPlayer created in onCreate is shared by every later callback: onPause
 * pauses it, onResume restarts it after a pause, touches toggle it, onDestroy releases it, and
 * Back stops it and opens FinalActivity.
 */
package com.ixralor.tamilrhymesvolumeone;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayActivity extends Activity implements View.OnTouchListener {

	MediaPlayer mediaPlayer = null;
	/**
	 * Toggle flag: 1 means the last press left playback paused, 0 means the next release resumes
	 * it.
	 */
	int touchPressed = 0;
	/**
	 * Set to 1 by onPause so onResume restarts playback only after a pause, not on the first
	 * resume that follows onCreate.
	 */
	int homePressed = 0;
	ImageView imageView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_play);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		imageView = findViewById(R.id.imageView1);

		homePressed = 0;
		String fromWhom = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromWhom = extras.getString("fromwhom");
		}


		// Matching ignores case, and each value picks one image and one raw clip.
		if (fromWhom.equalsIgnoreCase("1"))
		{
			imageView.setImageResource(R.drawable.pasuve);
			mediaPlayer = MediaPlayer.create(this, R.raw.c);
		}
		else if (fromWhom.equalsIgnoreCase("2"))
		{
			imageView.setImageResource(R.drawable.sooriyan);
			mediaPlayer = MediaPlayer.create(this, R.raw.su);
		}
		else if (fromWhom.equalsIgnoreCase("3"))
		{
			imageView.setImageResource(R.drawable.pambaram);
			mediaPlayer = MediaPlayer.create(this, R.raw.p);
		}
		else if (fromWhom.equalsIgnoreCase("4"))
		{
			imageView.setImageResource(R.drawable.nathai);
			mediaPlayer = MediaPlayer.create(this, R.raw.s);
		}
		else if (fromWhom.equalsIgnoreCase("5"))
		{
			imageView.setImageResource(R.drawable.maram);
			mediaPlayer = MediaPlayer.create(this, R.raw.t);
		}
		mediaPlayer.start();
	}

	@Override
	public void onBackPressed() {
		if (mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}

		Intent intent = new Intent(this, FinalActivity.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, and onDestroy then releases the
		// player.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		homePressed = 1;
		if (mediaPlayer.isPlaying())
		{
			mediaPlayer.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (homePressed == 1)
		{
			mediaPlayer.start();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// each press toggles the paused state and pauses playback;
		// on release, playback resumes unless the toggle left it paused
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// For example, a first press sets 1 and its release keeps the clip paused, while a
			// second press sets 0 and its release calls start.
			if (touchPressed == 0) {
				touchPressed = 1;
			} else {
				touchPressed = 0;
			}
			mediaPlayer.pause();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (touchPressed == 1) {
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
			}
		}
		return true;
	}

}
