/*
 * Draws five faces in equal-width cells across the view and rings the selected one. onTouchEvent
 * maps a finger lifting to the cell under it and passes that index to both listeners, as 0 to 4
 * and as 1 to 5. selected starts at NONE, so nothing is ringed and the first tap is never reported
 * as reselected.
 */
package com.jalletor.social_media.Rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five faces in a row, TERRIBLE to GREAT, each a solid circle with its label below. A tap
 * selects the face under it and tells both listeners; tapping the selected face again reports it
 * as reselected.
 */
public class SmileRating extends View {

    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private static final int[] COLORS = {0xFFD32F2F, 0xFFF57C00, 0xFFFBC02D, 0xFF7CB342, 0xFF2E7D32};

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = NONE;
    private OnSmileySelectionListener onSmileySelectionListener;
    private OnRatingSelectedListener onRatingSelectedListener;

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        /**
         * level runs from 1 (TERRIBLE) to 5 (GREAT).
         */
        void onRatingSelected(int level, boolean reselected);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixel sizes scale with density: on a density-2 screen the ring is 6 px wide and the
        // labels 24 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        onSmileySelectionListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        onRatingSelectedListener = listener;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 80 dp tall unless the parent's spec forces another height; the width follows the
        // parent's spec.
        int height = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 5f;
        float textSpace = textPaint.getTextSize() * 1.5f;
        // For a 500×160 px view with 24 px text: the cell is 100, the text strip 36, the radius
        // min(100, 124) × 0.38 = 38 and the centre y 62. This leaves room between neighbouring
        // faces.
        float radius = Math.min(cell, getHeight() - textSpace) * 0.38f;
        float cy = (getHeight() - textSpace) / 2f;
        for (int i = 0; i < NAMES.length; i++) {
            float cx = cell * i + cell / 2f;
            facePaint.setColor(COLORS[i]);
            canvas.drawCircle(cx, cy, radius, facePaint);
            if (i == selected) {
                // Half the stroke lies on each side of the path, so this radius leaves a gap of
                // half a stroke between face and ring.
                canvas.drawCircle(cx, cy, radius + ringPaint.getStrokeWidth(), ringPaint);
            }
            canvas.drawText(NAMES[i], cx, getHeight() - textPaint.getTextSize() / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP gives one callback per tap; the width check keeps the division
        // below from dividing by zero before layout.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // For width 500, x = 260 gives 260 × 5 / 500 = 2.6, cut to 2, which is OKAY. A finger
            // lifted at or past the right edge (x 500 gives 5) or far to the left clamps to GREAT
            // or TERRIBLE.
            int smiley = Math.max(TERRIBLE, Math.min(GREAT, (int) (event.getX() * 5 / getWidth())));
            // Compared before selected is overwritten, so it is true only for a second tap on the
            // same face.
            boolean reselected = smiley == selected;
            selected = smiley;
            invalidate();
            if (onSmileySelectionListener != null) {
                onSmileySelectionListener.onSmileySelected(smiley, reselected);
            }
            if (onRatingSelectedListener != null) {
                onRatingSelectedListener.onRatingSelected(smiley + 1, reselected);
            }
        }
        // Returning true for ACTION_DOWN as well is what makes the view receive the ACTION_UP that
        // follows.
        return true;
    }
}
