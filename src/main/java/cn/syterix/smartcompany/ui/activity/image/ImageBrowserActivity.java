/*
 * Opens a full-screen pager of pictures. The List<String> overloads of startActivity wrap the URLs
 * as ImageBrowserInfo, and the third overload puts the list, the start index and the index flag
 * into the Intent. onCreate reads these back and builds a pager adapter that creates one
 * AsyncImageView per page, then jumps to the start index. A page listener keeps the position text
 * current.
 */
package cn.syterix.smartcompany.ui.activity.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.common.library.imageloader.view.AsyncImageView;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the given index. With showIndex the
 * position ("2/5") is shown above them.
 */
public class ImageBrowserActivity extends BaseActivity {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_SHOW_INDEX = "show_index";

    @FindViewById(R.id.image_browser_pager)
    private ViewPager pager;
    @FindViewById(R.id.image_browser_index)
    private TextView indexView;
    /**
     * Read back from the Intent in onCreate. Both the adapter and showIndex read its size, so it
     * must be set before the adapter is attached.
     */
    private ArrayList<ImageBrowserInfo> images;

    public static void startActivity(Context context, List<String> urls, int index) {
        startActivity(context, urls, index, false);
    }

    public static void startActivity(Context context, List<String> urls, int index, boolean showIndex) {
        startActivity(context, ImageBrowserInfo.createFromUrlList(urls), index, showIndex);
    }

    /**
     * The list travels as a Serializable extra, so ImageBrowserInfo must stay Serializable.
     */
    public static void startActivity(Context context, ArrayList<ImageBrowserInfo> images, int index, boolean showIndex) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_SHOW_INDEX, showIndex);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ViewInjecter.inject(this);
        images = (ArrayList<ImageBrowserInfo>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // The position text is only hidden, not skipped, and showIndex still updates it on every
        // page.
        indexView.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_INDEX, false) ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                AsyncImageView imageView = new AsyncImageView(container.getContext());
                ImageBrowserInfo info = images.get(position);
                // An entry with no local path loads from its URL through a cache file derived from
                // that URL; a local path is loaded directly, with an empty URL.
                if (TextUtils.isEmpty(info.path)) {
                    imageView.loadImage(PathConfig.createImageCacheFile(info.getUrl()).getAbsolutePath(), info.getUrl());
                } else {
                    imageView.loadImage(info.path, "");
                }
                // The view must be added to the container and returned, because isViewFromObject
                // matches the page view against the returned object.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Example: index 2 over five pictures opens the third page and shows 3/5. For index 0 the
        // current page does not change, so no selection callback would set the text, which is why
        // showIndex is called by hand.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Shows the 1-based position over the total, so position 0 of 5 gives 1/5.
        indexView.setText((position + 1) + "/" + images.size());
    }
}
