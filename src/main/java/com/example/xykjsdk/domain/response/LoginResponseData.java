/*
 * Login reply: the status code plus a data object with uid, uname and token; the sign-in screen
 * stores the first two and returns all three.
 */
package com.example.xykjsdk.domain.response;

public class LoginResponseData extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String uid;
		private String uname;
		private String token;

		public String getUid() {
			return uid;
		}

		public String getUname() {
			return uname;
		}

		public String getToken() {
			return token;
		}
	}
}
