/*
 * An activity that reads platform, game and server ids from its launch intent and posts them with
 * a timestamp as a game request through HttpService. When doGameServerSuccess runs, it returns the
 * gid and sid from the response to its caller and closes. login and reg only copy their arguments
 * into a request model and pass it to HttpService. onCreate and game both initialise the HTTP
 * client first and publish this instance in the static currentActivity.
 */
package com.example.xykjsdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.xykjsdk.domain.httpmodel.GameModel;
import com.example.xykjsdk.domain.httpmodel.LoginModel;
import com.example.xykjsdk.domain.httpmodel.RegModel;
import com.example.xykjsdk.domain.response.GameResponseData;
import com.example.xykjsdk.domain.response.LoginResponseData;
import com.example.xykjsdk.http.HttpService;

public class XinyouSdk extends BaseActivity {
	private static final String TAG = "XinyouSdk";
	/**
	 * Static handle to the latest instance; it is set in onCreate and game and is not cleared
	 * here.
	 */
	public static XinyouSdk currentActivity = null;
	private String pid;
	private String gid;
	private String sid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HttpService.initLiteHttp();

		currentActivity = this;
		Intent intent = getIntent();
		// getStringExtra returns null for any key the launcher did not put.
		pid = intent.getStringExtra("pid");
		gid = intent.getStringExtra("gid");
		sid = intent.getStringExtra("sid");
		Log.e("pid", pid);
		Log.e("gid", gid);
		Log.e("sid", sid);

		GameModel game=new GameModel();

		game.setPid(pid);
		game.setGid(gid);
		game.setSid(sid);
		game.setTime(TimeUtil.getNowTimeStamp());

		HttpService.doGame(game);
	}

	/**
	 * 登录
	 * 
	 * @param pid
	 * @param uname
	 * @param password
	 * @param sign
	 */
	public void login(String pid, String uname, String password, String sign) {

		LoginModel loginModel = new LoginModel();
		loginModel.setPid(pid);
		loginModel.setUname(uname);
		loginModel.setPassword(password);

		// sign is passed through as given; no signature is computed here.
		loginModel.setSign(sign);

		HttpService.doLogin(loginModel);

	}

	/**
	 * 成功登陆则执行该方法进行的参数返回
	 */
	public void doLoginSuccess(LoginResponseData response) {
		Log.e("成功", "登陆成功");

	}

	/**
	 * @功能：注册
	 * @param pid
	 *            平台号
	 * @param uname
	 *            用户名
	 * @param password
	 *            密码
	 * @param usersource
	 *            用户来源
	 * @param regip
	 *            注册IP
	 * @param realname
	 *            真实姓名
	 * @param idcard
	 *            身份证号
	 * @param phone
	 *            手机号
	 * @param mail
	 *            邮箱
	 * @param regtype
	 *            注册类型
	 * @param sign
	 *            验证签名
	 */
	public void reg(String pid, String uname, String password,
			String usersource, String regip, String realname, String idcard,
			String phone, String mail, String regtype, String sign) {

		RegModel regmodel = new RegModel();
		regmodel.setPid(pid);
		regmodel.setUname(uname);
		regmodel.setPassword(password);
		regmodel.setUsersource(usersource);
		regmodel.setRegip(regip);
		regmodel.setRealname(realname);
		regmodel.setIdcard(idcard);
		regmodel.setPhone(phone);
		regmodel.setMail(mail);
		regmodel.setRegtype(regtype);
		regmodel.setSign(sign);

		HttpService.doReg(regmodel);
	}

	/**
	 * @功能：进入游戏
	 * @param pid
	 * @param gid
	 * @param sid
	 */
	public void game(String pid, String gid, String sid) {

		// Unlike onCreate, the ids come from the arguments rather than the intent, but the client
		// setup and currentActivity assignment are repeated first.
		HttpService.initLiteHttp();

		currentActivity = this;
		
		GameModel game=new GameModel();
		game.setPid(pid);
		game.setGid(gid);
		game.setSid(sid);
		game.setTime(TimeUtil.getNowTimeStamp());

		HttpService.doGame(game);
	}

	/**
	 * 成功进入游戏则执行该方法进行的参数返回
	 * @param response
	 */
	public void doGameServerSuccess(GameResponseData response) {
		// The gid and sid from the response data become extras of the result intent.
		Intent intent = new Intent();
		intent.putExtra("gid", response.getData().getGid());
		intent.putExtra("sid", response.getData().getSid());
		
		Log.e("gid",response.getData().getGid());
		// The result code is CallBack_Start (1001); it reaches a caller only if that caller
		// started this activity for a result.
		setResult(XinyouCallBackNumber.CallBack_Start, intent);
		finish();
	}

}
