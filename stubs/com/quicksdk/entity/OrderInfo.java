/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the game's order.
 */
package com.quicksdk.entity;

public class OrderInfo {
	private final String cpOrderID;
	private final double amount;

	public OrderInfo(String cpOrderID, double amount) {
		this.cpOrderID = cpOrderID;
		this.amount = amount;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public double getAmount() {
		return amount;
	}
}
