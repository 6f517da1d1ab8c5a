/*
 * Drives the channel adapters as a host game would, with a real sign-in against the backend. Each
 * test starts a plain activity as the game, routes the host's notifier messages into a list and
 * initializes the SDK adapter, so every list begins with init success. The tests then check which
 * screens and services start, and that login, pay, logout and exit events turn into notifier
 * messages in order.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.quicksdk.apiadapter.youyiyou.ActivityAdapter;
import com.quicksdk.apiadapter.youyiyou.CheckGameRoleInfo;
import com.quicksdk.apiadapter.youyiyou.PayAdapter;
import com.quicksdk.apiadapter.youyiyou.SdkAdapter;
import com.quicksdk.apiadapter.youyiyou.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterTest extends BackendTestBase {
	/**
	 * Notifier messages in the order they arrive.
	 */
	private final List<String> heard = new ArrayList<>();
	private Activity game;

	@Before
	public void initThroughTheHost() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Must be set before init so that the init message is captured.
		HostNotifiers.set(heard::add);
		SdkAdapter.getInstance().init(game);
	}

	@Test
	public void initAndLoginReachTheirNotifiers() {
		assertEquals(Arrays.asList("init success"), heard);
		// Init itself opens an SDK screen for a result, with request 1000 and gid 101.
		IntentForResult enter = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1000, enter.requestCode);
		assertEquals(XinyouSdk.class.getName(), enter.intent.getComponent().getClassName());
		assertEquals("101", enter.intent.getStringExtra("gid"));

		UserAdapter.getInstance().login(game);
		IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1001, signIn.requestCode);
		// A fresh name each run, since one backend serves every test in the run.
		String uname = "u" + System.nanoTime();
		XinyouLoginActivity login = signIn(signIn.intent, uname);
		// The sign-in screen's result is passed on by hand, as the host's own onActivityResult
		// would pass it.
		ActivityAdapter.getInstance().onActivityResult(game, 1001, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		// The uid comes from the backend, so the test reads it back instead of fixing it.
		String uid = UserAdapter.getInstance().getUserInfo(game).getUID();
		assertEquals("login success " + uid + " " + uname, heard.get(1));
		assertEquals(uname, UserAdapter.getInstance().getUserInfo(game).getUserName());

		// A canceled result with no data must map to login canceled.
		ActivityAdapter.getInstance().onActivityResult(game, 1001, Activity.RESULT_CANCELED, null);
		assertEquals("login canceled", heard.get(2));
	}

	@Test
	public void payStartsTheSdkAndItsEventsReachTheNotifiers() {
		UserAdapter.getInstance().login(game);
		// String.valueOf turns the amount 6 into the text 6.0 that the SDK receives.
		PayAdapter.getInstance().pay(game, new OrderInfo("cp-1", 6), new GameRoleInfo());
		// Pay starts the ball service with ontype 2, which forwards to the payment screen.
		Intent pay = shadowOf(game).getNextStartedService();
		assertEquals("2", pay.getStringExtra("ontype"));
		assertEquals("6.0", pay.getStringExtra("money"));
		assertEquals("cp-1", pay.getStringExtra("other"));
		assertEquals("1", pay.getStringExtra("sid"));
		// The five event ids from 1002 to 1006 add four messages, and together with init the list
		// must match exactly.
		for (int id = 1002; id <= 1006; id++) {
			XinyouManagerListener.getInstance().demo(id);
		}
		assertEquals(Arrays.asList("init success", "pay success cp-1", "pay failed cp-1 支付失败", "pay canceled cp-1",
				"logout success"), heard);
	}

	@Test
	public void logoutAndExitStopTheBallAndRoleInfoIsKept() {
		// Logs in directly, without going through the backend.
		UserAdapter.getInstance().loginSuccessed(game, "10001", "player", "token");
		UserAdapter.getInstance().logout(game);
		assertNull(UserAdapter.getInstance().getUserInfo(game));
		// Logout and exit each stop the ball service.
		assertEquals(XinyouBallsActivity.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
		SdkAdapter.getInstance().exit(game);
		assertEquals(XinyouBallsActivity.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
		assertEquals(Arrays.asList("init success", "login success 10001 player", "logout success", "exit success"), heard);

		GameRoleInfo role = new GameRoleInfo();
		// The role is kept as the same object, not a copy.
		UserAdapter.getInstance().setGameRoleInfo(game, role, false);
		assertSame(role, CheckGameRoleInfo.getGameRoleInfo());
		// Fixed version strings, and no channel exit dialog.
		assertEquals("1.0.1", SdkAdapter.getInstance().getChannelSdkVersion());
		assertEquals("2", SdkAdapter.getInstance().getSdkSubVersion());
		assertFalse(SdkAdapter.getInstance().isShowExitDialog());
	}
}
