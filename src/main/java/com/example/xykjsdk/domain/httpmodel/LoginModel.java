/*
 * Set-only holder of the login fields; XinyouLoginActivity fills pid, name and password and signs
 * them as the MD5 of pid#uname#password.
 */
package com.example.xykjsdk.domain.httpmodel;

/**
 * 登录（login.aspx）的参数
 */
public class LoginModel {
	private String pid;
	private String uname;
	private String password;
	private String sign;

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
