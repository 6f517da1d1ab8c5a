/*
 * Registers one notifier of each of five kinds on the QuickSDK singleton. Each turns the callback
 * it gets into a line of text for the given sink, such as "pay failed <order> <message>". The
 * setters are chained because each returns the same QuickSDK, so calling set again replaces all
 * five. The switch-account notifier is not set here.
 */
package com.example.xykjsdk;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import java.util.function.Consumer;

/**
 * The game's notifiers on the host: each tells the sink what it heard.
 */
public class HostNotifiers {
	/**
	 * The sink is captured without a null check, so it must be non-null and stay usable for as
	 * long as these notifiers stay registered.
	 */
	public static void set(final Consumer<String> sink) {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				sink.accept("init success");
			}

			@Override
			public void onFailed(String message, String trace) {
				// The trace argument is dropped; only the message reaches the sink, here and in
				// the other onFailed methods.
				sink.accept("init failed " + message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// The uid and user name are read from userInfo, so a null userInfo would throw
				// here.
				sink.accept("login success " + userInfo.getUID() + " " + userInfo.getUserName());
			}

			@Override
			public void onCancel() {
				sink.accept("login canceled");
			}

			@Override
			public void onFailed(String message, String trace) {
				sink.accept("login failed " + message);
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				sink.accept("logout success");
			}

			@Override
			public void onFailed(String message, String trace) {
				sink.accept("logout failed " + message);
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				sink.accept("exit success");
			}

			@Override
			public void onFailed(String message, String trace) {
				sink.accept("exit failed " + message);
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String cpOrderID) {
				sink.accept("pay success " + cpOrderID);
			}

			@Override
			public void onCancel(String cpOrderID) {
				sink.accept("pay canceled " + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				// The order id and the message are joined by one space, e.g. order "42" and
				// message "declined" give "pay failed 42 declined".
				sink.accept("pay failed " + cpOrderID + " " + message);
			}
		});
	}
}
