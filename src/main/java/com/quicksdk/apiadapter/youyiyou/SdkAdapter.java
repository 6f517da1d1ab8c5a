/*
 * Bridges QuickSDK's init and exit calls to the channel SDK and relays each outcome to QuickSDK's
 * registered notifiers. init reads pid, gid and sid from the app config and keeps them in public
 * fields that UserAdapter.login later forwards, so init has to run before login. Each success or
 * failure helper calls its notifier only when one is registered. The Throwable variants also log a
 * full stack trace through printThrowableInfo.
 */
package com.quicksdk.apiadapter.youyiyou;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	private static String TAG = ActivityAdapter.TAG;
	/**
	 * Private and never assigned in this class, so isShowExitDialog returns false.
	 */
	private boolean showExitDialog = false;
	/**
	 * init fills these from the app config and UserAdapter.login reads them; they stay empty
	 * strings until init runs.
	 */
	public String pid = "";
	public String gid = "";
	public String sid = "";	
	
	public static SdkAdapter getInstance() {
		return SdkAdapterHolder.INSTANCE;
	}

	@Override
	public void checkUpdate(Activity activity) {

	}

	/**
	 * Stops the floating-ball component by class name and reports success right away; only an
	 * exception thrown by these calls turns into a reported exit failure.
	 */
	@Override
	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		try {
			Intent intent = new Intent();  
			intent.setClassName(activity.getApplication(), "com.example.xykjsdk.ui.ball.XinyouBallsActivity");  
			activity.stopService(intent); 
			exitSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}
	
	public void exitFailed(String content){
		Log.e(TAG, "exit failed :" + content);
		if(QuickSDK.getInstance().getExitNotifier() != null){
			// A null message is passed on as an empty string.
			QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	public void exitFailed(Throwable e){
		Log.e(TAG, "exit failed");
		printThrowableInfo(e);
		if(QuickSDK.getInstance().getExitNotifier() != null){
			QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	public void exitSuccessed(){
		Log.d(TAG, "exit successed");
		if(QuickSDK.getInstance().getExitNotifier() != null){
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}
	@Override
	public String getChannelSdkVersion() {
		return "1.0.1";
	}

	@Override
	public String getSdkSubVersion() {
		return "2";
	}

	@Override
	public void init(Activity activity) {
		Log.d(TAG, "init");
		try {
			pid=AppConfig.getInstance().getConfigValue("pid");
			gid=AppConfig.getInstance().getConfigValue("gid");
			sid=AppConfig.getInstance().getConfigValue("sid");
			// Launches the channel SDK entry screen with request code 1000 and reports init
			// success at once, without waiting for that screen's result.
			Intent intent1 = new Intent();
			intent1.setClassName(activity.getApplication(), "com.example.xykjsdk.XinyouSdk");
			intent1.putExtra("pid", pid);//游戏包ID
			intent1.putExtra("gid", gid);//游戏id
			intent1.putExtra("sid", sid);//游戏渠道包ID
			activity.startActivityForResult(intent1, 1000);
			initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}
	
	public void initFailed(String content){
		Log.e(TAG, "init failed:" + content);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	public void initFailed(Throwable e){
		Log.e(TAG, "init failed");
		printThrowableInfo(e);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	public void initSuccessed(){
		Log.d(TAG, "init successed");
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
	
	/**
	 * Renders the stack trace into a string so it goes to the log as one entry between begin and
	 * end markers.
	 */
	public static void printThrowableInfo(Throwable throwable){
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter pw = new PrintWriter(stringWriter);
		throwable.printStackTrace(pw);
		Log.e(TAG, stringWriter.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

}
