/*
 * Set-only holder of the four values sent when entering a game; nothing here reads them back, so
 * only the request that carries it uses them.
 */
package com.example.xykjsdk.domain.httpmodel;

/**
 * 进入游戏（game.aspx）的参数
 */
public class GameModel {
	private String pid;
	private String gid;
	private String sid;
	private String time;

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
