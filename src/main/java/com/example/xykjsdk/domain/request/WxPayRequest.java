/*
 * Binds a WxPayModel as the parameters of a request to the given URL; the reply is parsed as
 * WxPayResponseData.
 */
package com.example.xykjsdk.domain.request;

import com.example.xykjsdk.domain.httpmodel.WxPayModel;
import com.example.xykjsdk.domain.response.WxPayResponseData;
import com.litesuits.http.request.JsonAbsRequest;

public class WxPayRequest extends JsonAbsRequest<WxPayResponseData> {
	public WxPayRequest(String url, WxPayModel model) {
		super(url, model);
	}
}
