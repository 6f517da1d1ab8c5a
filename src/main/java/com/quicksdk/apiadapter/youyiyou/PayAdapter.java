/*
 * Hands the host's pay request to the channel SDK, using the ids SdkAdapter holds, and reports
 * results to the host's pay notifier. The order is stored before the SDK call, so the later
 * paySuccessed, payFailed and payCanceled calls name its game order id. Before any pay, they name
 * an empty id.
 */
package com.quicksdk.apiadapter.youyiyou;

import android.app.Activity;
import android.util.Log;

import com.example.xykjsdk.xykjsdk;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

/**
 * Adapter for pay. The order being paid is kept so that the results reported later name it.
 */
public class PayAdapter implements IPayAdapter {

	private String TAG = ActivityAdapter.TAG;
	/**
	 * Each pay overwrites this, so results that arrive after a second pay name the second order.
	 */
	private OrderInfo orderInfo = null;

	public static PayAdapter getInstance() {
		return PayAdapterHolder.INSTANCE;
	}

	@Override
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(TAG, "pay");
		try {
			// Stored first, so a failure in the lines below still reports this order's id.
			this.orderInfo = orderInfo;
			SdkAdapter sdk = SdkAdapter.getInstance();
			// The amount is the money to pay; the game's order id travels as other.
			xykjsdk.getInstance(activity).pay(sdk.pid, sdk.gid, sdk.sid, String.valueOf(orderInfo.getAmount()), orderInfo.getCpOrderID());
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e.getMessage());
		}
	}

	private String cpOrderID() {
		return orderInfo == null ? "" : orderInfo.getCpOrderID();
	}

	public void paySuccessed() {
		Log.d(TAG, "pay successed");
		// With no notifier set, the result is only logged.
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onSuccess(cpOrderID());
		}
	}

	public void payFailed(String content) {
		Log.e(TAG, "pay failed content：" + content);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// A null message is sent as "", and the trace is always empty.
			QuickSDK.getInstance().getPayNotifier().onFailed(cpOrderID(), content == null ? "" : content, "");
		}
	}

	public void payCanceled() {
		Log.d(TAG, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onCancel(cpOrderID());
		}
	}
}
