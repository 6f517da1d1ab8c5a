/*
 * Stand-in for the pay app's SDK (a billing service, not rebuilt): no payment can be made here, so
 * every order is answered unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", "6001");
		result.put("result", "");
		result.put("memo", "unpaid: no pay app here");
		return result;
	}
}
