/*
 * Declares the callbacks for a successful login, which carries uid and name, and for an int event.
 */
package com.example.xykjsdk;

/**
 * 游戏开发商实现的回调
 */
public interface XinyouCallBackLogin {
	void callBackLoginOnSuccess(String uid, String uname);

	void demo(int i);
}
