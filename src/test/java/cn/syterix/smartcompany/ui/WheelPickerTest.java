/*
 * Drives the wheel pickers with synthetic touch events under Robolectric and checks which entry
 * reaches the selection callback. Each test shows a picker over a blank activity, taps or drags
 * its WheelView, advances the looper clock so the wheel settles, then presses submit; the callback
 * writes into a one-element array because the lambda cannot assign a local.
 */
package cn.syterix.smartcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.ui.customview.picker.CommonStringPicker;
import cn.syterix.smartcompany.ui.customview.picker.DictValueLablePicker;
import cn.syterix.smartcompany.ui.customview.picker.base.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then, letting
     * scrolls and delayed posts finish.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Touches at the view's horizontal centre with y relative to the view; the event is recycled
     * after dispatch because MotionEvent objects are pooled.
     */
    private static void touch(View v, int action, float y, long time) {
        MotionEvent e = MotionEvent.obtain(0, time, action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private WheelView shownWheel() {
        View wheel = activity.findViewById(R.id.department_picker_wheelview);
        idle(500);
        assertTrue(wheel.isShown() && wheel.getHeight() > 0);
        return (WheelView) wheel;
    }

    @Test
    public void commonStringPickerReturnsTheTappedRow() {
        final String[] picked = {null};
        new CommonStringPicker(activity, new ArrayList<>(Arrays.asList("工商银行", "农业银行", "建设银行")),
                s -> picked[0] = s).show();
        WheelView wheel = shownWheel();
        // One fifth of the height below the centre is taken as the row under the middle one, so
        // tapping there should bring item 1 to the middle; a 500 px wheel gives 250 + 100 = 350.
        float rowBelow = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, rowBelow, t);
        touch(wheel, MotionEvent.ACTION_UP, rowBelow, t + 50);
        idle(500);
        assertEquals(1, wheel.getCurrentItem());
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("农业银行", picked[0]);
        idle(500);
        // Submitting dismisses the picker, and once its exit has run the wheel is gone from the
        // activity's views.
        assertEquals(null, activity.findViewById(R.id.department_picker_wheelview));
    }

    @Test
    public void dictPickerReturnsTheEntryDraggedToTheMiddle() throws Exception {
        List<DictEntryInfo> entries = JsonHelper.toList(new JSONArray(
                "[{label:'国有',value:'1'},{label:'集体',value:'2'},{label:'私营',value:'3'},{label:'外资',value:'4'}]"),
                DictEntryInfo.class);
        final DictEntryInfo[] picked = {null};
        new DictValueLablePicker(activity, entries, d -> picked[0] = d).show();
        WheelView wheel = shownWheel();
        float row = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, y, t);
        // Drags upward 2.1 rows in ten steps 100 ms apart, then releases 500 ms after the last
        // step; on a 500 px wheel the finger goes from 250 to 40, and the wheel should settle on
        // index 2, whose value is 3.
        for (int i = 1; i <= 10; i++) {
            touch(wheel, MotionEvent.ACTION_MOVE, y - row * 2.1f * i / 10, t + 100 * i);
        }
        touch(wheel, MotionEvent.ACTION_UP, y - row * 2.1f, t + 1500);
        idle(500);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("3", picked[0].getValue());
    }
}
