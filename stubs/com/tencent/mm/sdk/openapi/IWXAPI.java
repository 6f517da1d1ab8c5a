/*
 * Stand-in for the WeChat library's API type, which the pay screen declares and never calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
