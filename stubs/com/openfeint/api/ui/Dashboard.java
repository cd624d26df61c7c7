// Stand-in for the OpenFeint SDK (com.openfeint.api.ui): the dashboard has no screen here, so
// opening it writes to the log.
package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.OpenFeint;

public class Dashboard {

	public static void open() {
		Log.i("OpenFeint", "Dashboard opened for " + OpenFeint.getSettings().name);
	}
}
