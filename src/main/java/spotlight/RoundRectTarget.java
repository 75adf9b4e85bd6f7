/*
 * Erases a rounded rectangle from the overlay. The CLEAR mode makes the drawn pixels transparent,
 * and progress scales the rectangle about the centre of the bounds.
 */
package spotlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * A rounded rectangle around the target. It grows from its centre as progress goes from 0 to 1.
 */
public class RoundRectTarget extends TargetShape {
    public float radius = 16f;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundRectTarget() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void draw(Canvas canvas) {
        // With left 100, right 300 and progress 0.5, halfWidth is 50 around centre 200, so the
        // rectangle spans 150 to 250. The corner radius is then 8.
        float halfWidth = (right - left) * progress / 2f;
        float halfHeight = (bottom - top) * progress / 2f;
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        canvas.drawRoundRect(new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight),
                radius * progress, radius * progress, paint);
    }
}
