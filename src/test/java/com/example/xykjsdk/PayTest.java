/*
 * Checks the pay flow from the game's pay call to the pay screen's outcome, with a fresh account
 * signed in before each test. openPay routes the call through the ball service, which starts the
 * pay screen. chooseGateway opens the gateway list and picks a row. The tests check the order
 * details shown and the refusals for an empty order id, a small amount or no gateway. They also
 * cover the failure when the pay task does not report paid, a paid reply through a shadow, the web
 * page for the second gateway, and the exit and Back paths that bring the ball back.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.example.xykjsdk.ui.XinyouPayGameActivity;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class PayTest extends BackendTestBase {
	/**
	 * Built from System.nanoTime() on each test instance, e.g. "u123456789", so tests do not share
	 * an account name.
	 */
	private final String uname = "u" + System.nanoTime();

	/** A pay app that answers paid: set here, among the tests, and nowhere else. */
	@Implements(PayTask.class)
	public static class PaidPayTask {
		@Implementation
		public Map<String, String> payV2(String orderInfo, boolean showLoading) {
			return Collections.singletonMap("resultStatus", "9000");
		}
	}

	@Before
	public void signInFirst() {
		signIn(sdkIntent(XinyouLoginActivity.class, "101"), uname);
		// Sign-in starts the ball service and records a login event. Clearing both here lets each
		// test read only the intents and events its own steps cause.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		events.clear();
	}

	/** The game's pay call, through the ball service, to the pay screen. */
	private static XinyouPayGameActivity openPay(String money, String other) {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// The pay call only starts the ball service; the pay screen opens once that service
		// handles its start command. The service is therefore built from the intent the game
		// started.
		xykjsdk.getInstance(game).pay("1001", "101", "1", money, other);
		Robolectric.buildService(XinyouBallsActivity.class, shadowOf(game).getNextStartedService()).create().startCommand(0, 1);
		// This is read from the application's queue, not the game's, because the service started
		// the pay screen.
		Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(XinyouPayGameActivity.class, screen).setup().get();
	}

	private static String text(Activity activity, String id) {
		return ((TextView) activity.findViewById(MResource.getIdByName(activity, "id", id))).getText().toString();
	}

	private static void chooseGateway(XinyouPayGameActivity pay, int position) {
		click(pay, "sdk_txtType");
		ListView list = pay.findViewById(MResource.getIdByName(pay, "id", "sdk_ll_paytypeview"));
		// The gateway rows arrive after the list opens, so the click waits until both rows exist;
		// position 0 picks the first row and 1 the second.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(null, position, position);
	}

	@Test
	public void payShowsTheOrderAndAnUnpaidOrderFails() {
		XinyouPayGameActivity pay = openPay("6", "order-" + uname);
		// Waits for the server name to arrive before checking the other fields.
		waitFor(() -> "一区".equals(text(pay, "sdk_pay_txtyouxifu")));
		assertEquals("神兔传说", text(pay, "sdk_pay_txtyouxi"));
		assertEquals(uname, text(pay, "sdk_pay_txtaccount"));
		// The amount is shown with a 元 suffix, so money "6" reads "6元".
		assertEquals("6元", text(pay, "sdk_pay_money"));
		chooseGateway(pay, 0);
		ListView list = pay.findViewById(MResource.getIdByName(pay, "id", "sdk_ll_paytypeview"));
		assertEquals("微信扫码", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		assertEquals("支付宝", text(pay, "sdk_txtType"));
		// Without the shadow, the pay task does not report paid. The order fails with exactly one
		// PayFail event, and the screen stays open for another try.
		click(pay, "btn_pay");
		waitForToast("支付失败");
		assertEquals(Arrays.asList(XinyouCallBackNumber.CallBack_PayFail), events);
		assertFalse(pay.isFinishing());
	}

	@Test
	@Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
	public void aPaidOrderSucceeds() {
		XinyouPayGameActivity pay = openPay("6", "order-" + uname);
		chooseGateway(pay, 0);
		click(pay, "btn_pay");
		waitFor(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// A paid order closes the pay screen and reports PaySuccess exactly once.
		assertEquals(Arrays.asList(XinyouCallBackNumber.CallBack_PaySuccess), events);
	}

	@Test
	public void thePhonePayGatewayLoadsTheOrderPage() {
		XinyouPayGameActivity pay = openPay("6", "order-" + uname);
		chooseGateway(pay, 1);
		click(pay, "btn_pay");
		WebView web = pay.findViewById(MResource.getIdByName(pay, "id", "sdk_web"));
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		// Only the start and the end of the loaded address are checked, because the order id
		// between them differs on each run.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://pay.payhost.example/api/unifiedorder.aspx?orderid=XY"));
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&payplatform=wxpay&paytype=wxpay_ph"));
	}

	@Test
	public void checkPayRefusesIncompleteOrders() {
		// Checked in this order, each on a new pay screen: an empty order id, then amount 0.5,
		// then a complete order with no gateway chosen. None of them may send a callback.
		click(openPay("6", ""), "btn_pay");
		waitForToast("订单号为空");
		click(openPay("0.5", "order-" + uname), "btn_pay");
		waitForToast("充值金额必须大于1元");
		click(openPay("6", "order-" + uname), "btn_pay");
		waitForToast("请选择支付方式");
		assertTrue(events.isEmpty());
	}

	@Test
	public void leavingByExitOrBackBringsTheBallBack() {
		XinyouPayGameActivity pay = openPay("6", "order-" + uname);
		click(pay, "sdk_txt_exit");
		assertTrue(pay.isFinishing());
		assertEquals("1", shadowOf(pay).getNextStartedService().getStringExtra("ontype"));

		pay = openPay("6", "order-" + uname);
		// Back is sent as a down and up pair, which opens a confirm dialog instead of leaving at
		// once.
		pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// On this dialog, yes closes it and keeps the pay screen, and only no leaves. Leaving by
		// the exit text and leaving by Back each send PayExit and restart the ball with ontype
		// "1".
		dialog.findViewById(MResource.getIdByName(pay, "id", "sdk_dialog_yes")).performClick();
		assertFalse(dialog.isShowing() || pay.isFinishing());
		dialog.findViewById(MResource.getIdByName(pay, "id", "sdk_dialog_no")).performClick();
		assertTrue(pay.isFinishing());
		assertEquals("1", shadowOf(pay).getNextStartedService().getStringExtra("ontype"));
		assertEquals(Arrays.asList(XinyouCallBackNumber.CallBack_PayExit, XinyouCallBackNumber.CallBack_PayExit), events);
	}
}
