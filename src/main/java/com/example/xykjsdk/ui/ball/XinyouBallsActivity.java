/*
 * Started service that, depending on the ontype extra, either shows a floating button over other
 * apps or forwards to the payment screen. The button view and window manager are kept in fields,
 * so repeated starts reuse one overlay and onDestroy can remove it. Tapping the button hides it
 * and opens the user center; a later start with ontype 1 shows it again.
 */
package com.example.xykjsdk.ui.ball;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.xykjsdk.MResource;
import com.example.xykjsdk.ui.XinyouBaseFragment;
import com.example.xykjsdk.ui.XinyouPayGameActivity;

/**
 * 悬浮球服务：ontype为"1"时在游戏上显示悬浮球，点击打开用户中心；为"2"时打开支付界面
 */
public class XinyouBallsActivity extends Service {
	private WindowManager windowManager;
	private View ball;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent counts as having no type, so nothing happens.
		String ontype = intent == null ? null : intent.getStringExtra("ontype");
		if ("1".equals(ontype)) {
			showBall();
		} else if ("2".equals(ontype)) {
			// Copies every extra of the start intent, such as money and other, to the payment
			// screen.
			Intent pay = new Intent(intent);
			pay.setClass(this, XinyouPayGameActivity.class);
			// Needed because a service has no activity task to start into.
			pay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(pay);
		}
		// The system does not restart the service if it is killed.
		return START_NOT_STICKY;
	}

	private void showBall() {
		if (ball == null) {
			windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			ball = LayoutInflater.from(this).inflate(MResource.getIdByName(this, "layout", "xykjsdk_ball"), null);
			ball.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hidden rather than removed, so the overlay stays attached and can be shown
					// again.
					ball.setVisibility(View.GONE);
					Intent intent = new Intent(XinyouBallsActivity.this, XinyouBaseFragment.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			});
			// API 26 and up need the overlay window type, while older releases use the phone type.
			// The window is not focusable, so key input still goes to the game.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
							? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			// Pins the ball to the top-start corner.
			params.gravity = Gravity.START | Gravity.TOP;
			windowManager.addView(ball, params);
		}
		ball.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		if (ball != null) {
			// Removes the view only if it was added, so stopping a service that never showed the
			// ball does nothing here.
			windowManager.removeView(ball);
			ball = null;
		}
		super.onDestroy();
	}
}
