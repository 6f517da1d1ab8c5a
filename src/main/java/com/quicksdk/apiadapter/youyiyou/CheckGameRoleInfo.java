package com.quicksdk.apiadapter.youyiyou;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role that the game set last.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo = null;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}
}
