/*
 * Holder of the registration fields, with a getter and setter for each. XinyouLoginActivity fills
 * pid, account name, password, usersource, regtype and a sign over pid, name and password; regip,
 * realname, idcard, phone and mail stay null there.
 */
package com.example.xykjsdk.domain.httpmodel;

/**
 * 注册（reg.aspx）的参数
 */
public class RegModel {
	private String pid;
	private String uname;
	private String password;
	/**
	 * Set from the gid extra of the sign-in intent, so each registration carries the game it came
	 * from.
	 */
	private String usersource;
	private String regip;
	private String realname;
	private String idcard;
	private String phone;
	private String mail;
	/**
	 * The sign-in screen sends the literal 1 here.
	 */
	private String regtype;
	/**
	 * MD5 of pid#uname#password, as the sign-in screen builds it; the other fields are not part of
	 * it.
	 */
	private String sign;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsersource() {
		return usersource;
	}

	public void setUsersource(String usersource) {
		this.usersource = usersource;
	}

	public String getRegip() {
		return regip;
	}

	public void setRegip(String regip) {
		this.regip = regip;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getRegtype() {
		return regtype;
	}

	public void setRegtype(String regtype) {
		this.regtype = regtype;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
