// Stand-in for the OpenFeint SDK (com.openfeint.api): it keeps the settings given at start.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {

	private static OpenFeintSettings settings;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
	}

	public static OpenFeintSettings getSettings() {
		return settings;
	}
}
