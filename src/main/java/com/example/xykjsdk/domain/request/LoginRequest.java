/*
 * Binds a LoginModel as the parameters of a request to the given URL; the reply is parsed as
 * LoginResponseData.
 */
package com.example.xykjsdk.domain.request;

import com.example.xykjsdk.domain.httpmodel.LoginModel;
import com.example.xykjsdk.domain.response.LoginResponseData;
import com.litesuits.http.request.JsonAbsRequest;

public class LoginRequest extends JsonAbsRequest<LoginResponseData> {
	public LoginRequest(String url, LoginModel model) {
		super(url, model);
	}
}
