/*
 * Turns touches on a 3x3 grid into a pattern string and draws it. onTouchEvent maps each touch
 * point to a grid cell, appends that dot's digit when the finger is close enough to its centre,
 * and on lift hands the string to the listener. onDraw redraws from the same shared state: the
 * digits in pattern and the last touch point. cellX and cellY give dot centres for both hit
 * testing and drawing.
 */
package com.sollevio.privatevault.petternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 grid of dots. Dragging across them draws a pattern; lifting the finger reports the dots
 * passed, numbered 1 to 9 row by row, as text such as "1478".
 */
public class PatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    public OnPatternListener listener;
    /**
     * Holds the digits of the dots passed, in order. Each digit is one character and appears at
     * most once, so indexOf checks for repeats and charAt(i) - '1' turns a digit back into a dot
     * index 0 to 8.
     */
    public StringBuilder pattern = new StringBuilder();
    /**
     * A touchX of -1 means no finger is down, which tells onDraw to skip the line to the finger.
     */
    public float touchX = -1;
    public float touchY = -1;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.CYAN);
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public float cellX(int dot) {
        // Centres sit at 1/6, 3/6 and 5/6 of each axis. Dot index 5 (digit "6") is column 2 and
        // row 1, so in a 600 by 600 view it is at (500, 300).
        return getWidth() * (dot % 3 * 2 + 1) / 6f;
    }

    public float cellY(int dot) {
        return getHeight() * (dot / 3 * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch wipes the previous drawing, so a pattern never carries over between
            // gestures.
            pattern.setLength(0);
        }
        int column = (int) (touchX * 3 / getWidth());
        int row = (int) (touchY * 3 / getHeight());
        if (column >= 0 && column < 3 && row >= 0 && row < 3) {
            // In a 600 by 600 view the hit radius is 75 px. A touch at (150, 320) falls in column
            // 0 and row 1, which is dot 3. That dot's centre, (100, 300), is about 54 px away, so
            // "4" is appended, once.
            int dot = row * 3 + column;
            // a dot counts when the finger is near its centre
            if (Math.hypot(touchX - cellX(dot), touchY - cellY(dot)) < Math.min(getWidth(), getHeight()) / 8f
                    && pattern.indexOf(String.valueOf(dot + 1)) < 0) {
                pattern.append(dot + 1);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only touchX is reset, because onDraw checks touchX alone. A lift that reached no dot
            // leaves the pattern empty and is not reported.
            touchX = -1;
            if (pattern.length() > 0 && listener != null) {
                listener.onPatternDetected(pattern.toString());
            }
        }
        invalidate();
        return true;
    }

    public void clearPattern() {
        pattern.setLength(0);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The dot radius is a 24th of the shorter side, a third of the 1/8 hit radius, so the
        // touch area is wider than the drawn dot.
        float radius = Math.min(getWidth(), getHeight()) / 24f;
        for (int i = 0; i + 1 < pattern.length(); i++) {
            int from = pattern.charAt(i) - '1';
            int to = pattern.charAt(i + 1) - '1';
            canvas.drawLine(cellX(from), cellY(from), cellX(to), cellY(to), linePaint);
        }
        if (pattern.length() > 0 && touchX >= 0) {
            int last = pattern.charAt(pattern.length() - 1) - '1';
            canvas.drawLine(cellX(last), cellY(last), touchX, touchY, linePaint);
        }
        // Circles are drawn after the lines so the dots cover the line ends.
        for (int dot = 0; dot < 9; dot++) {
            canvas.drawCircle(cellX(dot), cellY(dot), radius, dotPaint);
        }
    }
}
