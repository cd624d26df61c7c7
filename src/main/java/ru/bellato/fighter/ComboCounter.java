/*
 * Counts consecutive hits and draws a labelled count at a fixed spot, then slides the last label
 * off to the left when the run is broken. Hit increments the count and rebuilds the label. reset
 * zeroes the count and starts the slide if more than one hit was made. draw advances the slide in
 * FRAME_TIMEOUT steps while painting.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class ComboCounter {

	
	public static final String SHORT_COMBO = "SHORT COMBO ";
	public static final String MEDIUM_COMBO = "MEDIUM COMBO ";
	public static final String LONG_COMBO = "LONG COMBO ";
	public static final String EXTRA_LONG_COMBO = "EXTRA COMBO ";
	public static final float TEXT_COEF = 0.06f;
	public static final long FRAME_TIMEOUT = 40;
	public static final float SPEED_COEF = 0.08f;

	public int counter;
	
	private Paint fPaint;
	private Paint bPaint;
	private long point;
	private boolean animStarted;
	private String messageText = "";
	private int x;
	private int y;
	private int border;
	private int defX;
	private int speed;

	public ComboCounter(int x, int y, int scrHeight, int scrWidth, Typeface font) {
		super();

		this.x = x;
		this.y = y;

		fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextAlign(Paint.Align.LEFT);
		fPaint.setColor(Color.WHITE);
		fPaint.setTypeface(font);
		fPaint.setTextSize(scrHeight * TEXT_COEF);

		bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.LEFT);
		bPaint.setColor(Color.BLACK);
		bPaint.setTypeface(font);
		bPaint.setStrokeWidth(3f);
		bPaint.setTextSize(scrHeight * TEXT_COEF);
		
		defX = x;
		
		// At width 480, each 40 ms frame moves the text 38 px left, and the slide stops once x
		// passes -240.
		speed = (int) (scrWidth * SPEED_COEF);
		border = -scrWidth / 2;
	}
	
	public void reset(){
		if (counter > 1){
			animStarted = true;
		}
		counter = 0;
	}
	
	public void Hit() {

		counter++;

		StringBuilder text = new StringBuilder();
		
		// The label is picked by count: 21 gives "MEDIUM COMBO 21", 41 gives "LONG COMBO 41" and
		// 81 gives "EXTRA COMBO 81".
		if (counter > 80){
			text.append(EXTRA_LONG_COMBO);
		} else if (counter > 40){
			text.append(LONG_COMBO);
		} else if (counter > 20){
			text.append(MEDIUM_COMBO);
		} else {
			text.append(SHORT_COMBO);
		}
		
		text.append(counter);
		
		messageText = text.toString();
		
		// A new hit cancels any slide in progress and puts the text back at its start.
		animStarted = false;
		x = defX;
	}

	private void update(){
		long currentTime = System.currentTimeMillis();
		if (currentTime - point >= FRAME_TIMEOUT){
			point = currentTime;
			x -= speed;	
			if (x < border){
				animStarted = false;
				x = defX;
			}
		}
	}
	
	public void draw(Canvas canvas) {
		if (animStarted){
			update();
		}
		// A single hit shows nothing; the label appears from the second hit and stays up during
		// the slide even though counter is then 0.
		if (counter > 1 || animStarted){
			canvas.drawText(messageText, x, y, bPaint);
			canvas.drawText(messageText, x, y, fPaint);
		}
	}
}
