/*
 * Ties a render thread's life to the surface. The constructor builds the shared GameState and
 * registers the view as its own holder callback. surfaceCreated starts a GameManager thread over
 * that state, and surfaceDestroyed stops that thread and waits for it to end.
 */
package ru.bellato.fighter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The fight's surface. It owns the GameState and runs a GameManager while its surface exists.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	public GameState state;
	private GameManager manager;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = new GameState(context);
		getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A new GameManager is made on each creation because a Java Thread can be started only
		// once.
		manager = new GameManager(holder, state);
		manager.setRunning(true);
		manager.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		manager.setRunning(false);
		try {
			// join blocks until the thread's run returns, so this callback never returns while the
			// thread is still running; an interruption is only printed.
			manager.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
