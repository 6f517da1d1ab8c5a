/*
 * Bridges QuickSDK account calls to the channel SDK and relays results to QuickSDK's login, logout
 * and switch-account notifiers. login opens the channel login screen with the ids that
 * SdkAdapter.init stored. It also registers one listener that turns channel callback ids into
 * PayAdapter pay outcomes or a logout. The logged-in user lives in userInfo: the two success
 * methods fill it and hand it to Connect.login with the matching notifier, and logoutSuccessed
 * clears it.
 */
package com.quicksdk.apiadapter.youyiyou;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.xykjsdk.XinyouCallBackNumber;
import com.example.xykjsdk.XinyouListener;
import com.example.xykjsdk.XinyouManagerListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

	/**
	 * Null until a login or account switch succeeds and reset to null on logout, so getUserInfo
	 * returns null while no one is signed in.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.TAG;
	
	public static UserAdapter getInstance() {
		return UserAdapterHolder.INSTANCE;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(Activity activity) {
		Log.d(TAG, "login");
		try {
			Intent intent = new Intent();
			intent.setClassName(activity.getApplication(), "com.example.xykjsdk.ui.XinyouLoginActivity");
			// These come from SdkAdapter's public fields, so SdkAdapter.init must have run or
			// empty strings are sent.
			intent.putExtra("pid", SdkAdapter.getInstance().pid);  //游戏包ID
			intent.putExtra("gid", SdkAdapter.getInstance().gid);  //游戏id
			intent.putExtra("sid", SdkAdapter.getInstance().sid);  //游戏渠道包ID
			// Uses request code 1001, distinct from the 1000 that SdkAdapter.init uses.
			activity.startActivityForResult(intent, 1001);
			// This listener carries pay and logout events, not login ones. Any other id is ignored.
			XinyouManagerListener.getInstance().setConnectionStateListener(new XinyouListener() {  
                @Override  
                public void demo(int id) {  
                	if(id==XinyouCallBackNumber.CallBack_PaySuccess){
                		PayAdapter.getInstance().paySuccessed();
                	}
                	
                	if(id==XinyouCallBackNumber.CallBack_PayFail){
                		PayAdapter.getInstance().payFailed("支付失败");
                	}
                	
                	if(id==XinyouCallBackNumber.CallBack_PayExit){
                		PayAdapter.getInstance().payCanceled();
                	}
                	
                	// A logout raised inside the channel SDK goes through logoutSuccessed, which
                	// also clears userInfo here.
                	if(id==XinyouCallBackNumber.CallBack_LoginExit){
                		UserAdapter.getInstance().logoutSuccessed();
                	}
                }  
            });
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}
	
	public void loginCanceled(){
		Log.d(TAG, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	public void loginFailed(String content){
		Log.e(TAG, "login failed content：" + content);
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	public void loginFailed(Throwable e){
		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	/**
	 * Does not notify directly: it stores the new user and passes it with the login notifier to
	 * Connect.login, leaving the notifier call to that method.
	 */
	public void loginSuccessed(Activity activity, String uid, String username, String token){
		Log.d(TAG, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * Stops the floating ball and reports logout success at once; only an exception from these
	 * calls becomes a logout failure.
	 */
	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		try {
			Intent intent = new Intent();  
			intent.setClassName(activity.getApplication(), "com.example.xykjsdk.ui.ball.XinyouBallsActivity");  
			activity.stopService(intent); /*停止悬浮球*/
			logoutSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}
	
	public void logoutFailed(String content) {
		Log.e(TAG, "logout failed content：" + content);
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	/**
	 * Shared by logout and the channel's logout callback; clearing userInfo before notifying means
	 * getUserInfo already returns null when the notifier runs.
	 */
	public void logoutSuccessed(){
		Log.d(TAG, "logout successed");
		userInfo = null;
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.d(TAG, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
	}

	public void switchAccountCanceled() {
		Log.d(TAG, "switchAccount canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}
	
	public void switchAccountFailed(String content){
		Log.e(TAG, "switchAccount failed content：" + content);
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	/**
	 * Same steps as loginSuccessed, but Connect.login gets the switch-account notifier so the
	 * result reaches that listener instead.
	 */
	public void switchAccountSuccessed(Activity activity, String uid, String username, String token){
		Log.d(TAG, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

}
