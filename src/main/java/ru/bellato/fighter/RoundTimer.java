/*
 * Counts a round down from 60 seconds in one-second steps while on is set, and draws the remaining
 * time as mm:ss right-aligned at (x, y), with a black outline under a white fill. The countdown is
 * driven from draw: each call runs update, which compares wall-clock time against pointTimer and
 * hideTimer. From 10 seconds down the text blinks. It is hidden after each tick and shown again
 * 500 ms later, with a beep on each tick if a SoundManager was given.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class RoundTimer {
    public static final float TEXT_COEF = 0.07f;
    public long timer = 60000;
    /**
     * pointTimer starts at 0, so the first update after on is set ticks at once, e.g. 60000
     * becomes 59000.
     */
    private long hideTimer = 0, pointTimer;
    private String formattedTime = "01:00";
    private Paint bPaint, fPaint;
    private boolean hide = false;
    public boolean on = false;
    private int x, y;
    private SoundManager manager;

    public RoundTimer(int x, int y, int height, Typeface font, SoundManager manager) {
        this.x = x;
        this.y = y;
        this.manager = manager;

        fPaint = new Paint();
        fPaint.setAntiAlias(true);
        fPaint.setStyle(Paint.Style.FILL);
        fPaint.setTextAlign(Paint.Align.RIGHT);
        fPaint.setColor(Color.WHITE);
        fPaint.setTypeface(font);
        fPaint.setTextSize(height * TEXT_COEF);

        bPaint = new Paint();
        bPaint.setAntiAlias(true);
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setTextAlign(Paint.Align.RIGHT);
        bPaint.setColor(Color.BLACK);
        bPaint.setTypeface(font);
        bPaint.setStrokeWidth(3);
        bPaint.setTextSize(height * TEXT_COEF);
    }

    /**
     * After this the timer keeps counting but no longer beeps.
     */
    public void clear(){
        if(manager != null) {
            manager.clear();
            manager = null;
        }
    }

    private void update() {
        long currentTime = System.currentTimeMillis();
        if(currentTime - pointTimer >= 1000) {
            pointTimer = currentTime;
            // At zero there are no more ticks or beeps, and draw ignores hide, so 00:00 stays
            // visible.
            if(timer != 0) {
                timer -= 1000;
                setFormattedTime();
            } else {
                return;
            }
            if(timer <= 10000) {
                hide = true;
                hideTimer = currentTime;
                if(manager != null) {
                    manager.playSound(SoundManager.BEEP);
                }
            }
        } else if(currentTime - hideTimer >= 500) {
            hide = false;
            hideTimer = currentTime;
        }
    }
    public void draw(Canvas canvas) {
        if(on) {
            update();
        }
        if(hide && timer != 0) {
            return;
        }
        canvas.drawText(formattedTime, x, y, bPaint);
        canvas.drawText(formattedTime, x, y, fPaint);
    }

    /**
     * Builds mm:ss by padding; e.g. 9000 gives seconds 9, then "09", ":09", "0:09", "00:09"; 60000
     * gives 60%60=0 and 1 minute, so "01:00".
     */
    private void setFormattedTime() {
        long seconds = timer / 1000;
        StringBuilder builder = new StringBuilder();
        builder.append(seconds % 60);
        if(builder.length() < 2){
            builder.insert(0, "0");
        }
        builder.insert(0, ":");
        builder.insert(0, (seconds % 3600) / 60);
        if(builder.length() < 5){
            builder.insert(0, "0");
        }
        formattedTime = builder.toString();
    }
}
