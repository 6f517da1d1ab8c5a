/*
 * Stand-in for the LiteSuits HTTP library's multipart/form-data body (see LiteHttp).
 */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartBody {
	private final String boundary = "----" + UUID.randomUUID();
	private final List<StringPart> parts = new ArrayList<>();

	/**
	 * Only text parts fit in this stub; LiteHttp's multipart body also takes file and byte parts.
	 */
	public MultipartBody addPart(StringPart part) {
		parts.add(part);
		return this;
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	public void writeTo(OutputStream out) throws IOException {
		StringBuilder text = new StringBuilder();
		for (StringPart part : parts) {
			text.append("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"").append(part.name).append("\"\r\n\r\n")
					.append(part.value).append("\r\n");
		}
		text.append("--").append(boundary).append("--\r\n");
		out.write(text.toString().getBytes(StandardCharsets.UTF_8));
		out.close();
	}
}
