/*
 * Binds a PayModel as the parameters of a request to the given URL; the reply is parsed as
 * PayResponse.
 */
package com.example.xykjsdk.domain.request;

import com.example.xykjsdk.domain.httpmodel.PayModel;
import com.example.xykjsdk.domain.response.PayResponse;
import com.litesuits.http.request.JsonAbsRequest;

public class PayRequest extends JsonAbsRequest<PayResponse> {
	public PayRequest(String url, PayModel model) {
		super(url, model);
	}
}
