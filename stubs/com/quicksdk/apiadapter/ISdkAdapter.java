/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): what the host calls on a channel's lifecycle adapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);

	void checkUpdate(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getChannelSdkVersion();

	String getSdkSubVersion();
}
