/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): what the host calls on a channel's user adapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);

	void logout(Activity activity);

	UserInfo getUserInfo(Activity activity);

	void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole);
}
