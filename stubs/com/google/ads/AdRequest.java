// Stand-in for the AdMob SDK (com.google.ads): a request for an ad, with its keywords.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

	public enum ErrorCode {
	}

	private Set<String> keywords = new HashSet<String>();

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}
}
