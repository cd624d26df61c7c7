// Stand-in for the AdMob SDK (com.google.ads): an ad, as its listener is told of it.
package com.google.ads;

public interface Ad {
}
