/*
 * An Activity with no overrides, opened when PlayActivity handles back.
 */
package com.ixralor.tamilrhymesvolumeone;

import android.app.Activity;

public class FinalActivity extends Activity {
}
