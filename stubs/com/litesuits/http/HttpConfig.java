/*
 * Stand-in for the LiteSuits HTTP library's settings (see LiteHttp). Network detection and
 * statistics are accepted and not kept.
 */
package com.litesuits.http;

public class HttpConfig {
	boolean debugged;
	String userAgent;
	int socketTimeout;
	int connectTimeout;
	int maxRetryTimes;

	public HttpConfig setDebugged(boolean debugged) {
		this.debugged = debugged;
		return this;
	}

	/**
	 * This setter and setDoStatistics drop their argument in this stub, unlike LiteHttp, whose
	 * config keeps both settings.
	 */
	public HttpConfig setDetectNetwork(boolean detectNetwork) {
		return this;
	}

	public HttpConfig setDoStatistics(boolean doStatistics) {
		return this;
	}

	public HttpConfig setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		return this;
	}

	public HttpConfig setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
		return this;
	}

	public HttpConfig setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public HttpConfig setDefaultMaxRetryTimes(int maxRetryTimes) {
		this.maxRetryTimes = maxRetryTimes;
		return this;
	}

	public LiteHttp create() {
		return new LiteHttp(this);
	}
}
