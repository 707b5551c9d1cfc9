/*
 * Exercises the famous-brand application screen, whose pager holds the base-info, product summary,
 * yearly indicator, summary total and material upload tabs. Each test seeds records through
 * FamousTestBase helpers (seedApply with a status and a flag string, seedBrand, put), opens the
 * screen, fetches a tab's fragment with tab, submits it, and checks the toast and the stored
 * records. Adding base info creates a brand and an apply record that share a serial number. Other
 * tabs refuse to save before that exists, and each tab's first save sets its own table flag on the
 * apply record.
 */
package cn.syterix.smartcompany.famousbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandTableActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandBaseInfoFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandMaterialUploadFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryDescFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryRateFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryTotalFragment;
import cn.syterix.smartcompany.ui.customview.CustomItemView;
import cn.syterix.smartcompany.ui.customview.FourColumView;
import cn.syterix.smartcompany.ui.customview.TitleAndThreeValueView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The four form tabs: prefill, checks, add, reload and update; read-only once submitted. */
public class FamousBrandFormsTest extends FamousTestBase {

    @Test
    public void baseInfoChecksInOrderThenAddsTheApplication() throws Exception {
        FamousBrandTableActivity a = table(0);
        View v = tab(a, 0, FragmentFamousBrandBaseInfoFragment.class).getView();
        // Before anything is typed, the base info is prefilled with the company name and the
        // person in charge.
        assertEquals(COMPANY_NAME, ((CustomItemView) v.findViewById(R.id.vComName)).getContentText());
        assertEquals("王建国", ((FourColumView) v.findViewById(R.id.vComFzr)).getEtContent1());
        View button = v.findViewById(R.id.famous_brand_base_info_submit);
        // An empty submit stops at the postal code first; the following steps show the checks run
        // top to bottom and stop at the first gap.
        submit(button);
        assertToast("请输入邮政编码");
        // The postal code is the second field of the person-in-charge row.
        type(v, R.id.vComFzr, R.id.content2, "550001");
        submit(button);
        assertToast("请输入经济类型");

        fillEconomicTypeToStandard(a, v);
        submit(button);
        assertToast("请选择是否采用国际标准或国外先进标准");

        // Only 3C certification is answered yes, so its date is the last thing the form asks for.
        for (int id : new int[]{R.id.radio_useI18n_std_no, R.id.radio_is_certificated_no, R.id.radio_is_3C_ceritificated_yes,
                R.id.radio_is_produce_approval_no, R.id.radio_is_MMS_approval_no}) v.findViewById(id).performClick();
        submit(button);
        assertToast("请选择产品进行3C认证时间");
        pickDate(v.findViewById(R.id.vIs3CCertificateDate));
        submit(button);
        waitToast("添加申请成功");

        JSONObject brand = stored1("famousBrands");
        // Economic type is stored as code 1, the default entry that fillEconomicTypeToStandard
        // confirms in the chooser.
        assertEquals("1", brand.getString("comEconomicType"));
        assertEquals("1", brand.getString("comIsForce3CProduct"));
        // The picked date is stored without zero padding and followed by a time, so only the date
        // part is compared.
        assertTrue(brand.getString("comForce3CProductCertDate").startsWith("2020-1-15 "));
        JSONObject apply = stored1("famousApplies");
        // The apply record shares the brand's serial number, has status 1, and marks table a as
        // done.
        assertEquals(brand.getString("serialNum"), apply.getString("serialNum"));
        assertEquals("1", apply.getString("status"));
        assertEquals("1", apply.getString("tablea"));
    }

    /** Fills the base-info rows from the economic type down to the product standard. */
    private static void fillEconomicTypeToStandard(FamousBrandTableActivity a, View v) {
        // Opens the economic type chooser and confirms it without changing the selection, which
        // stores code 1.
        v.findViewById(R.id.vComEconomicType).findViewById(R.id.tvcontent1).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        type(v, R.id.vComEconomicType, R.id.content2, "120");
        type(v, R.id.vContact, R.id.content1, "李四");
        type(v, R.id.vContact, R.id.content2, "13900000000");
        type(v, R.id.vProductName, R.id.custom_item_edit, "鲜味酱料");
        type(v, R.id.vTrandeMark, R.id.content1, "鲜味");
        pickDate(v.findViewById(R.id.vTrandeMark).findViewById(R.id.tvcontent2));
        type(v, R.id.vStd, R.id.content1, "Q/XW 001");
        pickDate(v.findViewById(R.id.vStd).findViewById(R.id.tvcontent2));
    }

    @Test
    public void certificationAnsweredNoThenYesStillAsksForItsDate() throws Exception {
        FamousBrandTableActivity a = table(0);
        View v = tab(a, 0, FragmentFamousBrandBaseInfoFragment.class).getView();
        type(v, R.id.vComFzr, R.id.content2, "550001");
        fillEconomicTypeToStandard(a, v);
        // Certification is answered no and then yes, so yes stands and its date is still required
        // even though none was picked.
        for (int id : new int[]{R.id.radio_useI18n_std_no, R.id.radio_is_certificated_no, R.id.radio_is_certificated_yes,
                R.id.radio_is_3C_ceritificated_no, R.id.radio_is_produce_approval_no, R.id.radio_is_MMS_approval_no})
            v.findViewById(id).performClick();
        submit(v.findViewById(R.id.famous_brand_base_info_submit));
        assertToast("请填写产品进行认证的时间");
        // Goes through waitFor once with a condition already met before the store is checked for
        // no brand record.
        waitFor(() -> true);
        assertEquals(0, stored("famousBrands").length());
    }

    @Test
    public void baseInfoComesBackAndUpdates() throws Exception {
        // With an apply record and a brand already stored, the tab loads existing data and offers
        // an update instead of an add.
        seedApply("1", "10000");
        seedBrand();
        View v = tab(table(0), 0, FragmentFamousBrandBaseInfoFragment.class).getView();
        FourColumView economic = v.findViewById(R.id.vComEconomicType);
        // The stored economic code is shown as its name, private enterprise; later checks expect
        // code 3 for the same name.
        assertEquals("私营企业", economic.getTvContent1());
        assertEquals("张三", ((FourColumView) v.findViewById(R.id.vComFzr)).getEtContent1());
        assertTrue(((RadioButton) v.findViewById(R.id.radio_is_3C_ceritificated_yes)).isChecked());
        // The seeded 3C date comes back unpadded and with its time, as it is stored.
        assertEquals("2018-5-6 8:0:0", ((CustomItemView) v.findViewById(R.id.vIs3CCertificateDate)).getTvContent());
        Button button = v.findViewById(R.id.famous_brand_base_info_submit);
        // When data exists, the button label changes to a submit-changes label.
        assertEquals("提交修改", button.getText().toString());

        type(v, R.id.vContact, R.id.content2, "13911112222");
        submit(button);
        waitToast("更新资料成功");
        assertEquals("13911112222", stored1("famousBrands").getString("comContactPhone"));
        // Fields that were not touched are sent again, so the economic code stays 3.
        assertEquals("3", stored1("famousBrands").getString("comEconomicType"));
    }

    @Test
    public void productSummaryAddsThenUpdates() throws Exception {
        seedApply("1", "10000");
        seedBrand();
        FamousBrandTableActivity a = table(0);
        // Tab 1 is the product summary; its add takes the product name from the stored brand.
        View v = tab(a, 1, FragmentFamousBrandSummaryDescFragment.class).getView();
        ((EditText) v.findViewById(R.id.famous_brand_summary_desc_edittext)).setText("传统工艺酿造的调味酱");
        submit(v.findViewById(R.id.famous_brand_summary_desc_submit));
        waitToast("添加成功");
        assertEquals("传统工艺酿造的调味酱", stored1("famousProducts").getString("comProductDesc"));
        // The product name was never typed on this tab; it comes from the seeded brand.
        assertEquals("鲜味酱料", stored1("famousProducts").getString("comProductName"));

        // A fresh screen reloads the saved description, and the same button now updates it.
        v = tab(table(0), 1, FragmentFamousBrandSummaryDescFragment.class).getView();
        EditText text = v.findViewById(R.id.famous_brand_summary_desc_edittext);
        assertEquals("传统工艺酿造的调味酱", text.getText().toString());
        text.setText("选用本地黄豆");
        submit(v.findViewById(R.id.famous_brand_summary_desc_submit));
        waitToast("修改成功");
        assertEquals("选用本地黄豆", stored1("famousProducts").getString("comProductDesc"));
        // The update changes the one record instead of adding a second, and the apply marks table
        // b as done.
        assertEquals(1, stored("famousProducts").length());
        assertEquals("1", stored1("famousApplies").getString("tableb"));
    }

    @Test
    public void productSummaryOpensFromTheStatusPage() throws Exception {
        seedApply("1", "11000");
        seedBrand();
        put("famousProducts", new JSONObject().put("serialNum", SN).put("comProductDesc", "传统工艺").toString());
        // The pages are built before the window is first laid out, so only the status page and its neighbour exist.
        ActivityController<FamousBrandTableActivity> c = tableAt(5).create().start().resume();
        // The test waits for the pager's adapter before making the window visible and reading tab
        // 1.
        waitFor(() -> ((ViewPager) c.get().findViewById(R.id.famous_brand_table_vp)).getAdapter() != null);
        View v = tab(c.visible().get(), 1, FragmentFamousBrandSummaryDescFragment.class).getView();
        assertEquals("传统工艺", ((EditText) v.findViewById(R.id.famous_brand_summary_desc_edittext)).getText().toString());
    }

    @Test
    public void productSummaryAsksForTheBaseInfoFirst() throws Exception {
        View v = tab(table(0), 1, FragmentFamousBrandSummaryDescFragment.class).getView();
        ((EditText) v.findViewById(R.id.famous_brand_summary_desc_edittext)).setText("传统工艺酿造的调味酱");
        submit(v.findViewById(R.id.famous_brand_summary_desc_submit));
        // Without a brand record, the summary tab refuses locally and stores nothing.
        assertToast("请先填写基本情况");
        assertEquals(0, stored("famousProducts").length());
    }

    /** Types three years into every yearly row of a form, and text into its other rows if asked. */
    private static void fillAll(ViewGroup form, boolean items) {
        // Each yearly row gets three values computed from its field ids as 10 + id % 7; resource
        // ids are positive, so every value is a number from 10 to 16, and item rows get a fixed
        // text only when items is true.
        for (int i = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            if (row instanceof TitleAndThreeValueView)
                for (int id : new int[]{R.id.value1, R.id.value2, R.id.value3})
                    ((EditText) row.findViewById(id)).setText(String.valueOf(10 + id % 7));
            if (items && row instanceof CustomItemView) ((EditText) row.findViewById(R.id.custom_item_edit)).setText("有");
        }
    }

    @Test
    public void yearlyIndicatorsAddThenComeBackForUpdate() throws Exception {
        seedApply("1", "10000");
        seedBrand();
        View v = tab(table(0), 2, FragmentFamousBrandSummaryRateFragment.class).getView();
        submit(v.findViewById(R.id.famous_brand_summary_rate_submit));
        // An empty submit names the sales volume row first.
        assertToast("请填写完销售量一栏");
        // The form is the parent of the sales row, so every row in it gets filled.
        fillAll((ViewGroup) v.findViewById(R.id.comSalesVol).getParent(), true);
        // The QMS row gets its own value so it can be traced through store and reload.
        type(v, R.id.comQMSCert, R.id.custom_item_edit, "ISO9001");
        submit(v.findViewById(R.id.famous_brand_summary_rate_submit));
        waitToast("添加成功");
        assertEquals("ISO9001", stored1("famousOverviews").getString("comQMSCert"));
        assertEquals("1", stored1("famousApplies").getString("tablec"));

        v = tab(table(0), 2, FragmentFamousBrandSummaryRateFragment.class).getView();
        assertEquals("ISO9001", ((CustomItemView) v.findViewById(R.id.comQMSCert)).getContentText());
        // Item rows filled by fillAll come back as well, shown here by the CIO row.
        assertEquals("有", ((CustomItemView) v.findViewById(R.id.comHasCIO)).getContentText());
        type(v, R.id.comSalesVol, R.id.value1, "999");
        submit(v.findViewById(R.id.famous_brand_summary_rate_submit));
        waitToast("更新成功");
        // Changing the first sales value updates comSalesVolT1 in the same overview record.
        assertEquals("999", stored1("famousOverviews").getString("comSalesVolT1"));
    }

    @Test
    public void yearlyIndicatorsAskForTheContributionRate() throws Exception {
        seedApply("1", "10000");
        seedBrand();
        View v = tab(table(0), 2, FragmentFamousBrandSummaryRateFragment.class).getView();
        fillAll((ViewGroup) v.findViewById(R.id.comSalesVol).getParent(), true);
        // Clearing all three contribution-rate values after filling everything leaves that row as
        // the only gap.
        for (int id : new int[]{R.id.value1, R.id.value2, R.id.value3}) type(v, R.id.comContributionRate, id, "");
        submit(v.findViewById(R.id.famous_brand_summary_rate_submit));
        assertToast("请填写贡献率一栏");
        waitFor(() -> true);
        assertEquals(0, stored("famousOverviews").length());
    }

    @Test
    public void summaryIsPrefilledThenAddedAndReloaded() throws Exception {
        seedApply("1", "11100");
        seedBrand();
        // Only sales and one profit year are seeded, to show which fields the summary copies from
        // the overview.
        put("famousOverviews", new JSONObject().put("serialNum", SN).put("comSalesVolT1", "500")
                .put("comSalesVolT2", "600").put("comSalesVolT3", "700").put("comProfitT1", "120").toString());
        View v = tab(table(0), 3, FragmentFamousBrandSummaryTotalFragment.class).getView();
        assertEquals(COMPANY_NAME, ((CustomItemView) v.findViewById(R.id.vComName)).getContentText());
        assertEquals("私营企业", ((FourColumView) v.findViewById(R.id.vComEconomicType)).getTvContent1());
        assertEquals("李四", ((FourColumView) v.findViewById(R.id.vComContact)).getTvContent1());
        assertEquals("500", ((TitleAndThreeValueView) v.findViewById(R.id.vComSalesVol)).getValue1());
        assertEquals("120", ((TitleAndThreeValueView) v.findViewById(R.id.vComProfit)).getValue1());
        // Profit rate is not copied from the overview, so its first value starts empty.
        assertEquals("", ((TitleAndThreeValueView) v.findViewById(R.id.vComProfitRate)).getValue1());
        Button button = v.findViewById(R.id.famous_brand_summary_total_submit);
        submit(button);
        // The missing specification and model stops the submit before anything is stored.
        assertToast("请输入规格型号");
        assertEquals(0, stored("famousSummaries").length());

        type(v, R.id.vComTrademark, R.id.content2, "500g/瓶");
        // With items false, only the yearly rows of the summary form are filled.
        fillAll((ViewGroup) v.findViewById(R.id.vComSales).getParent(), false);
        type(v, R.id.vComProfitRate, R.id.value1, "8.5");
        submit(button);
        waitToast("添加成功");
        JSONObject summary = stored1("famousSummaries");
        assertEquals("500g/瓶", summary.getString("comDimen"));
        assertEquals("8.5", summary.getString("comProfitRateT1"));
        // Economic type is copied from the brand as code 3.
        assertEquals("3", summary.getString("comEconomicType"));

        v = tab(table(0), 3, FragmentFamousBrandSummaryTotalFragment.class).getView();
        assertEquals("500g/瓶", ((FourColumView) v.findViewById(R.id.vComTrademark)).getEtContent2());
        assertEquals("8.5", ((TitleAndThreeValueView) v.findViewById(R.id.vComProfitRate)).getValue1());
        submit(v.findViewById(R.id.famous_brand_summary_total_submit));
        waitToast("修改成功");
        // Saving the reloaded form is an update, and the apply marks table d as done.
        assertEquals("1", stored1("famousApplies").getString("tabled"));
    }

    @Test
    public void afterSubmissionNoTabCanSend() throws Exception {
        // Status 2 with every table seeded is the submitted state, in which no tab offers a send
        // button.
        seedApply("2", "11111");
        seedBrand();
        put("famousProducts", new JSONObject().put("serialNum", SN).put("comProductDesc", "传统工艺").toString());
        put("famousOverviews", new JSONObject().put("serialNum", SN).toString());
        put("famousSummaries", new JSONObject().put("serialNum", SN).toString());
        FamousBrandTableActivity a = table(0);
        // The brand record is captured here to show that opening the tabs changes nothing stored.
        String before = stored("famousBrands").toString();
        assertEquals(View.GONE, tab(a, 0, FragmentFamousBrandBaseInfoFragment.class).getView()
                .findViewById(R.id.famous_brand_base_info_submit).getVisibility());
        assertEquals(View.GONE, tab(a, 1, FragmentFamousBrandSummaryDescFragment.class).getView()
                .findViewById(R.id.famous_brand_summary_desc_action_linear).getVisibility());
        assertEquals(View.GONE, tab(a, 2, FragmentFamousBrandSummaryRateFragment.class).getView()
                .findViewById(R.id.famous_brand_summary_rate_submit).getVisibility());
        assertEquals(View.GONE, tab(a, 3, FragmentFamousBrandSummaryTotalFragment.class).getView()
                .findViewById(R.id.famous_brand_summary_total_submit).getVisibility());
        assertEquals(View.GONE, tab(a, 4, FragmentFamousBrandMaterialUploadFragment.class).getView()
                .findViewById(R.id.btn_keep).getVisibility());
        assertEquals(before, stored("famousBrands").toString());
    }
}
