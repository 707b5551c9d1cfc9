/*
 * Tests cover company appeals. The owner must add a picture before an appeal is accepted; once
 * accepted it is stored with the owner's ids and type 3 and then appears in the history list. A
 * signed-in employee sees the company's eleven appeals, newest first, over two loads. Another
 * company's appeal is not listed, and tapping a picture opens the browser at that picture.
 */
package cn.syterix.smartcompany.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealActivity;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealHistory;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AppealTest extends ReportTestBase {

    @Test
    public void ownerFilesAnAppealWithAPictureThatHistoryThenShows() throws Exception {
        signInOwner();
        CompanyAppealActivity appeal = Robolectric.setupActivity(CompanyAppealActivity.class);
        type(appeal, R.id.company_appeal_et_detail, "希望延长夜市经营时间");
        // Submitting with text but no picture is refused with a toast.
        click(appeal, R.id.btn_submit);
        waitToast("请添加图片！");
        // Nothing is stored after the refusal.
        assertEquals(0, stored("feedbacks").length());

        pickPictures(appeal, appeal.findViewById(R.id.company_appeal_recyclerview), 1);
        click(appeal, R.id.btn_submit);
        waitToast("提交成功！");
        assertTrue(appeal.isFinishing());
        JSONObject saved = stored("feedbacks").getJSONObject(0);
        assertEquals("3", saved.getString("appType"));
        assertEquals("1", saved.getString("userId"));
        assertEquals(OWNER_PHONE, saved.getString("userName"));
        // "/files/" shows the picture was uploaded and not just kept as a local path.
        assertTrue(saved.getString("imgUrl").contains("/files/"));

        click(appeal, R.id.company_appeal_tv_history_title);
        CompanyAppealHistory history = started(appeal, CompanyAppealHistory.class);
        RecyclerView rv = history.findViewById(R.id.my_appeal_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The history row prefixes the text with 内容：.
        assertEquals("内容：希望延长夜市经营时间", rowText(rv, 0, R.id.tv_content));
    }

    @Test
    public void staffPageTheCompanysAppealsAndOpenAPicture() throws Exception {
        // The eleven appeals are dated the 1st to the 11th, and each has two pictures, named n.jpg
        // and nb.jpg.
        for (int i = 1; i <= 11; i++)
            put("feedbacks", String.format("{appType:'3',comId:'1',userId:'1',userName:'%s',content:'诉求%d',createDate:'2024-01-%02d 10:00:00',"
                    + "imgUrl:'http://127.0.0.1:1/%d.jpg,http://127.0.0.1:1/%db.jpg'}", OWNER_PHONE, i, i, i, i));
        // This appeal is from another company and user, and the counts below leave no room for it.
        put("feedbacks", "{appType:'3',comId:'2',userId:'9',content:'别家的诉求',imgUrl:'http://127.0.0.1:1/x.jpg'}");
        signInEmployee();
        CompanyAppealHistory history = Robolectric.setupActivity(CompanyAppealHistory.class);
        RecyclerView rv = history.findViewById(R.id.my_appeal_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // The appeal dated the 11th comes first, so the list is newest first.
        assertEquals("内容：诉求11", rowText(rv, 0, R.id.tv_content));
        tapFooter(rv);
        // The item count reads 11 both before and after the footer tap, so the non-null
        // getItem(10) is what shows the eleventh appeal has loaded.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(10) != null && rv.getAdapter().getItemCount() == 11);
        assertEquals("内容：诉求1", rowText(rv, 10, R.id.tv_content));

        ((ViewGroup) row(rv, 10).findViewById(R.id.image_list)).getChildAt(1).performClick();
        Intent browser = shadowOf(history).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(1, browser.getIntExtra("index", -1));
        assertEquals("http://127.0.0.1:1/1b.jpg", ((ArrayList<ImageBrowserInfo>) browser.getSerializableExtra("images")).get(1).getUrl());
    }
}
