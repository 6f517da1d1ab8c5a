/*
 * Set-only holder of the order fields sent to create a payment; nothing here reads them back.
 */
package com.example.xykjsdk.domain.httpmodel;

/**
 * 下单（pay.aspx）的参数
 */
public class PayModel {
	private String uid;
	private String gid;
	private String sid;
	private String pid;
	private String uname;
	/**
	 * The adapter test shows the game's own order id arriving as the other extra on the pay
	 * intent.
	 */
	private String other;
	/**
	 * Held as text; the adapter test shows an amount of 6 arriving as 6.0.
	 */
	private String money;
	private String paytype;
	private String type;
	private String time;
	private String sign;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
