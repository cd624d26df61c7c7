// Stand-in for the OpenFeint SDK (com.openfeint.api.resource): no server is reached; unlocked
// ids are kept in memory, and the answer comes on the main thread.
package com.openfeint.api.resource;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Achievement {

	public interface UnlockCB {

		void onSuccess(boolean newUnlock);

		void onFailure(String exceptionMessage);
	}

	private static Set<String> unlocked = Collections.synchronizedSet(new HashSet<String>());

	private String id;

	public Achievement(String id) {
		this.id = id;
	}

	public void unlock(final UnlockCB cb) {
		final boolean newUnlock = unlocked.add(id);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				cb.onSuccess(newUnlock);
			}
		});
	}
}
