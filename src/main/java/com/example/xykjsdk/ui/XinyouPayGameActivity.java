/*
 * Drives an in-game payment screen: it reads order fields from the launching intent and the user
 * id and name from preferences, shows the order, lets the user pick a payment method from a
 * server-supplied list, and then submits a signed order. The pay-type fields are set by a list
 * click and later read by doPaySuccess to choose how to pay. When the method number is wxpay_ph,
 * that path loads a payment page in the WebView. Any other method number sends a second request,
 * and doWxPaySuccess runs the Alipay SDK on a worker thread. The result comes back through
 * mHandler on the main thread.
 */
package com.example.xykjsdk.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.MResource;
import com.example.xykjsdk.TimeUtil;
import com.example.xykjsdk.XinyouCallBackNumber;
import com.example.xykjsdk.XinyouListener;
import com.example.xykjsdk.XinyouManagerListener;
import com.example.xykjsdk.adapter.PayTypeAdapter;
import com.example.xykjsdk.domain.base.Paytype;
import com.example.xykjsdk.domain.httpmodel.PayModel;
import com.example.xykjsdk.domain.httpmodel.WxPayModel;
import com.example.xykjsdk.domain.response.PayResponse;
import com.example.xykjsdk.domain.response.WxPayResponseData;
import com.example.xykjsdk.http.HttpService;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.ui.pay.PayResult;
import com.example.xykjsdk.util.MD5Tools;
import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.util.ValueUtil;
import com.example.xykjsdk.view.XinyouMyDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinyouPayGameActivity extends BaseActivity {
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	private XinyouListener listener;
	private TextView sdk_pay_txtaccount, sdk_pay_txtyouxi, sdk_pay_txtyouxifu, sdk_txtType, sdk_pay_money, sdk_txt_exit;
	private LinearLayout sdk_ll_payorder, sdk_ll_paytype;
	private Button btn_pay;
	private String pid, gid, sid, money, uid, uname, other;
	private ListView sdk_ll_paytypeview;
	private PayTypeAdapter payTypeAdapter;
	private String method_id, methodname, methodnumber, methodplatform;
	private ArrayList<Paytype> paytypeArrayList;
	private IWXAPI api;
	private WebView web;
	/**
	 * Receives the Alipay result from the worker thread in doWxPaySuccess, so the Toast, listener
	 * callback and finish() run on the thread that created the activity. Only SDK_PAY_FLAG is
	 * handled; other what values are ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(XinyouPayGameActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_PaySuccess);
						// Only a success closes the screen; on failure the activity stays open so
						// the user can try again.
						finish();
					} else {
						Toast.makeText(XinyouPayGameActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
						XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_PayFail);
					}
					break;
				}
				default:
					break;
			}
		}
	};
	private XinyouMyDialog myDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(getApplication(), "layout", "xykjsdk_activity_pay"));
		currentActivity = this;
		initView();
	}

	/**
	 * Both Pay and exit depend on the intent extras read here; any that are missing stay null and
	 * are caught later by checkPay.
	 */
	private void initView() {
		Intent intent = getIntent();
		pid = intent.getStringExtra("pid");
		gid = intent.getStringExtra("gid");
		sid = intent.getStringExtra("sid");
		money = intent.getStringExtra("money");
		other = intent.getStringExtra("other");
		HttpService.doGameName(gid, sid);
		uname = PreferenceUtil.getString(this, "uname");
		uid = PreferenceUtil.getString(this, "uid");
		sdk_pay_txtaccount = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_pay_txtaccount"));
		sdk_pay_txtaccount.setText(uname);
		sdk_pay_txtyouxi = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_pay_txtyouxi"));
		sdk_pay_txtyouxifu = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_pay_txtyouxifu"));
		sdk_pay_money = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_pay_money"));
		sdk_pay_money.setText(money + "元");
		sdk_ll_payorder = (LinearLayout) findViewById(MResource.getIdByName(this, "id", "sdk_ll_payorder"));
		sdk_ll_paytype = (LinearLayout) findViewById(MResource.getIdByName(this, "id", "sdk_ll_paytype"));
		// The order panel and the pay-type panel share the screen, and exactly one is visible at a
		// time; the order panel is shown first.
		sdk_ll_payorder.setVisibility(View.VISIBLE);
		sdk_ll_paytype.setVisibility(View.GONE);
		web = (WebView) findViewById(MResource.getIdByName(this, "id", "sdk_web"));
		web.getSettings().setJavaScriptEnabled(true);// 可用JS
		sdk_txtType = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_txtType"));
		sdk_txtType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sdk_ll_payorder.setVisibility(View.GONE);
				sdk_ll_paytype.setVisibility(View.VISIBLE);
				// The pay-type list is requested again on every click, so doPaytypeSuccess
				// rebuilds the list each time.
				HttpService.doPayType(gid);
			}
		});
		sdk_txt_exit = (TextView) findViewById(MResource.getIdByName(this, "id", "sdk_txt_exit"));
		sdk_txt_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplication(), XinyouBallsActivity.class);
				it.putExtra("ontype", "1");
				// The exit button and the back-key dialog's exit both pass the same ontype extra
				// to startService and report CallBack_PayExit before the screen closes.
				startService(it);
				XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_PayExit);
				finish();
			}
		});
		btn_pay = (Button) findViewById(MResource.getIdByName(this, "id", "btn_pay"));
		btn_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPay()) {
					String time = TimeUtil.getNowTimeStamp();
					PayModel payModel = new PayModel();
					payModel.setUid(uid);
					payModel.setGid(gid);
					payModel.setSid(sid);
					payModel.setPid(pid);
					payModel.setUname(uname);
					payModel.setOther(other);
					payModel.setMoney(money);
					payModel.setPaytype(method_id);
					payModel.setType("EvokePay");
					payModel.setTime(time);
					// The signature covers only uid, gid, sid, pid and time joined by '#', so
					// money, other and paytype are sent unsigned; for example uid 7, gid 3, sid 1,
					// pid 9 and time 100 give the MD5 of "7#3#1#9#100".
					payModel.setSign(MD5Tools.MD5(uid + "#" + gid + "#" + sid + "#" + pid + "#" + time));
					HttpService.doPay(payModel);
				}
			}
		});
	}

	/**
	 * Parses ClientData as an array of games, each with a server array. Each iteration overwrites
	 * the same two TextViews, so the last game name and the last server name are what show. With
	 * servers S1 and S2, the server label ends as S2. A JSON error stops parsing and leaves
	 * whatever text was already set.
	 */
	public void doGameNameSuccess(Object object) {
		try {
			JSONArray jsonArray = new JSONObject(object.toString()).getJSONArray("ClientData");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject game = jsonArray.getJSONObject(i);
				String game_name = game.getString("game_name");
				sdk_pay_txtyouxi.setText(game_name);
				JSONArray servers = game.getJSONArray("server");
				for (int j = 0; j < servers.length(); j++) {
					JSONObject server = servers.getJSONObject(j);
					String service_name = server.getString("service_name");
					sdk_pay_txtyouxifu.setText(service_name);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh list and adapter on every call, so earlier entries are dropped rather than
	 * duplicated.
	 */
	public void doPaytypeSuccess(Object object) {
		paytypeArrayList = new ArrayList<>();
		payTypeAdapter = new PayTypeAdapter(getApplication(), MResource.getIdByName(getApplication(), "layout", "xykjsdk_activity_paytype"), paytypeArrayList);
		sdk_ll_paytypeview = (ListView) findViewById(MResource.getIdByName(getApplication(), "id", "sdk_ll_paytypeview"));
		sdk_ll_paytypeview.setAdapter(payTypeAdapter);
		sdk_ll_paytypeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes paytypeArrayList directly, so the list must stay in the
				// same order as the adapter's rows.
				Paytype paytype = paytypeArrayList.get(position);
				method_id = paytype.getMethod_id();
				methodname = paytype.getMethodname();
				methodnumber = paytype.getMethodnumber();
				methodplatform = paytype.getMethodplatform();
				// Choosing a method switches back to the order panel and stores the four fields
				// that checkPay and doPaySuccess read.
				sdk_ll_payorder.setVisibility(View.VISIBLE);
				sdk_ll_paytype.setVisibility(View.GONE);
				sdk_txtType.setText(methodname);
			}
		});
		// Items are parsed into a temporary list first. If a later item throws, the items parsed
		// before it are still added below.
		List<Paytype> paytypes = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONObject(object.toString()).getJSONArray("ClientData");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Paytype paytype = new Paytype();
				paytype.methodname = item.getString("methodname");
				paytype.method_id = item.getString("method_id");
				paytype.methodnumber = item.getString("methodnumber");
				paytype.methodplatform = item.getString("methodplatform");
				paytypes.add(paytype);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		paytypeArrayList.addAll(paytypes);
		payTypeAdapter.notifyDataSetChanged();
	}

	/**
	 * Chooses the payment route by methodnumber, which is only set once a method has been picked
	 * in the list; checkPay refuses to submit without method_id.
	 */
	public void doPaySuccess(PayResponse object) {
		if (methodnumber.equals("wxpay_ph")) {
			String loadUrl = "https://pay.payhost.example/api/unifiedorder.aspx?orderid=" + object.getClientData() + "&payplatform=" + methodplatform + "&paytype=" + methodnumber;
			web.loadUrl(loadUrl);
			web.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false for a null URL lets the WebView handle it itself.
					if (url == null) {
						return false;
					}
					try {
						// 支付/邮件/电话协议交给外部应用处理
						if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
							return true;
						}
					} catch (Exception e) {
						// If starting the external activity throws, for example when no app
						// handles the scheme, false hands the URL back to the WebView.
						return false;
					}
					// All other URLs are loaded in the same WebView, so navigation stays inside
					// this screen.
					view.loadUrl(url);
					return true;
				}
			});
		} else {
			// A null order id from the server skips the second request, and no payment starts.
			if (object.getClientData() != null) {
				WxPayModel wxmodel = new WxPayModel();
				wxmodel.setOrderid(object.getClientData());
				wxmodel.setPaytype(methodnumber);
				wxmodel.setPayplatform(methodplatform);
				HttpService.doWxPay(wxmodel);
			}
		}
	}

	/**
	 * The message field of the response is passed as the order string to PayTask.payV2. That call
	 * blocks until the payment UI finishes, so it runs on a new thread and posts its result map to
	 * mHandler.
	 */
	public void doWxPaySuccess(WxPayResponseData object) {
		final String orderInfo = object.getMsg();
		Runnable payRunnable = new Runnable() {
			public void run() {
				PayTask alipay = new PayTask(XinyouPayGameActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Log.i("msp", result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Checks the fields in a fixed order, shows a toast for the first one that fails and returns
	 * false. Each field is checked before money is parsed, so parseDouble never sees an empty
	 * value.
	 */
	private Boolean checkPay() {
		if (ValueUtil.isStrEmpty(pid)) {
			Toast.makeText(this, "Pid为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(gid)) {
			Toast.makeText(this, "Gid为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(sid)) {
			Toast.makeText(this, "Sid为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(uid)) {
			Toast.makeText(this, "Uid为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(uname)) {
			Toast.makeText(this, "账号为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(other)) {
			Toast.makeText(this, "订单号为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(money)) {
			Toast.makeText(this, "支付金额为空", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			Double moneys = Double.parseDouble(money);
			// The amount must be at least 1. For example, "0.5" parses to 0.5 and is rejected,
			// while "1" passes on to the pay-method check.
			if (moneys < 1) {
				Toast.makeText(this, "充值金额必须大于1元", Toast.LENGTH_SHORT).show();
				return false;
			} else if (ValueUtil.isStrEmpty(method_id)) {
				Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	/**
	 * The back key shows a confirmation dialog instead of closing. Returning true consumes the
	 * event, so the activity stays open until the user picks exit; other keys fall through to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			myDialog = new XinyouMyDialog(this, MResource.getIdByName(getApplication(), "style", "dialogstyle"));
			myDialog.setTitle("温馨提示");
			myDialog.setMessage("确认退出" + "  " + "返回游戏");
			// The "continue paying" choice only closes the dialog and leaves the order state as it
			// was.
			myDialog.setYesOnclickListener("继续充值", new XinyouMyDialog.onYesOnclickListener() {
				@Override
				public void onYesOnclick() {
					myDialog.dismiss();
				}
			});
			// The exit choice closes the dialog and the activity, then does the same startService
			// call and exit callback as the exit button.
			myDialog.setNoOnclickListener("确认退出", new XinyouMyDialog.onNoOnclickListener() {
				@Override
				public void onNoClick() {
					myDialog.dismiss();
					finish();
					Intent intent = new Intent(getApplication(), XinyouBallsActivity.class);
					intent.putExtra("ontype", "1");
					startService(intent);
					XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_PayExit);
				}
			});
			myDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
