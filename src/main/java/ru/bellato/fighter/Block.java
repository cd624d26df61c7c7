/*
 * Runs the opening countdown, then shows which sprite the player must match next, stepping through
 * the sq sequence. Until state reaches 4, draw plays four text steps, "3", "2", "1" and "FIGHT!",
 * each growing over TOTAL_FRAMES timed frames. After that it draws the sprite for current, plus a
 * shorter growing "CHECKPOINT +100" caption each time the sequence wraps. nextBlock advances the
 * sequence with sound and vibration and stamps showTime, which is also stamped when the countdown
 * ends.
 */
package ru.bellato.fighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Vibrator;

import java.util.Random;

public class Block {

	public static final long FRAME_TIMEOUT = 20;
	public static final float SPEED_COEF = 0.005f;
	public static final float SPEED_CHECK_COEF = 0.01f;
	public static final int TOTAL_FRAMES = 20;
	public static final float TEXT_COEF = 0.05f;
	public static final int TOTAL_CHECK_FRAMES = 10;

	public static final String C_3 = "3", 
		C_2 = "2", C_1 = "1", C_0 = "FIGHT!", CHECKPOINT = "CHECKPOINT +100";
	
	private static final long VIB_TIMEOUT = 20;

	public int current;
	public int state;
	public long showTime;
	
	private final Random random = new Random();
	private Bitmap[] sprites;
	private String currentText = C_3;
	private int x, y, center;
	private int top;
	private Integer[] sq;
	private int sqItem;
	private SoundManager manager;
	private Vibrator vibrator;
	private Paint fPaint;
	private Paint bPaint;
	private long point;
	private int speed;
	private int speedCheck;
	private int frameCounter;
	private int size;
	private int startSize;
	private boolean checkpoint;

	public Block(Bitmap[] sprites, int top, int scrWidth, int scrHeight,
			Integer[] sq, SoundManager manager, Vibrator vibro, Typeface font) {
		super();
		
		this.sprites = sprites;
		this.top = top;
		this.sq = sq;
		this.manager = manager;
		this.vibrator = vibro;
		
		// sqItem starts at 0, so the first sequence value is current before any nextBlock call; sq
		// needs at least one element.
		current = sq[sqItem];
		
		// Left edge that centres the first sprite horizontally; every sprite is drawn at this x.
		center = scrWidth / 2 - sprites[0].getWidth() / 2;
		
		startSize = (int)(scrHeight * TEXT_COEF);
		
		fPaint = new Paint();
		fPaint.setAntiAlias(true);
		fPaint.setStyle(Paint.Style.FILL);
		fPaint.setTextAlign(Paint.Align.CENTER);
		fPaint.setColor(Color.parseColor("#DC143C"));
		fPaint.setTypeface(font);
		fPaint.setTextSize(startSize);

		bPaint = new Paint();
		bPaint.setAntiAlias(true);
		bPaint.setStyle(Paint.Style.STROKE);
		bPaint.setTextAlign(Paint.Align.CENTER);
		bPaint.setColor(Color.WHITE);
		bPaint.setTypeface(font);
		bPaint.setStrokeWidth(5f);
		bPaint.setTextSize(startSize);
		
		// Per-frame growth of the text: with a screen height of 800, startSize is 40, speed is 4
		// and speedCheck is 8.
		speed = (int)(scrHeight * SPEED_COEF);
		speedCheck = (int)(scrHeight * SPEED_CHECK_COEF);
		
		x = scrWidth / 2;
		y = sprites[0].getHeight() / 2 + top;
		
		size = startSize;
	}

	public void clear(){
		if (manager != null){
			manager.clear();
			manager = null;
		}
		if (vibrator != null){
			vibrator = null;
		}
	}

	public boolean isEndOfCombo(){
		return sqItem == sq.length - 1;
	}
	
	public void nextBlock(boolean randomize) {

		if (manager != null){
			// With randomize the sound is KICK_3 or KICK_4, otherwise it is KICK_0 or KICK_1.
			manager.playSound(randomize ? random.nextInt(2) + SoundManager.KICK_3 : random.nextInt(2));
		}

		if (vibrator != null){
			vibrator.vibrate(VIB_TIMEOUT);
		}
			
		// After the last element the index wraps to 0 and arms the checkpoint caption; with three
		// values the order runs 0, 1, 2, 0.
		if (sqItem < sq.length - 1) {
			sqItem++;
		} else {
			checkpoint = true;
			sqItem = 0;
		}

		current = sq[sqItem];

		showTime = System.currentTimeMillis();
	}
	
	private void update(){
		long currentTime = System.currentTimeMillis();
		// point starts at 0, so the first call always counts a frame; later frames need 20 ms
		// between them.
		if (currentTime - point >= FRAME_TIMEOUT){
			point = currentTime;
			frameCounter++;
			// Frames 1 to 19 grow the text, so at height 800 a countdown step peaks at 40 + 19*4 =
			// 116; a checkpoint grows on frames 1 to 9, reaching 40 + 9*8 = 112.
			if (frameCounter < (checkpoint ? TOTAL_CHECK_FRAMES : TOTAL_FRAMES)){
				if (checkpoint){
					size += speedCheck;
				} else {
					size += speed;
				}
				fPaint.setTextSize(size);
				bPaint.setTextSize(size);
			} else {
				frameCounter = 0;
				size = startSize;
				fPaint.setTextSize(size);
				bPaint.setTextSize(size);
				if (checkpoint){
					checkpoint = false;
				} else {
					// Countdown steps advance only when no checkpoint is animating; the fourth
					// reset moves state to 4, which ends the countdown in draw and stamps
					// showTime.
					state++;
					if (state == 1){
						currentText = C_2;
					} else if (state == 2){
						currentText = C_1;
					} else if (state == 3){
						currentText = C_0;
					} else {
						showTime = System.currentTimeMillis();
					}
				}
			}	
		}

	}
	
	public void draw(Canvas canvas) {
		if (state < 4){
			update();
			canvas.drawText(currentText, x, y, bPaint);
			canvas.drawText(currentText, x, y, fPaint);
		} else {
			// Sequence values are 1-based indexes into sprites.
			canvas.drawBitmap(sprites[current - 1], center, top, null);
			if (checkpoint){
				update();
				// Checked again because update clears checkpoint on the frame its animation ends,
				// so the caption is not drawn on that frame.
				if (checkpoint){
					canvas.drawText(CHECKPOINT, x, y, bPaint);
					canvas.drawText(CHECKPOINT, x, y, fPaint);
				}
			}
		}
	}
}
