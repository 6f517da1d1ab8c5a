/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): it holds the notifiers that the game sets.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private ExitNotifier exitNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;

	/**
	 * The notifiers are only stored and handed back, and nothing in this stub calls them. QuickSDK
	 * itself reports init, login, logout, pay and exit outcomes through them.
	 */
	public static QuickSDK getInstance() {
		return instance;
	}

	public QuickSDK setInitNotifier(InitNotifier initNotifier) {
		this.initNotifier = initNotifier;
		return this;
	}

	public QuickSDK setLoginNotifier(LoginNotifier loginNotifier) {
		this.loginNotifier = loginNotifier;
		return this;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier logoutNotifier) {
		this.logoutNotifier = logoutNotifier;
		return this;
	}

	public QuickSDK setExitNotifier(ExitNotifier exitNotifier) {
		this.exitNotifier = exitNotifier;
		return this;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
		this.switchAccountNotifier = switchAccountNotifier;
		return this;
	}

	public QuickSDK setPayNotifier(PayNotifier payNotifier) {
		this.payNotifier = payNotifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}
}
