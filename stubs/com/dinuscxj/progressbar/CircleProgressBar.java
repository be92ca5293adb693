/*
 * Stand-in for the circle progress-bar library (com.dinuscxj.progressbar), which no registry here
 * serves. It is the circle-progress view stand-in with an int progress kept between 0 and max
 * (default 100).
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import at.grabner.circleprogress.CircleProgressView;

public class CircleProgressBar extends CircleProgressView {
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        setMaxValue(this.max);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        setValue(this.progress);
    }

    public int getProgress() {
        return progress;
    }
}
