/*
 * Render thread that, while running is true, redraws the shared GameState onto a SurfaceHolder at
 * most once every SKIP_TIME ms. Drawing happens under the state's lock and is skipped while the
 * game is paused.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameManager extends Thread {

	public static final int SKIP_TIME = 32;
	public static final int FPS_LIMIT = 31;	

	private SurfaceHolder holder;
	private GameState state;
	private boolean running;
    private long point;
    
	public GameManager(SurfaceHolder holder, GameState state) {
		this.holder = holder;
		this.state = state;
	}

	public void setRunning(boolean run) {
		this.running = run;
	}

	public void refreshCanvas(Canvas canvas) {
		synchronized (state) {
			if (!state.gamePaused) {
				state.drawState(canvas);
			}
		}
	}
	
	private boolean needUpdate(){
		long currentTime = System.currentTimeMillis();
		boolean result = false;
		// More than 32 ms must pass, so frames come at most about 30 times a second; between them
		// the loop spins without sleeping.
		if (currentTime - point > SKIP_TIME){
			point = currentTime;
			result = true;
		} 
		return result;
	}

	@Override
	public void run() {
		Canvas canvas;
		while (running) {
			if (needUpdate()){
				canvas = null;
				try {
					canvas = holder.lockCanvas(null);
					synchronized (holder) {
						refreshCanvas(canvas);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// lockCanvas can return null or throw, so the canvas is posted back only if
					// one was obtained.
					if (canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}

}
