/*
 * Enter-game reply: the status code plus a nested data object holding gid and sid; data is null
 * when the reply omits it.
 */
package com.example.xykjsdk.domain.response;

public class GameResponseData extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String gid;
		private String sid;

		public String getGid() {
			return gid;
		}

		public String getSid() {
			return sid;
		}
	}
}
