/*
 * Draws a standard progress bar and then paints one line of text centered on top of it, using a
 * single Paint that every constructor sets up through initPaint before the first draw. setText and
 * setTextColor change that shared state and call invalidate, so the next onDraw shows the change.
 */
package com.obbetix.height.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {

    private String text;

    private Paint paint;

    public TextProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        text = "";
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(30);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(80);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    @Override protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect bounds = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        // draw the text centered
        int x = getWidth()/2 - bounds.centerX();
        // Text bounds are measured from the baseline, so subtracting their center puts the glyphs'
        // middle at the view's middle; for example, a width of 400 with bounds 0..200 gives x =
        // 100, and a height of 200 with bounds top -60 and bottom 0 puts the baseline at y = 130.
        int y = getHeight()/2 - bounds.centerY();

        canvas.drawText(text, x, y, paint);
    }

    /**
     * The text must not be null, because onDraw calls its length().
     */
    synchronized public void setText(String text){
        this.text = text;
        invalidate();
    }

    public void setTextColor(int c){
        paint.setColor(c);
        invalidate();
    }


}
