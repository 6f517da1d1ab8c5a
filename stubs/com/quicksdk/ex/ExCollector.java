/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): it logs the errors that a channel reports.
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable e, ExNode node) {
		Log.e("ExCollector", node.name(), e);
	}
}
