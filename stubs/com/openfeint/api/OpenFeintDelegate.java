// Stand-in for the OpenFeint SDK (com.openfeint.api): what the game is told of its player.
package com.openfeint.api;

public interface OpenFeintDelegate {
}
