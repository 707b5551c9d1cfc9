/*
 * Checks under Robolectric that a JiuGongGeImageView lays out four pictures in equal-width cells
 * spaced by the set padding, and that tapping one opens ImageBrowserActivity at that picture. The
 * test wires the click callback to ImageBrowserActivity.startActivity itself, then feeds the
 * recorded intent to a real browser activity.
 */
package cn.syterix.smartcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JiuGongGeImageViewTest {

    @Test
    public void tappedPictureOpensTheBrowserThere() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> urls = Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg",
                "http://127.0.0.1:1/c.jpg", "http://127.0.0.1:1/d.jpg");
        JiuGongGeImageView grid = new JiuGongGeImageView(activity);
        activity.setContentView(grid);
        grid.setImages(urls);
        grid.setContentHorizontalPadding(10);
        grid.setContentVerticalPadding(10);
        grid.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
            @Override
            public void onImageClick(int index) {
                ImageBrowserActivity.startActivity(activity, urls, index, true);
            }

            @Override
            public void onImageDelete(int index) {
            }
        });
        // Drains the main looper so pending layout work runs before child sizes and positions are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grid.getChildAt(0).getWidth(), grid.getChildAt(3).getWidth());
        // The fourth picture is on a new row: its top is the first cell's height plus the 10 px
        // vertical padding, so 200 px cells would put it at 210.
        assertEquals(grid.getChildAt(0).getHeight() + 10, grid.getChildAt(3).getTop());

        grid.getChildAt(2).performClick();
        // Robolectric records the started intent instead of launching it; the browser built from
        // it must show tapped index 2, and its counter is one-based, hence 3/4.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) browser.findViewById(R.id.image_browser_pager)).getCurrentItem());
        assertEquals("3/4", ((TextView) browser.findViewById(R.id.image_browser_index)).getText().toString());
    }
}
