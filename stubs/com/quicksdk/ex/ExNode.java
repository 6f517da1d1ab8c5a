/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): where in a channel an error was met.
 */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, EXIT, PAY
}
