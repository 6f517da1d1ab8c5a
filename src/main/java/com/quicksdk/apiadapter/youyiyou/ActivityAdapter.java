package com.quicksdk.apiadapter.youyiyou;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.xykjsdk.XinyouCallBackNumber;
import com.quicksdk.apiadapter.IActivityAdapter;

/**
 * Adapter for the activity results that the host hands on. Its TAG is the log tag of every adapter
 * in this package.
 */
public class ActivityAdapter implements IActivityAdapter {

	public static final String TAG = "youyiyou";

	public static ActivityAdapter getInstance() {
		return ActivityAdapterHolder.INSTANCE;
	}

	/**
	 * The sign-in screen (request 1001) returns CallBack_Login with uid, uname and token; closed
	 * without that result, the login is canceled.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
		if (requestCode == 1001) {
			if (resultCode == XinyouCallBackNumber.CallBack_Login && data != null) {
				UserAdapter.getInstance().loginSuccessed(activity, data.getStringExtra("uid"),
						data.getStringExtra("uname"), data.getStringExtra("token"));
			} else {
				UserAdapter.getInstance().loginCanceled();
			}
		}
	}
}
