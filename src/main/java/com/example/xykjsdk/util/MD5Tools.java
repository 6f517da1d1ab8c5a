/*
 * Hex MD5 digest of a string's UTF-8 bytes.
 */
package com.example.xykjsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {
	/**
	 * 字符串的MD5（32位小写）
	 */
	public static String MD5(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
				// %02x pads each byte to two lowercase hex digits, so byte 0x0a gives 0a and the
				// result is always 32 characters long.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Java requires MD5 and UTF-8 to be supported, so these cases are not expected; if one
			// occurs, it surfaces as an unchecked error.
			throw new IllegalStateException(e);
		}
	}
}
