/*
 * Stand-in for the LiteSuits HTTP library's response handle (see LiteHttp); its callers only pass
 * it on.
 */
package com.litesuits.http.response;

public class Response {
}
