package com.example.xykjsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.quicksdk.apiadapter.youyiyou.ActivityAdapter;
import com.quicksdk.apiadapter.youyiyou.SdkAdapter;
import com.quicksdk.apiadapter.youyiyou.UserAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The start: a plain game activity on the host, under Robolectric, against the backend stand-in.
 * It does the host's part: notifiers that print, init, login, and each screen's result handed on
 * to ActivityAdapter. Run it with the README's start command.
 */
public class HostExample extends BackendTestBase {

	/** Opens the screen that the game was asked to start, as Android would, and runs it to its result. */
	private static Activity open(IntentForResult started) throws Exception {
		Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
				.asSubclass(Activity.class), started.intent).setup().get();
		System.out.println("shown: " + screen.getClass().getSimpleName() + " " + started.intent.getExtras());
		return screen;
	}

	@Test
	public void run() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		HostNotifiers.set(heard -> System.out.println("notifier: " + heard));

		SdkAdapter.getInstance().init(game);
		IntentForResult enter = shadowOf(game).getNextStartedActivityForResult();
		Activity sdk = open(enter);
		waitFor(sdk::isFinishing);
		Intent result = shadowOf(sdk).getResultIntent();
		System.out.println("enter game result: " + shadowOf(sdk).getResultCode() + " gid=" + result.getStringExtra("gid")
				+ " sid=" + result.getStringExtra("sid"));
		ActivityAdapter.getInstance().onActivityResult(game, enter.requestCode, shadowOf(sdk).getResultCode(), result);

		UserAdapter.getInstance().login(game);
		IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		XinyouLoginActivity login = (XinyouLoginActivity) open(signIn);
		System.out.println("the player leaves the sign-in screen with Back");
		login.onBackPressed();
		ActivityAdapter.getInstance().onActivityResult(game, signIn.requestCode, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}
}
