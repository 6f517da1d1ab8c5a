/*
 * Gives the current Unix time in whole seconds as a string, dropping the milliseconds.
 */
package com.example.xykjsdk;

public class TimeUtil {
	/**
	 * 当前时间戳（秒）
	 */
	public static String getNowTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
