/*
 * Stand-in for the LiteSuits HTTP library's text request (see LiteHttp): the reply as text.
 */
package com.litesuits.http.request;

public class StringRequest extends AbstractRequest {
	public StringRequest(String url) {
		super(url);
	}

	@Override
	public Object parse(String text) {
		return text;
	}
}
