/*
 * Drives the floating ball service and the user centre screen under Robolectric, and checks how
 * each hands control to the other. Starting the ball service with ontype "1" adds one view to the
 * window manager. Clicking that view hides it and opens the centre, and a later start command
 * shows it again. The centre can be left by a touch, by Back or by sign-out. Each way, the test
 * reads the service intent the centre sent: a restart of the ball with ontype "1", or a stop after
 * the LoginExit event.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.xykjsdk.ui.XinyouBaseFragment;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

public class BallTest extends BackendTestBase {
	/**
	 * Every started or stopped activity and service is read back from this application's shadow.
	 * The getNext calls remove what they return, so each assertion reads the next item in the
	 * order the code posted them.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Ids are given as resource names, such as "sdk_container", and are turned into view ids
	 * through MResource.
	 */
	private static View find(android.app.Activity activity, String id) {
		return activity.findViewById(MResource.getIdByName(activity, "id", id));
	}

	@Test
	public void theBallShowsOpensTheCentreAndLeavesWithTheService() {
		Intent show = new Intent(app, XinyouBallsActivity.class).putExtra("ontype", "1");
		// startCommand(0, 1) delivers the intent given to buildService with start id 1. The later
		// startCommand(0, 2) delivers that same intent again, so both carry ontype "1".
		ServiceController<XinyouBallsActivity> service = Robolectric.buildService(XinyouBallsActivity.class, show).create().startCommand(0, 1);
		ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
		// Exactly one window view means the ball was added once; the TextView cast below depends
		// on that view.
		assertEquals(1, windows.getViews().size());
		View ball = windows.getViews().get(0);
		assertEquals("SDK", ((TextView) ball).getText().toString());
		ball.performClick();
		assertEquals(View.GONE, ball.getVisibility());
		assertEquals(XinyouBaseFragment.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// A second start command while the ball is hidden must make it visible again.
		service.startCommand(0, 2);
		assertEquals(View.VISIBLE, ball.getVisibility());
		service.destroy();
		assertTrue(windows.getViews().isEmpty());
	}

	@Test
	public void theCentreSwitchesTabsAndTouchOrBackBringsTheBall() {
		XinyouBaseFragment centre = Robolectric.buildActivity(XinyouBaseFragment.class).setup().get();
		FrameLayout container = (FrameLayout) find(centre, "sdk_container");
		// A new centre holds one child. Checking the pay tab adds a second child and only hides
		// the first, so the count goes from 1 to 2.
		assertEquals(1, container.getChildCount());
		((RadioButton) find(centre, "sdk_pay")).setChecked(true);
		// Idling the main looper runs any work the check posted before the children are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, container.getChildCount());
		assertEquals(View.GONE, container.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());

		// An ACTION_DOWN at (0,0) is enough to close the centre; it must finish and restart the
		// ball with ontype "1".
		centre.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(centre.isFinishing());
		assertEquals("1", shadowOf(app).getNextStartedService().getStringExtra("ontype"));
		// A new centre is built because the first one is already finishing.
		centre = Robolectric.buildActivity(XinyouBaseFragment.class).setup().get();
		centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("1", shadowOf(app).getNextStartedService().getStringExtra("ontype"));
	}

	@Test
	public void signOutSendsLoginExitAndStopsTheBall() {
		PreferenceUtil.putString(app, "uname", "player");
		XinyouBaseFragment centre = Robolectric.buildActivity(XinyouBaseFragment.class).setup().get();
		assertEquals("player", ((TextView) find(centre, "sdk_mine_account")).getText().toString());
		find(centre, "sdk_mine_logout").performClick();
		// Sign-out must report exactly one event, LoginExit, and stop the ball service rather than
		// restart it.
		assertEquals(Arrays.asList(XinyouCallBackNumber.CallBack_LoginExit), events);
		assertEquals(XinyouBallsActivity.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(centre.isFinishing());
	}
}
