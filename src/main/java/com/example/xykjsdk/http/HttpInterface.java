/*
 * Builds the full endpoint URLs by joining two base hosts with the page names from HttpOption.
 * Login and registration use the user host, while pay, game, h5 and the WeChat order use the pay
 * host.
 */
package com.example.xykjsdk.http;

/**
 * 接口
 * @功能：
 * 
 *
 */
public class HttpInterface {
	
	public static final  String URL_BasePay="https://pay.sdkhost.example/api/";

	public static final String URL_BASE = "https://users.sdkhost.example/api/";// base

	public static final String URL_LOGIN = URL_BASE + HttpOption.Login;// 登录
	public static final String URL_Reg = URL_BASE + HttpOption.Reg;//注册
	public static final String URL_Pay = URL_BasePay + HttpOption.Pay; //支付

	public static final String URL_Game = URL_BasePay + HttpOption.Game;//游戏服
	
	public static final String URL_GameName = URL_BasePay + HttpOption.GameName;//游戏服
	
	public static final String URL_WxOrder=URL_BasePay+HttpOption.PayWxOrder;//微信二维码地址

}
