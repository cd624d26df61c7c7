// Stand-in for the OpenFeint SDK (com.openfeint.api): the game's settings. It goes to no
// server, so of them it keeps the name alone.
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {

	public final String name;

	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> settings) {
		this.name = name;
	}
}
