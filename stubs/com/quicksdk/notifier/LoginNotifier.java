/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the game's login notifier.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
