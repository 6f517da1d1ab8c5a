/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the game's pay notifier, told the game's order id.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String cpOrderID);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
