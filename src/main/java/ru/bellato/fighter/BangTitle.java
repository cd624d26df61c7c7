/*
 * Flashes a "BANG!" caption at a given point for STAND_TIMEOUT ms, drawn as a white outline under
 * a crimson fill sized to 8% of screen height.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class BangTitle {

	public static final String BANG = "BANG!";
	public static final float TEXT_COEF = 0.08f;
	public static final long STAND_TIMEOUT = 600;

	public int time;
	
	private int x, y;
	private boolean disable = true;
	private Paint fPaint;
	private Paint bPaint;
	private long point;

	public BangTitle(int scrHeight, Typeface font) {
		super();
		
		fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextAlign(Paint.Align.CENTER);
		fPaint.setColor(Color.parseColor("#DC143C"));
		fPaint.setTypeface(font);
		fPaint.setTextSize(scrHeight * TEXT_COEF);

		bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.CENTER);
		bPaint.setColor(Color.WHITE);
		bPaint.setTypeface(font);
		bPaint.setStrokeWidth(5f);
		bPaint.setTextSize(scrHeight * TEXT_COEF);
	}
	
	private void update(){
		long currentTime = System.currentTimeMillis();
		if (currentTime - point >= STAND_TIMEOUT){
			disable = true;
		}
	}

	public void show(int centerX, int centerY){
		// Only every second call takes effect: the first raises time to 1, and the second moves
		// the caption, restarts its 600 ms timer and sets time back to 0.
		time++;
		if (time >= 2){
			x = centerX;
			y = centerY;
			disable = false;
			point = System.currentTimeMillis();
			time = 0;
		} 
	}
	
	public void draw(Canvas canvas){
		if (!disable){
			// The caption is still drawn on the frame where update finds the timeout has passed;
			// it vanishes from the next draw on.
			update();
			canvas.drawText(BANG, x, y, bPaint);
			canvas.drawText(BANG, x, y, fPaint);
		}
	}
	
}
