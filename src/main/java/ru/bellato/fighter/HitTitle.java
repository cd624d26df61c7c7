/*
 * Shows a floating score label that rises by `speed` pixels every 30 ms. After 20 steps, about 600
 * ms, it sets `remove` and stops drawing, so its owner can drop it. The text is drawn twice with
 * the same font and size, a black stroke under a white fill, giving an outlined label.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class HitTitle {
	
	public static final int TOTAL_FRAMES = 20;
	public static final long FRAME_TIMEOUT = 30;
	public static final float TEXT_COEF = 0.06f;
	public static final float SPEED_COEF = 0.01f;
	private int x;
	private int y;
	private String text;
	private Paint fPaint;
	private Paint bPaint;
	private long point;
	private int frame;
	private int speed;
	
	public boolean remove;
	
	public HitTitle(int x, int y, int height, Typeface font, String text){
		this.x = x;
		this.y = y;
		this.text = text;
		this.fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextAlign(Paint.Align.CENTER);
		fPaint.setColor(Color.WHITE);
		fPaint.setTypeface(font);
		fPaint.setTextSize(height * TEXT_COEF);
		
		this.bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.CENTER);
		bPaint.setColor(Color.BLACK);
		bPaint.setTypeface(font);
		bPaint.setStrokeWidth(3);
		bPaint.setTextSize(height * TEXT_COEF);
		
		// On an 800 px screen the label rises 8 px per step, 160 px in all.
		speed = (int) (height * SPEED_COEF);
	}
	
	private void updateFrame(){
		long current = System.currentTimeMillis();
		// `point` starts at 0, so the first draw takes a step immediately.
		if ((current - point) >= FRAME_TIMEOUT){
			point = current;
			y = y - speed;
			frame++;
			if (frame == TOTAL_FRAMES)
				remove = true;
		}
	}
	
	public void draw(Canvas canvas){
		if (!remove){
			updateFrame();
			// The stroke is drawn before the fill so that the white fill stays on top of the
			// outline.
			canvas.drawText(text, x, y, bPaint);
			canvas.drawText(text, x, y, fPaint);
		}
	}

}
