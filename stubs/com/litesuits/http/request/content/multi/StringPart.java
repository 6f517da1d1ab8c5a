/*
 * Stand-in for the LiteSuits HTTP library's text form part (see LiteHttp).
 */
package com.litesuits.http.request.content.multi;

public class StringPart {
	final String name;
	final String value;

	public StringPart(String name, String value) {
		this.name = name;
		this.value = value == null ? "" : value;
	}
}
