/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the channel parameters, read from quicksdk.properties that the game puts on its class
 * path.
 */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
	private static AppConfig instance;
	private final Properties values = new Properties();

	private AppConfig() throws IOException {
		try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("quicksdk.properties")) {
			if (in == null) {
				throw new IOException("quicksdk.properties is missing");
			}
			values.load(in);
		}
	}

	public static synchronized AppConfig getInstance() throws IOException {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public String getConfigValue(String key) {
		return values.getProperty(key);
	}
}
