/*
 * Stand-in for the LiteSuits HTTP library's JSON request (see LiteHttp): posts the model's fields
 * as form parts and parses the JSON reply into T with Gson.
 */
package com.litesuits.http.request;

import com.google.gson.Gson;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

public abstract class JsonAbsRequest<T> extends AbstractRequest {
	protected JsonAbsRequest(String url, Object model) {
		super(url);
		MultipartBody body = new MultipartBody();
		for (Field field : model.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			field.setAccessible(true);
			try {
				Object value = field.get(model);
				if (value != null) {
					body.addPart(new StringPart(field.getName(), value.toString()));
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		setMethod(HttpMethods.Post).setHttpBody(body);
	}

	@Override
	public Object parse(String text) {
		return new Gson().fromJson(text, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
	}
}
