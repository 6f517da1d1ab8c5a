/*
 * Checks entering the game, signing in and the xykjsdk facade. XinyouSdk finishes with result code
 * 1001 and the game's gid and sid. For an unknown game id it shows a toast and stays open until
 * game() is called. Signing in saves the uid and name in preferences, returns them with a token,
 * reports CallBack_Login and starts the ball with ontype "1". The refusal test walks one sign-in
 * and register screen through each error in turn.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignInTest extends BackendTestBase {

	@Test
	public void enterGameReturnsTheServersIds() {
		// The result code must be 1001, and gid must echo the "101" passed to sdkIntent.
		XinyouSdk sdk = Robolectric.buildActivity(XinyouSdk.class, sdkIntent(XinyouSdk.class, "101")).setup().get();
		waitFor(sdk::isFinishing);
		assertEquals(1001, shadowOf(sdk).getResultCode());
		assertEquals("101", shadowOf(sdk).getResultIntent().getStringExtra("gid"));
		assertEquals("1", shadowOf(sdk).getResultIntent().getStringExtra("sid"));
	}

	@Test
	public void unknownGameIsRefusedAndTheGameCallCarriesSidAndTime() {
		XinyouSdk sdk = Robolectric.buildActivity(XinyouSdk.class, sdkIntent(XinyouSdk.class, "999")).setup().get();
		// Game id 999 is refused with a toast and the screen stays open, so game() can still be
		// called on it.
		waitForToast("游戏id异常");
		assertFalse(sdk.isFinishing());
		// A direct game call with sid "2" finishes the screen, and the sid returned is that "2".
		sdk.game("1001", "101", "2");
		waitFor(sdk::isFinishing);
		assertEquals("2", shadowOf(sdk).getResultIntent().getStringExtra("sid"));
	}

	@Test
	public void signInSavesTheUserShowsTheBallAndReturnsIt() {
		String uname = "u" + System.nanoTime();
		XinyouLoginActivity login = signIn(sdkIntent(XinyouLoginActivity.class, "101"), uname);
		Intent result = shadowOf(login).getResultIntent();
		assertEquals(XinyouCallBackNumber.CallBack_Login, shadowOf(login).getResultCode());
		assertEquals(uname, result.getStringExtra("uname"));
		assertNotNull(result.getStringExtra("token"));
		// The uid saved in preferences must match the one returned to the game.
		assertEquals(result.getStringExtra("uid"), PreferenceUtil.getString(login, "uid"));
		assertEquals(uname, PreferenceUtil.getString(login, "uname"));
		assertEquals(Arrays.asList(XinyouCallBackNumber.CallBack_Login), events);
		Intent ball = shadowOf(login).getNextStartedService();
		assertEquals(XinyouBallsActivity.class.getName(), ball.getComponent().getClassName());
		assertEquals("1", ball.getStringExtra("ontype"));
	}

	@Test
	public void signInAndRegisterRefusals() {
		String uname = "u" + System.nanoTime();
		// Signing in first makes the account exist, so the later register with the same name is
		// refused; a new screen is then built for the form checks.
		XinyouLoginActivity login = signIn(sdkIntent(XinyouLoginActivity.class, "101"), uname);
		login = Robolectric.buildActivity(XinyouLoginActivity.class, sdkIntent(XinyouLoginActivity.class, "101")).setup().get();
		// Each step fills one more field and expects the next refusal: empty account, empty
		// password, wrong password, unknown account, then an account that exists. The screen must
		// stay open throughout.
		click(login, "sdk_btn_login");
		waitForToast("账号不能为空");
		type(login, "sdk_login_account", uname);
		click(login, "sdk_btn_login");
		waitForToast("密码不能为空");
		type(login, "sdk_login_password", "wrong12");
		click(login, "sdk_btn_login");
		waitForToast("登陆密码错误");
		type(login, "sdk_login_account", "nobody" + uname);
		click(login, "sdk_btn_login");
		waitForToast("账号不存在");
		type(login, "sdk_reg_account", uname);
		type(login, "sdk_reg_password", "secret1");
		click(login, "sdk_btn_reg");
		waitForToast("账号已存在");
		assertFalse(login.isFinishing());
	}

	@Test
	public void facadeOpensSignInAndHandsCallbacksToTheGame() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> heard = new ArrayList<>();
		xykjsdk sdk = xykjsdk.getInstance(game);
		// The facade's callBackLoginOnSuccess and demo reach this object, so heard gets
		// "10001/player" and then "1003", which is what CallBack_PaySuccess gives.
		sdk.setXinyouCallBackLogin(new XinyouCallBackLogin() {
			@Override
			public void callBackLoginOnSuccess(String uid, String uname) {
				heard.add(uid + "/" + uname);
			}

			@Override
			public void demo(int i) {
				heard.add(String.valueOf(i));
			}
		});
		sdk.callBackLoginOnSuccess("10001", "player");
		sdk.demo(XinyouCallBackNumber.CallBack_PaySuccess);
		assertEquals(Arrays.asList("10001/player", "1003"), heard);
		// Login opens the sign-in screen from the application and carries "101" as its gid extra.
		sdk.Login("1001", "101", "1");
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(XinyouLoginActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("gid"));
	}
}
