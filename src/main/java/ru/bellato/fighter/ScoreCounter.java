/*
 * Accumulates the round score and draws it left-aligned at (x, y) as white text over a black
 * outline, padded with leading zeros to at least six digits.
 */
package ru.bellato.fighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class ScoreCounter {
    public static final float TEXT_COEF = 0.06f;
    private Paint bPaint, fPaint;
    public long score = 0;
    private String scoreText = "000000";
    private int x, y;

    public ScoreCounter(int x, int y, int height, Typeface font) {
        this.x = x;
        this.y = y;
        fPaint = new Paint();
        fPaint.setAntiAlias(true);
        fPaint.setStyle(Paint.Style.FILL);
        fPaint.setTextAlign(Paint.Align.LEFT);
        fPaint.setColor(Color.WHITE);
        fPaint.setTypeface(font);
        fPaint.setTextSize(height * TEXT_COEF);

        bPaint = new Paint();
        bPaint.setAntiAlias(true);
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setColor(Color.BLACK);
        bPaint.setTypeface(font);
        bPaint.setStrokeWidth(3);
        bPaint.setTextSize(height * TEXT_COEF);
    }

    /**
     * The text is rebuilt only here, so draw just repaints the cached string; e.g. score 1234
     * becomes 001234, while 1234567 keeps all seven digits.
     */
    public void addScore(int add) {
        score += add;
        StringBuilder builder = new StringBuilder();
        builder.append(score);
        while(builder.length() < 6) {
            builder.insert(0, "0");
        }
        scoreText = builder.toString();
    }

    public void draw(Canvas canvas) {
        // The stroke is drawn first so the fill covers its inner half.
        canvas.drawText(scoreText, x, y, bPaint);
        canvas.drawText(scoreText, x, y, fPaint);
    }
}
