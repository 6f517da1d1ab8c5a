/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): what the host calls on a channel's pay adapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
