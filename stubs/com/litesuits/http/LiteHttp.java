/*
 * Stand-in for the LiteSuits HTTP library (not served by any registry): a small client on
 * HttpURLConnection with only what HttpService calls.
 */
package com.litesuits.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiteHttp {
	private static final String TAG = "LiteHttp";
	private final HttpConfig config;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	LiteHttp(HttpConfig config) {
		this.config = config;
	}

	public static HttpConfig build(Context context) {
		return new HttpConfig();
	}

	public HttpConfig getConfig() {
		return config;
	}

	/**
	 * Sends the request on a worker thread; the listener hears onStart, then onSuccess or
	 * onFailure, then onEnd, on the main thread when it asks for that.
	 */
	public void executeAsync(final AbstractRequest request) {
		final HttpListener listener = request.getHttpListener();
		// The listener always gets an empty Response in this stub, unlike LiteHttp, whose response
		// carries the status, headers and result of the request.
		final Response response = new Response();
		deliver(listener, () -> listener.onStart(request));
		executor.execute(() -> {
			Runnable outcome;
			try {
				Object data = request.parse(send(request));
				outcome = () -> listener.onSuccess(data, response);
			} catch (Exception e) {
				HttpException exception = new HttpException(e);
				outcome = () -> listener.onFailure(exception, response);
			}
			final Runnable result = outcome;
			deliver(listener, () -> {
				result.run();
				listener.onEnd(response);
			});
		});
	}

	private void deliver(HttpListener listener, Runnable call) {
		if (listener.isRunOnUiThread()) {
			mainHandler.post(call);
		} else {
			call.run();
		}
	}

	private String send(AbstractRequest request) throws IOException {
		for (int attempt = 0; ; attempt++) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
				connection.setConnectTimeout(config.connectTimeout);
				connection.setReadTimeout(config.socketTimeout);
				connection.setRequestProperty("User-Agent", config.userAgent);
				connection.setRequestMethod(request.getMethod().name().toUpperCase());
				if (request.getHttpBody() != null) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", request.getHttpBody().getContentType());
					request.getHttpBody().writeTo(connection.getOutputStream());
				}
				int status = connection.getResponseCode();
				if (status != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + status + " from " + request.getUrl());
				}
				try (InputStream in = connection.getInputStream()) {
					String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					if (config.debugged) {
						Log.d(TAG, request.getUrl() + " -> " + text);
					}
					return text;
				}
			} catch (IOException e) {
				if (attempt >= config.maxRetryTimes) {
					throw e;
				}
			}
		}
	}
}
