/*
 * Stand-in for the LiteSuits HTTP library's listener (see LiteHttp).
 */
package com.litesuits.http.listener;

import android.util.Log;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public class HttpListener {
	private final boolean runOnUiThread;

	/**
	 * @param runOnUiThread whether the calls arrive on the main thread
	 */
	public HttpListener(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
		this.runOnUiThread = runOnUiThread;
	}

	public boolean isRunOnUiThread() {
		return runOnUiThread;
	}

	public void onStart(AbstractRequest request) {
	}

	public void onUploading(AbstractRequest request, long total, long len) {
	}

	public void onSuccess(Object data, Response response) {
	}

	public void onFailure(HttpException e, Response response) {
		Log.e("LiteHttp", "request failed", e);
	}

	public void onEnd(Response response) {
	}
}
