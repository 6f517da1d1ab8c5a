/*
 * Stand-in for the LiteSuits HTTP library's methods (see LiteHttp).
 */
package com.litesuits.http.request.param;

public enum HttpMethods {
	Get, Post
}
