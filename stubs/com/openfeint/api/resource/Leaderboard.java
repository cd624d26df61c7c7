// Stand-in for the OpenFeint SDK (com.openfeint.api.resource): a leaderboard, known by its id.
package com.openfeint.api.resource;

public class Leaderboard {

	final String id;

	public Leaderboard(String id) {
		this.id = id;
	}
}
