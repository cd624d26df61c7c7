// Stand-in for the AdMob SDK (com.google.ads): a request for an ad. The blank ad that answers it
// depends on no keyword, so none is kept.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
	}

	public void addKeyword(String keyword) {
	}
}
