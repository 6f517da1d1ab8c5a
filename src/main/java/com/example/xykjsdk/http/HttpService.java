/*
 * Sends the SDK's login, registration, game-server, payment and payment-option requests through
 * one shared LiteHttp client, then hands each parsed reply to whichever SDK screen is showing.
 * Each public do* method builds a request for one endpoint and passes it, with an operation key,
 * to one of four private senders. Each sender attaches a listener that checks the reply's success
 * field and picks the screen callback by that key. initLiteHttp must run before any do* call,
 * because all senders use the static client. Replies go to BaseActivity.currentActivity at the
 * moment they arrive, not to the screen that sent the request.
 */
package com.example.xykjsdk.http;

import android.util.Log;
import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.XinyouSdk;
import com.example.xykjsdk.domain.httpmodel.GameModel;
import com.example.xykjsdk.domain.httpmodel.LoginModel;
import com.example.xykjsdk.domain.httpmodel.PayModel;
import com.example.xykjsdk.domain.httpmodel.RegModel;
import com.example.xykjsdk.domain.httpmodel.WxPayModel;
import com.example.xykjsdk.domain.request.GameRequest;
import com.example.xykjsdk.domain.request.LoginRequest;
import com.example.xykjsdk.domain.request.PayRequest;
import com.example.xykjsdk.domain.request.WxPayRequest;
import com.example.xykjsdk.domain.response.BaseResponse;
import com.example.xykjsdk.domain.response.GameResponseData;
import com.example.xykjsdk.domain.response.LoginResponseData;
import com.example.xykjsdk.domain.response.PayResponse;
import com.example.xykjsdk.domain.response.WxPayResponseData;
import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.example.xykjsdk.ui.XinyouPayGameActivity;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpService {
	/**
	 * Shared client used by every sender. It is null until initLiteHttp runs, and executeAsync
	 * would fail on it before then.
	 */
	private static LiteHttp liteHttp;

	//初始化Http
	public static void initLiteHttp() {
		// The first call builds the client from the activity current at that time. Later calls
		// only reapply the same settings to the existing client, so that first context is kept.
		if (liteHttp == null) {
			// Socket and connect timeouts are 10000 ms each, and the retry count is 0, so a
			// request that times out fails after one attempt.
			liteHttp = LiteHttp.build(BaseActivity.currentActivity).setDebugged(true)//设置开启debug
					.setDetectNetwork(true)//启动前检查网络
					.setDoStatistics(true)//启动统计
					.setUserAgent("Mozilla/5.0 (...)").setSocketTimeout(10000).setConnectTimeout(10000).setDefaultMaxRetryTimes(0)
					.create();

		} else {
			liteHttp.getConfig().setDebugged(true)//设置开启debug
					.setDetectNetwork(true)//启动前检查网络
					.setDoStatistics(true)//启动统计
					.setUserAgent("Mozilla/5.0 (...)")
					.setSocketTimeout(10000).setConnectTimeout(10000).setDefaultMaxRetryTimes(0);
		}
	}

	//登陆
	public static void doLogin(LoginModel model) {
		// LoginRequest is a typed JSON request. Its parsed reply must be a LoginResponseData,
		// which is a BaseResponse, because doFileUpload casts it to both types.
		LoginRequest request = new LoginRequest("https://users.gamesdk.example/api/login.aspx", model);
		// The key "login.aspx" selects the login branch in doFileUpload's success switch. It must
		// match that case label exactly.
		doFileUpload(request, "login.aspx");
	}

	/**
	 * Registration sends a multipart form of plain string fields. The raw string reply is parsed
	 * by doRequest instead of a typed request.
	 */
	public static void doReg(RegModel model) {
		// StringRequest returns the body as text, so doRequest has to turn it into a JSONObject
		// itself.
		StringRequest request = new StringRequest("https://users.gamesdk.example/api/reg.aspx");
		MultipartBody multipartBody = new MultipartBody();
		multipartBody.addPart(new StringPart("pid", model.getPid()));
		multipartBody.addPart(new StringPart("uname", model.getUname()));
		multipartBody.addPart(new StringPart("password", model.getPassword()));
		multipartBody.addPart(new StringPart("usersource", model.getUsersource()));
		multipartBody.addPart(new StringPart("regip", model.getRegip()));
		multipartBody.addPart(new StringPart("realname", model.getRealname()));
		multipartBody.addPart(new StringPart("idcard", model.getIdcard()));
		multipartBody.addPart(new StringPart("phone", model.getPhone()));
		multipartBody.addPart(new StringPart("mail", model.getMail()));
		multipartBody.addPart(new StringPart("regtype", model.getRegtype()));
		// sign is taken from the model as it is. Nothing in this class computes it or checks it.
		multipartBody.addPart(new StringPart("sign", model.getSign()));
		// The key "reg.aspx" is the only case doRequest handles. Any other key would send the
		// request and ignore the reply.
		doRequest(request, "reg.aspx", multipartBody);
	}

	//游戏
	public static void doGame(GameModel model) {
		// The parsed reply must be a GameResponseData, which the "game.aspx" branch casts to.
		GameRequest request = new GameRequest("https://pay.gamesdk.example/api/game.aspx", model);
		doFileUpload(request, "game.aspx");
	}

	//支付
	public static void doPay(PayModel model) {
		PayRequest request = new PayRequest("https://pay.gamesdk.example/api/pay.aspx", model);
		// Payment uses doFileUploadPay because its reply is a PayResponse with a boolean success
		// flag and a message, not the string code that doFileUpload reads.
		doFileUploadPay(request, "pay.aspx");
		Log.e("支付", "zhifu");
	}

	/**
	 * Asks the shared h5 endpoint for game data. The form field xykj names the action, here
	 * get.game.list, with the game and server ids.
	 */
	public static void doGameName(String gid, String sid) {
		StringRequest request = new StringRequest("https://pay.gamesdk.example/api/h5.aspx");
		MultipartBody multipartBody = new MultipartBody();
		multipartBody.addPart(new StringPart("xykj", "get.game.list"));
		multipartBody.addPart(new StringPart("game", gid));
		multipartBody.addPart(new StringPart("server", sid));
		// The key "h5.aspx" routes the reply to doGameNameSuccess in doRequest2.
		doRequest2(request, "h5.aspx", multipartBody);
	}

	/**
	 * Posts to the same URL as doGameName but with the action get.gateway.list. The two replies
	 * can only be told apart by the key passed to doRequest2.
	 */
	public static void doPayType(String gid) {
		StringRequest request = new StringRequest("https://pay.gamesdk.example/api/h5.aspx");
		MultipartBody multipartBody = new MultipartBody();
		multipartBody.addPart(new StringPart("xykj", "get.gateway.list"));
		multipartBody.addPart(new StringPart("game", gid));
		// The key "Paytype" is not a file name, because the URL is shared. It must match the
		// "Paytype" case in doRequest2.
		doRequest2(request, "Paytype", multipartBody);
	}


	//微信支付
	public static void doWxPay(WxPayModel model) {
		// The parsed reply must be a WxPayResponseData, which the "unifiedorder.aspx" branch casts
		// to.
		WxPayRequest request = new WxPayRequest("https://pay.gamesdk.example/api/unifiedorder.aspx", model);
		doFileUpload(request, "unifiedorder.aspx");
	}

	/**
	 * Used for the typed JSON requests: login, game and WeChat order. optionType decides which
	 * screen method receives a successful reply.
	 */
	private static void doFileUpload(JsonAbsRequest request, final String optionType) {
		request.setHttpListener(new HttpListener(true, false, true) {
			@Override
			public void onStart(AbstractRequest request) {
				// Start, upload-progress and end events add nothing of their own. Only the success
				// and failure handlers matter.
				super.onStart(request);
			}

			@Override
			public void onUploading(AbstractRequest request, long total, long len) {
			}

			@Override
			public void onEnd(Response response) {
			}

			@Override
			public void onSuccess(Object orgResponse, Response response) {
				// A null parsed reply means no usable body came back. The user sees a toast, and
				// no screen callback runs.
				if (orgResponse == null) {
					Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器未返回数据", Toast.LENGTH_SHORT).show();
				} else {
					// The cast works only because every request sent here is given a response type
					// that extends BaseResponse.
					BaseResponse baseResponse = (BaseResponse) orgResponse;
					//请求响应Code为1，表示成功
					if (baseResponse.getCode().equals("1")) {
						// If currentActivity is not the type a branch expects, the reply is
						// dropped without any message. The same happens for a key with no case.
						switch (optionType) {
							case "login.aspx":
								// Login success can go to the SDK entry screen or to the login
								// screen. These are two separate checks, so whichever one
								// currentActivity is receives the reply.
								if (BaseActivity.currentActivity instanceof XinyouSdk) {
									XinyouSdk xykjSdk = (XinyouSdk) BaseActivity.currentActivity;
									xykjSdk.doLoginSuccess((LoginResponseData) orgResponse);
								}
								if (BaseActivity.currentActivity instanceof XinyouLoginActivity) {
									XinyouLoginActivity loginActivity = (XinyouLoginActivity) BaseActivity.currentActivity;
									loginActivity.doLoginSuccess((LoginResponseData) orgResponse);
								}
								break;
							case "game.aspx":
								if (BaseActivity.currentActivity instanceof XinyouLoginActivity) {
								}
								// Only the SDK entry screen receives the game-server list.
								if (BaseActivity.currentActivity instanceof XinyouSdk) {
									XinyouSdk xykjSdk = (XinyouSdk) BaseActivity.currentActivity;
									xykjSdk.doGameServerSuccess((GameResponseData) orgResponse);
								}
								break;
							case "unifiedorder.aspx":
								if (BaseActivity.currentActivity instanceof XinyouPayGameActivity) {
									XinyouPayGameActivity payGameActivity = (XinyouPayGameActivity) BaseActivity.currentActivity;
									payGameActivity.doWxPaySuccess((WxPayResponseData) orgResponse);
								}
								break;
						}
					} else {
						// Maps error codes 2 to 29 to fixed messages. For example, code "15" shows
						// the account-exists text and "26" shows the wrong-password text. Any code
						// outside this range shows nothing.
						switch (baseResponse.getCode()) {
							case "2":
								Toast.makeText(BaseActivity.currentActivity, "pid异常", Toast.LENGTH_SHORT).show();
								break;
							case "3":
								Toast.makeText(BaseActivity.currentActivity, "合作暂停", Toast.LENGTH_SHORT).show();
								break;
							case "4":
								Toast.makeText(BaseActivity.currentActivity, "游戏id异常", Toast.LENGTH_SHORT).show();
								break;
							case "5":
								Toast.makeText(BaseActivity.currentActivity, "游戏服id异常或未到开服时间", Toast.LENGTH_SHORT).show();
								break;
							case "6":
								Toast.makeText(BaseActivity.currentActivity, "用户id异常", Toast.LENGTH_SHORT).show();
								break;
							case "7":
								Toast.makeText(BaseActivity.currentActivity, "time参数异常", Toast.LENGTH_SHORT).show();
								break;
							case "8":
								Toast.makeText(BaseActivity.currentActivity, "订单号已存在", Toast.LENGTH_SHORT).show();
								break;
							case "9":
								Toast.makeText(BaseActivity.currentActivity, "充值金额异常", Toast.LENGTH_SHORT).show();
								break;
							case "10":
								Toast.makeText(BaseActivity.currentActivity, "请求类型异常", Toast.LENGTH_SHORT).show();
								break;
							case "11":
								Toast.makeText(BaseActivity.currentActivity, "sign错误", Toast.LENGTH_SHORT).show();
								break;
							case "12":
								Toast.makeText(BaseActivity.currentActivity, "ip不在白名单", Toast.LENGTH_SHORT).show();
								break;
							case "13":
								Toast.makeText(BaseActivity.currentActivity, "支付方式异常", Toast.LENGTH_SHORT).show();
								break;
							case "14":
								Toast.makeText(BaseActivity.currentActivity, "注册账号不合法", Toast.LENGTH_SHORT).show();
								break;
							case "15":
								Toast.makeText(BaseActivity.currentActivity, "账号已存在", Toast.LENGTH_SHORT).show();
								break;
							case "16":
								Toast.makeText(BaseActivity.currentActivity, "密码不符合要求", Toast.LENGTH_SHORT).show();
								break;
							case "17":
								Toast.makeText(BaseActivity.currentActivity, "手机号不正确", Toast.LENGTH_SHORT).show();
								break;
							case "18":
								Toast.makeText(BaseActivity.currentActivity, "邮箱不正确", Toast.LENGTH_SHORT).show();
								break;
							case "19":
								Toast.makeText(BaseActivity.currentActivity, "真实姓名错吴", Toast.LENGTH_SHORT).show();
								break;
							case "20":
								Toast.makeText(BaseActivity.currentActivity, "身份证号错误", Toast.LENGTH_SHORT).show();
								break;
							case "21":
								Toast.makeText(BaseActivity.currentActivity, "手机号已被绑定", Toast.LENGTH_SHORT).show();
								break;
							case "22":
								Toast.makeText(BaseActivity.currentActivity, "邮箱已被绑定", Toast.LENGTH_SHORT).show();
								break;
							case "23":
								Toast.makeText(BaseActivity.currentActivity, "账号不存在", Toast.LENGTH_SHORT).show();
								break;
							case "24":
								Toast.makeText(BaseActivity.currentActivity, "绑定手机号不存在", Toast.LENGTH_SHORT).show();
								break;
							case "25":
								Toast.makeText(BaseActivity.currentActivity, "绑定邮箱不存在", Toast.LENGTH_SHORT).show();
								break;
							case "26":
								Toast.makeText(BaseActivity.currentActivity, "登陆密码错误", Toast.LENGTH_SHORT).show();
								break;
							case "27":
								Toast.makeText(BaseActivity.currentActivity, "登陆受限", Toast.LENGTH_SHORT).show();
								break;
							case "28":
								Toast.makeText(BaseActivity.currentActivity, "密保问题不存在", Toast.LENGTH_SHORT).show();
								break;
							case "29":
								Toast.makeText(BaseActivity.currentActivity, "密保答案不存在", Toast.LENGTH_SHORT).show();
								break;
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException e, Response response) {
				// Network and HTTP errors are left to the library's default handling. No toast or
				// screen callback is added here.
				super.onFailure(e, response);
			}
		});
		// The request runs asynchronously. Its result arrives later through the listener above, so
		// the calling do* method returns at once.
		liteHttp.executeAsync(request);
	}

	/**
	 * Same flow as doFileUpload, but the reply is read as a PayResponse. Success comes from its
	 * boolean flag, and failures show the server's own message.
	 */
	private static void doFileUploadPay(JsonAbsRequest request, final String optionType) {
		request.setHttpListener(new HttpListener(true, false, true) {
			@Override
			public void onStart(AbstractRequest request) {
				super.onStart(request);
			}

			@Override
			public void onUploading(AbstractRequest request, long total, long len) {
			}

			@Override
			public void onEnd(Response response) {
			}

			@Override
			public void onSuccess(Object orgResponse, Response response) {
				if (orgResponse == null) {
					Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器未返回数据", Toast.LENGTH_SHORT).show();
				} else {

					// The cast requires PayRequest to be set up to parse into PayResponse.
					PayResponse payResponse = (PayResponse) orgResponse;
					// A successful reply goes on only when optionType is "pay.aspx" and the pay
					// screen is current. Otherwise it is ignored.
					if (payResponse.getSuccess()) {
						switch (optionType) {
							case "pay.aspx":
								if (BaseActivity.currentActivity instanceof XinyouPayGameActivity) {
									XinyouPayGameActivity xinyouPayGameActivity = (XinyouPayGameActivity) BaseActivity.currentActivity;
									xinyouPayGameActivity.doPaySuccess(payResponse);
								}
								break;
						}
					} else {
						// For failed payments the server supplies the message text, so no code
						// table is used.
						Toast.makeText(BaseActivity.currentActivity, payResponse.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(HttpException e, Response response) {
				super.onFailure(e, response);
			}
		});
		liteHttp.executeAsync(request);
	}


	/**
	 * Sends a multipart POST and parses the text reply as JSON. It is used only for registration.
	 */
	private static void doRequest(StringRequest request, final String optionType, MultipartBody multipartBody) {
		// The body and listener are set on the request just before it is sent. Callers pass a bare
		// StringRequest holding only the URL.
		request.setMethod(HttpMethods.Post)
				.setHttpBody(multipartBody)
				.setHttpListener(new HttpListener(true, false, true) {
					@Override
					public void onStart(AbstractRequest request) {
						super.onStart(request);
					}

					@Override
					public void onUploading(AbstractRequest request, long total, long len) {
					}

					@Override
					public void onEnd(Response response) {
					}

					@Override
					public void onSuccess(Object orgResponse, Response response) {
						if (orgResponse == null) {
							Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器未返回数据", Toast.LENGTH_SHORT).show();
						} else {
							try {
								// Parsing the raw text can throw JSONException. That also happens
								// when the code or data key is missing, and the catch below
								// handles both cases.
								JSONObject jsonObject = new JSONObject(orgResponse.toString());
								// With org.json, getString turns a numeric code into text, so both
								// {"code":1} and {"code":"1"} count as success.
								if (jsonObject.getString("code").equals("1")) {
									switch (optionType) {
										case "reg.aspx":
											if (BaseActivity.currentActivity instanceof XinyouLoginActivity) {
												XinyouLoginActivity loginActivity = (XinyouLoginActivity) BaseActivity.currentActivity;
												// The registration screen receives the raw reply
												// string, not the parsed JSONObject, so it has to
												// parse it again.
												loginActivity.doRegSuccess(orgResponse);
											}
											break;
									}
								} else {
									switch (optionType) {
										case "reg.aspx":
											// With org.json, getString on a JSON null gives the
											// text "null". So {"code":"15","data":null} falls into
											// the code table and shows the account-exists message.
											if (jsonObject.getString("data").equals("null")) {
												String code = jsonObject.getString("code");
												switch (code) {
													case "2":
														Toast.makeText(BaseActivity.currentActivity, "pid异常", Toast.LENGTH_SHORT).show();
														break;
													case "3":
														Toast.makeText(BaseActivity.currentActivity, "合作暂停", Toast.LENGTH_SHORT).show();
														break;
													case "4":
														Toast.makeText(BaseActivity.currentActivity, "游戏id异常", Toast.LENGTH_SHORT).show();
														break;
													case "5":
														Toast.makeText(BaseActivity.currentActivity, "游戏服id异常或未到开服时间", Toast.LENGTH_SHORT).show();
														break;
													case "6":
														Toast.makeText(BaseActivity.currentActivity, "用户id异常", Toast.LENGTH_SHORT).show();
														break;
													case "7":
														Toast.makeText(BaseActivity.currentActivity, "time参数异常", Toast.LENGTH_SHORT).show();
														break;
													case "8":
														Toast.makeText(BaseActivity.currentActivity, "订单号已存在", Toast.LENGTH_SHORT).show();
														break;
													case "9":
														Toast.makeText(BaseActivity.currentActivity, "充值金额异常", Toast.LENGTH_SHORT).show();
														break;
													case "10":
														Toast.makeText(BaseActivity.currentActivity, "请求类型异常", Toast.LENGTH_SHORT).show();
														break;
													case "11":
														Toast.makeText(BaseActivity.currentActivity, "sign错误", Toast.LENGTH_SHORT).show();
														break;
													case "12":
														Toast.makeText(BaseActivity.currentActivity, "ip不在白名单", Toast.LENGTH_SHORT).show();
														break;
													case "13":
														Toast.makeText(BaseActivity.currentActivity, "支付方式异常", Toast.LENGTH_SHORT).show();
														break;
													case "14":
														Toast.makeText(BaseActivity.currentActivity, "注册账号不合法", Toast.LENGTH_SHORT).show();
														break;
													case "15":
														Toast.makeText(BaseActivity.currentActivity, "账号已存在", Toast.LENGTH_SHORT).show();
														break;
													case "16":
														Toast.makeText(BaseActivity.currentActivity, "密码不符合要求", Toast.LENGTH_SHORT).show();
														break;
													case "17":
														Toast.makeText(BaseActivity.currentActivity, "手机号不正确", Toast.LENGTH_SHORT).show();
														break;
													case "18":
														Toast.makeText(BaseActivity.currentActivity, "邮箱不正确", Toast.LENGTH_SHORT).show();
														break;
													case "19":
														Toast.makeText(BaseActivity.currentActivity, "真实姓名错吴", Toast.LENGTH_SHORT).show();
														break;
													case "20":
														Toast.makeText(BaseActivity.currentActivity, "身份证号错误", Toast.LENGTH_SHORT).show();
														break;
													case "21":
														Toast.makeText(BaseActivity.currentActivity, "手机号已被绑定", Toast.LENGTH_SHORT).show();
														break;
													case "22":
														Toast.makeText(BaseActivity.currentActivity, "邮箱已被绑定", Toast.LENGTH_SHORT).show();
														break;
													case "23":
														Toast.makeText(BaseActivity.currentActivity, "账号不存在", Toast.LENGTH_SHORT).show();
														break;
													case "24":
														Toast.makeText(BaseActivity.currentActivity, "绑定手机号不存在", Toast.LENGTH_SHORT).show();
														break;
													case "25":
														Toast.makeText(BaseActivity.currentActivity, "绑定邮箱不存在", Toast.LENGTH_SHORT).show();
														break;
													case "26":
														Toast.makeText(BaseActivity.currentActivity, "登陆密码错误", Toast.LENGTH_SHORT).show();
														break;
													case "27":
														Toast.makeText(BaseActivity.currentActivity, "登陆受限", Toast.LENGTH_SHORT).show();
														break;
													case "28":
														Toast.makeText(BaseActivity.currentActivity, "密保问题不存在", Toast.LENGTH_SHORT).show();
														break;
													case "29":
														Toast.makeText(BaseActivity.currentActivity, "密保答案不存在", Toast.LENGTH_SHORT).show();
														break;
												}
											} else {
												// When data holds text, that text becomes the
												// message. For example, {"code":"14","data":"name
												// too short"} shows "name too short" instead of the
												// fixed code-14 text.
												Toast.makeText(BaseActivity.currentActivity, jsonObject.getString("data"), Toast.LENGTH_SHORT).show();
											}

											break;
									}
								}
							} catch (JSONException e) {
								// A malformed reply shows the generic bad-data toast. No screen
								// callback runs for it.
								e.printStackTrace();
								Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器返回数据有误", Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(HttpException e, Response response) {
						super.onFailure(e, response);
					}
				});
		liteHttp.executeAsync(request);
	}

	/**
	 * Same request set-up as doRequest, but success is read from an IsSuccess field rather than a
	 * code. Failed replies show no message.
	 */
	private static void doRequest2(StringRequest request, final String optionType, MultipartBody multipartBody) {
		request.setMethod(HttpMethods.Post)
				.setHttpBody(multipartBody)
				.setHttpListener(new HttpListener(true, false, true) {
					@Override
					public void onStart(AbstractRequest request) {
						super.onStart(request);
					}

					@Override
					public void onUploading(AbstractRequest request, long total, long len) {
					}

					@Override
					public void onEnd(Response response) {
					}

					@Override
					public void onSuccess(Object orgResponse, Response response) {
						if (orgResponse == null) {
							Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器未返回数据", Toast.LENGTH_SHORT).show();
						} else {
							try {
								JSONObject jsonObject = new JSONObject(orgResponse.toString());
								// A JSON boolean true turns into "true" through getString, so both
								// true and "true" pass. Any other value, such as false, ends here
								// with no toast.
								if (jsonObject.getString("IsSuccess").equals("true")) {
									switch (optionType) {
										case "h5.aspx":
											if (BaseActivity.currentActivity instanceof XinyouPayGameActivity) {
												XinyouPayGameActivity xinyouPayGameActivity = (XinyouPayGameActivity) BaseActivity.currentActivity;
												// doGameNameSuccess and doPaytypeSuccess receive the
												// raw reply string, not the parsed JSONObject.
												xinyouPayGameActivity.doGameNameSuccess(orgResponse);
											}
											break;
										case "Paytype":
											if (BaseActivity.currentActivity instanceof XinyouPayGameActivity) {
												XinyouPayGameActivity xinyouPayGameActivity = (XinyouPayGameActivity) BaseActivity.currentActivity;
												xinyouPayGameActivity.doPaytypeSuccess(orgResponse);
											}
											break;
									}
								}
							} catch (JSONException e) {
								// A missing IsSuccess key also lands here, because getString
								// throws JSONException when the key is absent.
								e.printStackTrace();
								Toast.makeText(BaseActivity.currentActivity, "请求发生异常：服务器返回数据有误", Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(HttpException e, Response response) {
						super.onFailure(e, response);
					}
				});
		// The listener above runs when the async call finishes, so the caller gets no return
		// value.
		liteHttp.executeAsync(request);
	}
}
