/*
 * Single-method listener that receives an int event id from the SDK.
 */
package com.example.xykjsdk;

/**
 * 接收SDK事件号（XinyouCallBackNumber）
 */
public interface XinyouListener {
	void demo(int id);
}
