/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the game's role, passed through as it is.
 */
package com.quicksdk.entity;

public class GameRoleInfo {
}
