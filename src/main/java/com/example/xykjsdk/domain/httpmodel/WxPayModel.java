/*
 * Set-only holder of the three values sent to fetch payment details for an existing order id, by
 * pay type and platform.
 */
package com.example.xykjsdk.domain.httpmodel;

/**
 * 支付订单（unifiedorder.aspx）的参数
 */
public class WxPayModel {
	private String orderid;
	private String paytype;
	private String payplatform;

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPayplatform(String payplatform) {
		this.payplatform = payplatform;
	}
}
