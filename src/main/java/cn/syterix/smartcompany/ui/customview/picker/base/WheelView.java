/*
 * Draws a wheel of adapter labels and turns it from touch input. The position is an item index
 * plus a pixel offset, and during touches and animation scrollBy moves them, rolling the offset
 * over into whole items. Drags call scrollBy directly. Flings, taps and the final snap start the
 * Scroller and let the animator runnable feed its steps into scrollBy every 16 ms. The animator
 * reports the selected item only once the scroller stops and the offset rounds to zero.
 */
package cn.syterix.smartcompany.ui.customview.picker.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import cn.syterix.smartcompany.R;

/**
 * A vertical wheel of labels. Drag, fling or tap a row to turn it; the row that settles in the
 * middle is the selected one and is reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Cyclic by default, so the last item is followed by the first.
     */
    private boolean cyclic = true;
    /** Item in the middle, and how far (px) the wheel has turned past it towards the next one. */
    private int current;
    private float offset;
    private float itemHeight;
    private float lastTouchY;
    private int lastScrollerY;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollBy(scroller.getCurrY() - lastScrollerY);
                lastScrollerY = scroller.getCurrY();
                postDelayed(this, 16);
            } else if (Math.round(offset) != 0) {
                smoothScrollBy(Math.round(-offset));
            } else {
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(getResources().getColor(R.color.wheel_text_center));
        outerPaint.setColor(getResources().getColor(R.color.wheel_text_outer));
        dividerPaint.setColor(getResources().getColor(R.color.wheel_divider));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.forceFinished(true);
                lastScrollerY = 0;
                // Starts at 0 with bounds of half the int range either way, so in practice a fling
                // is not cut short. The velocity is negated so that an upward fling turns towards
                // later items.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                restartAnimator();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows from the centre to the tap, rounded: with itemHeight 86.4, a tap 170
                // px below the centre gives 2. The wheel then scrolls 2 × 86.4 minus the current
                // offset, so that row lands in the middle. A tap on the middle row returns false,
                // leaving the snap to onTouchEvent.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                if (rows == 0) {
                    return false;
                }
                smoothScrollBy(Math.round(rows * itemHeight - offset));
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        current = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // Each row is 2.4 times the text size: 18 sp at a scaled density of 2 is 36 px, so rows
        // are 86.4 px.
        itemHeight = px * 2.4f;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void scrollBy(float dy) {
        int count = count();
        if (count == 0) {
            return;
        }
        offset += dy;
        // Keeps the offset within half a row of current: with 86.4 px rows, an offset of 100
        // becomes current + 1 with offset 13.6.
        while (offset > itemHeight / 2) {
            current++;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            current--;
            offset += itemHeight;
        }
        if (cyclic) {
            // Wraps both ways: with 10 items, -1 becomes 9 and 10 becomes 0.
            current = (current % count + count) % count;
        } else if (current < 0 || current >= count) {
            // Without cycling the wheel stops at either end, dropping the offset and any running
            // fling.
            current = current < 0 ? 0 : count - 1;
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void smoothScrollBy(int dy) {
        scroller.forceFinished(true);
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, dy, 200);
        restartAnimator();
    }

    private void restartAnimator() {
        removeCallbacks(animator);
        post(animator);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so its fling or tap result decides what happens on
        // release.
        boolean handled = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(animator);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive distance, which turns the wheel towards
                // later items.
                scrollBy(lastTouchY - event.getY());
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!handled) {
                    // A plain drag that ends between rows snaps to the nearest row, while a fling
                    // or tap has already started its own scroll.
                    smoothScrollBy(Math.round(-offset));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        // i runs from -3 to 3, one row beyond each edge of the five, so a row sliding in is
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = current + i;
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowY = centerY + i * itemHeight - offset;
            // Only a row within half a row of the centre uses the centre colour.
            Paint paint = Math.abs(rowY - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Shifting by the mean of ascent and descent centres the glyphs vertically on rowY.
            canvas.drawText(String.valueOf(adapter.getItem(index)), x,
                    rowY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
