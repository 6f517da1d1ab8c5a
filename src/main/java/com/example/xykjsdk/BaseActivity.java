/*
 * Base screen that stores itself in a static field on creation. The field is set in onCreate and
 * never cleared here, so it holds the last screen created.
 */
package com.example.xykjsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * 所有SDK界面的基类，记录当前界面供HttpService使用
 */
public class BaseActivity extends Activity {
	public static Activity currentActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
	}
}
