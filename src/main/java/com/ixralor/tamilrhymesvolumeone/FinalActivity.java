package com.ixralor.tamilrhymesvolumeone;

import android.app.Activity;

/** The screen that Back on PlayActivity opens. */
public class FinalActivity extends Activity {
}
