/*
 * User-center tab that shows the saved account name and offers logout. Logout sends the login-exit
 * event to the listener, stops the floating ball service and closes the host activity.
 */
package com.example.xykjsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xykjsdk.MResource;
import com.example.xykjsdk.XinyouCallBackNumber;
import com.example.xykjsdk.XinyouManagerListener;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.util.PreferenceUtil;

/**
 * 用户中心“我的”：当前账号与退出登录
 */
public class XinyouMineFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Final so the click listener can use it; the listener keeps this activity for as long as
		// the view lives.
		final Activity activity = getActivity();
		View view = inflater.inflate(MResource.getIdByName(activity, "layout", "xykjsdk_fragment_mine"), container, false);
		TextView account = (TextView) view.findViewById(MResource.getIdByName(activity, "id", "sdk_mine_account"));
		// Shows PreferenceUtil's default when no login has stored a name yet.
		account.setText(PreferenceUtil.getString(activity, "uname"));
		view.findViewById(MResource.getIdByName(activity, "id", "sdk_mine_logout")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_LoginExit);
				activity.stopService(new Intent(activity, XinyouBallsActivity.class));
				activity.finish();
			}
		});
		return view;
	}
}
