/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the host hands the game's activity results to a channel's activity adapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Intent;

public interface IActivityAdapter {
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
