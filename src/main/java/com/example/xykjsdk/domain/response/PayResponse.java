/*
 * Order reply with its own success flag and message; unlike the other replies, it has no code
 * field.
 */
package com.example.xykjsdk.domain.response;

/**
 * pay.aspx的返回：成功时ClientData为订单号
 */
public class PayResponse {
	private boolean IsSuccess;
	private String Message;
	private String ClientData;

	public boolean getSuccess() {
		return IsSuccess;
	}

	public String getMessage() {
		return Message;
	}

	public String getClientData() {
		return ClientData;
	}
}
