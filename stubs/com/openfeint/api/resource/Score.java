// Stand-in for the OpenFeint SDK (com.openfeint.api.resource): no server is reached; the best
// score of each leaderboard is kept in memory, and the answer comes on the main thread.
package com.openfeint.api.resource;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Score {

	public interface SubmitToCB {

		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}

	private static Map<String, Long> best = new HashMap<String, Long>();

	private long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, final SubmitToCB cb) {
		Handler main = new Handler(Looper.getMainLooper());
		if (leaderboard.id == null) {
			main.post(new Runnable() {
				public void run() {
					cb.onFailure("no leaderboard id");
				}
			});
			return;
		}
		Long previous = best.get(leaderboard.id);
		final boolean newHighScore = previous == null || score > previous;
		if (newHighScore) {
			best.put(leaderboard.id, score);
		}
		main.post(new Runnable() {
			public void run() {
				cb.onSuccess(newHighScore);
			}
		});
	}
}
