/*
 * A ViewGroup that lays pictures out in rows of three square cells. setImages replaces all
 * children with one AsyncImageView per URL, and each one reports its own index when tapped.
 * onMeasure derives a cell size from the width minus the padding and the gaps, and onLayout places
 * each child by its row and column. The two padding setters change the gaps between cells and
 * request a new layout.
 */
package cn.syterix.smartcompany.ui.activity.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.common.library.imageloader.view.AsyncImageView;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;

import java.util.List;

/**
 * Pictures (URLs) in a grid of square cells, three to a row. Tapping one reports its index.
 */
public class JiuGongGeImageView extends ViewGroup {
    private static final int COLUMNS = 3;
    private int horizontalPadding;
    private int verticalPadding;
    private OnImageClickListener onImageClickListener;

    public JiuGongGeImageView(Context context) {
        this(context, null);
    }

    public JiuGongGeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            AsyncImageView imageView = new AsyncImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture loads through a cache file named from its URL, with the URL as the
            // source.
            imageView.loadImage(PathConfig.createImageCacheFile(urls.get(i)).getAbsolutePath(), urls.get(i));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(index);
                    }
                }
            });
            addView(imageView);
        }
    }

    public void setContentHorizontalPadding(int padding) {
        horizontalPadding = padding;
        requestLayout();
    }

    public void setContentVerticalPadding(int padding) {
        verticalPadding = padding;
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    private int cellSize() {
        // Example: a measured width of 330 with no padding and a gap of 15 gives (330 - 30) / 3 =
        // 100 per cell. Integer division drops any remainder, which is left as space on the right.
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - horizontalPadding * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is set first because cellSize reads getMeasuredWidth; the height is set again
        // below once the rows are known.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
        // A negative cell, when the padding and the gaps exceed the width, is clamped to 0 so the
        // child specs stay valid.
        int cell = Math.max(cellSize(), 0);
        // Rounds up, so 4 pictures make 2 rows and 0 pictures make none.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Example: 2 rows of 100 with a gap of 15 give 215, before the top and bottom padding is
        // added.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * verticalPadding;
        setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            // Example: child 4 sits at column 1 and row 1, so left is the padding plus one cell
            // and one gap, and top is found the same way.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + horizontalPadding);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + verticalPadding);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int index);

        void onImageDelete(int index);
    }
}
