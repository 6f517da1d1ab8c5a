package com.example.xykjsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.xykjsdk.ui.XinyouLoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdkbackend.SdkBackend;

/**
 * Runs the screens against the backend stand-in, which the JVM reaches through its HTTPS proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
	private static SdkBackend backend;
	/** What the SDK sent to XinyouManagerListener. */
	protected final List<Integer> events = new ArrayList<>();

	/** Before each test, not the class: by then Robolectric has installed Android's TLS provider. */
	@Before
	public void startBackend() throws IOException {
		if (backend == null) {
			backend = SdkBackend.start().useAsProxy();
		}
	}

	@Before
	public void listenToSdk() {
		XinyouManagerListener.getInstance().setConnectionStateListener(events::add);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static Intent sdkIntent(Class<?> screen, String gid) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pid", "1001").putExtra("gid", gid).putExtra("sid", "1");
	}

	protected static void type(Activity activity, String id, String text) {
		((EditText) activity.findViewById(MResource.getIdByName(activity, "id", id))).setText(text);
	}

	protected static void click(Activity activity, String id) {
		activity.findViewById(MResource.getIdByName(activity, "id", id)).performClick();
	}

	/** Registers uname on the sign-in screen that the intent opens, then signs in with it. */
	protected static XinyouLoginActivity signIn(Intent intent, String uname) {
		XinyouLoginActivity login = Robolectric.buildActivity(XinyouLoginActivity.class, intent).setup().get();
		type(login, "sdk_reg_account", uname);
		type(login, "sdk_reg_password", "secret1");
		click(login, "sdk_btn_reg");
		waitForToast("注册成功，请登录");
		click(login, "sdk_btn_login");
		waitFor(login::isFinishing);
		return login;
	}
}
