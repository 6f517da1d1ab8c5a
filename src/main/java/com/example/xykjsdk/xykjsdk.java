/*
 * Entry point for the game. getInstance stores the context and returns a fresh instance. Login
 * opens XinyouLoginActivity with the platform, game and server ids, while pay starts
 * XinyouBallsActivity through startService with ontype 2 and the payment details. The callback
 * methods forward to the listener set through setXinyouCallBackLogin.
 */
package com.example.xykjsdk;

import android.content.Context;
import android.content.Intent;

import com.example.xykjsdk.ui.XinyouLoginActivity;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;

public class xykjsdk {
	private static xykjsdk singleton = null;
	private static Intent intent = null;

	private static Context cxt = null;
	private XinyouCallBackLogin listener;

	/**
	 * Each call replaces both the stored context and the singleton with a new instance, so a
	 * listener set on an earlier instance is not kept.
	 */
	public static xykjsdk getInstance(Context context) {
		cxt = context;
		singleton = new xykjsdk();
		return singleton;
	}

	public void Login(String pid, String gid, String sid) {

		intent = new Intent(cxt, XinyouLoginActivity.class);
		intent.putExtra("pid", pid);
		intent.putExtra("gid", gid);
		intent.putExtra("sid", sid);
		cxt.startActivity(intent);

	}

	public void pay(String pid, String gid, String sid, String money,
			String other) {
		intent = new Intent(cxt, XinyouBallsActivity.class);
		intent.putExtra("ontype", "2");
		intent.putExtra("pid", pid);
		intent.putExtra("gid", gid);
		intent.putExtra("sid", sid);
		intent.putExtra("money", money);
		intent.putExtra("other", other);
		cxt.startService(intent);
	}

	public void setXinyouCallBackLogin(XinyouCallBackLogin listener) {
		this.listener = listener;
	}
	
	 /**
     * 当登录成功时，将uid和uname传递给开发商的主界面
     * @功能：
     * @param uid 用户UID
     * @param uname 用户名
     */
    public void callBackLoginOnSuccess(String uid,String uname){
    	// A listener must have been set beforehand on this same instance.
    	listener.callBackLoginOnSuccess(uid,uname);
    }
    
    
    public void demo(int i){
    	listener.demo(i);
    }
}
