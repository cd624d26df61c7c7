/*
 * Draws the hero sprite chosen by `state` at vertical offset `top`. setState picks a pose and
 * starts a 400 ms window, after which update() returns to sprite 0 at the default offset. While a
 * hit pose is showing, the sprite bobs up and down by animStep every 50 ms. A miss plays a sound.
 */
package ru.bellato.fighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Hero {
	
	public static final long STAND_TIMEOUT = 400;
	public static final float ANIM_COEF = 0.008f;
	public static final long ANIM_TIMEOUT = 50;
	private Bitmap[] sprites;
	private int top;
	private int defaultTop;
	private int animStep;
	private long point;
	private long animPoint;
	private int state;
	private boolean isHit = false;
	private boolean direction;
	private SoundManager manager;
	
	public Hero(Bitmap[] sprites, int top, SoundManager manager){
		this.sprites = sprites;
		this.top = top;
		this.manager = manager;
		// The bob distance scales with the sprite; a 500 px tall sprite gives 4 px.
		this.animStep = (int) (sprites[0].getHeight() * Hero.ANIM_COEF);
		this.defaultTop = top;
	}
	
	/**
	 * `state` indexes `sprites` in draw(), so it must be below sprites.length.
	 */
	public void setState(int state, boolean isHit){
		this.state = state;
		this.isHit = isHit;
		if ((!isHit) && (manager != null))
			manager.playSound(SoundManager.MILK);
		this.point = System.currentTimeMillis();
	}
	
	public void clear(){
		if (this.manager != null){
			this.manager.clear();
			this.manager = null;
		}
	}
	
	private void update(){
		long current = System.currentTimeMillis();
		// `direction` starts false, so the first step moves the sprite down; the steps then
		// alternate.
		if (isHit && ((current - animPoint) > ANIM_TIMEOUT)){
			if (direction)
				top = top - animStep;
				else
					top = top + animStep;
			direction = !direction;
			animPoint = current;
		};
		// The reset also restores `top`, whatever the bob count was.
		if ((current - point) >= STAND_TIMEOUT){
			state = 0;
			isHit = false;
			top = defaultTop;
		}
	}
	
	public void draw(Canvas canvas){
		if (state != 0)
			update();
		canvas.drawBitmap(sprites[state], 0, top, null);
	}
}
