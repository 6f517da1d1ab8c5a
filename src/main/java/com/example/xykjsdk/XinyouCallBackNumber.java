/*
 * Fixed result codes, 1001 to 1006, that the SDK hands back to the game for start, login, payment
 * and exit events.
 */
package com.example.xykjsdk;

/**
 * 返回给游戏开发商方法的号，根据自己的需求自己加
 * @功能：通知游戏  初始化成功、登陆成功、支付成功、支付失败、支付退出、登录退出
 *
 */
public class XinyouCallBackNumber {
	public static int CallBack_Start=1001;
	public static int CallBack_Login=1002;
	public static int CallBack_PaySuccess=1003;
	public static int CallBack_PayFail=1004;
	public static int CallBack_PayExit=1005;
	public static int CallBack_LoginExit=1006;
	
}
