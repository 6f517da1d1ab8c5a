/*
 * Stand-in for the LiteSuits HTTP library's failure (see LiteHttp).
 */
package com.litesuits.http.exception;

public class HttpException extends Exception {
	public HttpException(Throwable cause) {
		super(cause);
	}
}
