/*
 * Status code field that every typed reply except PayResponse inherits.
 */
package com.example.xykjsdk.domain.response;

/**
 * 接口返回的code，"1"为成功
 */
public class BaseResponse {
	private String code;

	public String getCode() {
		return code;
	}
}
