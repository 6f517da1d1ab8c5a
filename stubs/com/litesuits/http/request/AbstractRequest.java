/*
 * Stand-in for the LiteSuits HTTP library's request (see LiteHttp).
 */
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;

public abstract class AbstractRequest {
	private final String url;
	private HttpMethods method = HttpMethods.Get;
	/**
	 * Only a multipart body fits here, unlike LiteHttp, whose request takes any HttpBody.
	 */
	private MultipartBody httpBody;
	private HttpListener httpListener;

	protected AbstractRequest(String url) {
		this.url = url;
	}

	public AbstractRequest setMethod(HttpMethods method) {
		this.method = method;
		return this;
	}

	public AbstractRequest setHttpBody(MultipartBody httpBody) {
		this.httpBody = httpBody;
		return this;
	}

	public AbstractRequest setHttpListener(HttpListener httpListener) {
		this.httpListener = httpListener;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public HttpMethods getMethod() {
		return method;
	}

	public MultipartBody getHttpBody() {
		return httpBody;
	}

	public HttpListener getHttpListener() {
		return httpListener;
	}

	/**
	 * Turns the reply's text into what the listener's onSuccess receives.
	 */
	public abstract Object parse(String text);
}
