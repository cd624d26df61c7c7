/*
 * Draws a bonus label as white text with a black outline at a fixed height, and once the bonus
 * ends, slides it left until it passes a border and then hides it. setState shows a label at its
 * start position, reset clears the bonus and starts the slide-out if one was shown, and draw moves
 * the slide-out at most once every FRAME_TIMEOUT milliseconds.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class SpeedBonus {
	public final static long FRAME_TIMEOUT = 40;
	public final static float SPEED_COEF = 0.08f;
	public final static float TEXT_COEF = 0.06f;
	public final static String SPEED_BONUS = "SPEED X2";
	public final static String MEGA_SPEED_BONUS = "MEGA SPEED X4";

	private int state;
	private int x, y;
	private int defX;
	private int speed;
	private int border;
	private boolean animStarted;
	private String messageText = "";

	private Paint fPaint;
	private Paint bPaint;

	private long point;

	public SpeedBonus(int startX, int startY, int areaHeight, int areaWidth,
			Typeface typeface) {
		x = startX;
		y = startY;

		// front
		fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextAlign(Paint.Align.LEFT);
		fPaint.setColor(Color.WHITE);
		fPaint.setTypeface(typeface);
		fPaint.setTextSize(areaHeight * TEXT_COEF);
		// back
		bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.LEFT);
		bPaint.setColor(Color.BLACK);
		bPaint.setTypeface(typeface);
		bPaint.setStrokeWidth(3);
		bPaint.setTextSize(areaHeight * TEXT_COEF);

		defX = startX;

		// Pixels moved per step, for example 64 for a width of 800.
		speed = (int) (areaWidth * SPEED_COEF);

		// A point half the width past the left edge, for example -400, so a long label is fully
		// off screen before it hides.
		border = -areaWidth / 2;

	}

	public void reset() {
		// Only a label that is showing slides out; calling reset while nothing is shown starts no
		// animation.
		if (state > 0)
			animStarted = true;
		state = 0;
	}

	/**
	 * @param newState
	 *            1 = SPEED_BONUS, 2 =MEGA_SPEED_BONUS
	 */
	public void setState(int newState) {
		state = newState;
		animStarted = false;
		x = defX;
		if (newState == 1)
			messageText = SPEED_BONUS;
		else
			messageText = MEGA_SPEED_BONUS;
	}

	private void update() {
		long current = System.currentTimeMillis();
		// point starts at zero, so the first update moves at once.
		if (current - point >= FRAME_TIMEOUT) {
			point = current;

			x = x - speed;
			if (x < border) {
				animStarted = false;
				x = defX;
			}
		}
	}

	public void draw(Canvas canvas) {
		if (animStarted)
			update();
		// The outline is drawn first so that the white fill covers its inner half.
		if (state > 0 || animStarted) {
			canvas.drawText(messageText, x, y, bPaint);
			canvas.drawText(messageText, x, y, fPaint);
		}
	}
}
