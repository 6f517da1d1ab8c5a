/*
 * Binds a GameModel as the parameters of a request to the given URL; the reply is parsed as
 * GameResponseData.
 */
package com.example.xykjsdk.domain.request;

import com.example.xykjsdk.domain.httpmodel.GameModel;
import com.example.xykjsdk.domain.response.GameResponseData;
import com.litesuits.http.request.JsonAbsRequest;

public class GameRequest extends JsonAbsRequest<GameResponseData> {
	public GameRequest(String url, GameModel model) {
		super(url, model);
	}
}
