/*
 * Payment-details reply: the status code plus a single message string.
 */
package com.example.xykjsdk.domain.response;

/**
 * unifiedorder.aspx的返回：msg为交给支付应用的订单信息
 */
public class WxPayResponseData extends BaseResponse {
	private String msg;

	public String getMsg() {
		return msg;
	}
}
