/*
 * Gradient background that erases a rectangle from itself after drawing, leaving a transparent
 * cutout. The DST_OUT paint removes whatever was drawn under cutoutRect, which needs an offscreen
 * layer: a View callback gets a hardware layer, and any other canvas gets a saveLayer that is
 * restored after the cutout.
 */
package ui.inputs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class CutoutDrawable extends GradientDrawable {
    /**
     * White fill with DST_OUT mode: its full alpha clears the destination, whatever its color.
     */
    public final Paint cutoutPaint;
    public int saveCount;
    public final RectF cutoutRect;

    public CutoutDrawable() {
        this.cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cutoutPaint.setColor(Color.WHITE);
        this.cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.cutoutRect = new RectF();
    }

    public void draw(Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        if (this.isViewCallback(callback)) {
            ((View) callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(),
                    canvas.getHeight(), null);
        } else {
            // Before Lollipop the overload with an explicit save flag is used.
            this.saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(),
                    canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
        super.draw(canvas);
        canvas.drawRect(this.cutoutRect, this.cutoutPaint);
        // The callback is checked again, so the layer is restored only when this call saved one.
        if (!this.isViewCallback(this.getCallback())) {
            canvas.restoreToCount(this.saveCount);
        }
    }

    public void setCutoutBounds(float left, float top, float right, float bottom) {


        // Redraws only when a bound changes; the initial empty rectangle erases nothing.
        if (left != this.cutoutRect.left || top != this.cutoutRect.top ||
                right != this.cutoutRect.right || bottom != this.cutoutRect.bottom) {


            this.cutoutRect.set(left, top, right, bottom);


            this.invalidateSelf();
        }
    }

    public void setCutoutBounds(RectF rectF) {
        this.setCutoutBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }


    public final boolean isViewCallback(Drawable.Callback callback) {
        return callback instanceof View;
    }
}
