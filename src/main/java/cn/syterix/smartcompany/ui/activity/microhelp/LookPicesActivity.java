/*
 * Shows an application's uploaded material images in two lists. initData reads the ApplyListTable
 * passed under the intent extra "data" and groups its entries' URLs by image type. It then builds
 * one ImageList row per non-empty type, plus one LaborContract row per distinct remark among type
 * 2 entries. initView binds these lists to the two ListViews, and ViewInjecter.inject must run
 * before it because it uses the injected views.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Bundle;
import android.widget.ListView;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookPicesActivity extends BaseActivity {

    @FindViewById(R.id.look_list_view)
    private ListView lookListView;
    @FindViewById(R.id.look_ht_list_view)
    private ListView htListView;


    /**
     * Holds one slot per type 0 to 9, matching ImageList's labels, and each slot collects that
     * type's URLs joined by commas.
     */
    private String[] imgs = {"", "", "", "", "", "", "", "", "", ""};
    private List<ImageList> imgList = new ArrayList<>();
    private List<LaborContract> htList = new ArrayList<>();
    private Map<String, String> htMap = new HashMap<>();
    private PullRefreshViewAdapter pullRefreshViewAdapter;
    private PullRefreshViewHTAdapter htAdapter;
    private ApplyListTable listTable;
    private List<ApplyListRelativeInfo> microMaterialInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_pices);
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    private void initView() {
        pullRefreshViewAdapter = new PullRefreshViewAdapter(LookPicesActivity.this, imgList);
        lookListView.setAdapter(pullRefreshViewAdapter);
        htAdapter = new PullRefreshViewHTAdapter(LookPicesActivity.this, htList);
        htListView.setAdapter(htAdapter);
    }

    private void initData() {
        imgList.clear();
        listTable = getIntent().getParcelableExtra("data");
        microMaterialInfo = listTable.getRelativeList();

        for (ApplyListRelativeInfo t : microMaterialInfo) {
            // imgType must be a number from 0 to 9, or parsing or indexing throws.
            int i = Integer.valueOf(t.getImgType());
            // The first URL is added without a comma, so type 1 entries with URLs a and then b
            // leave imgs[1] as "a,b".
            if (StringUtils.isEmpty(imgs[i])) {
                imgs[i] += t.getImgUrl();
            } else {
                imgs[i] += "," + t.getImgUrl();
            }

            // Labor contract images are also grouped by remarks, so entries that share a remark
            // become one contract row.
            if (i == 2) {
                if (htMap.containsKey(t.getRemarks())) {
                    String url = htMap.get(t.getRemarks());
                    htMap.remove(t.getRemarks());
                    htMap.put(t.getRemarks(), url + "," + t.getImgUrl());
                } else {
                    htMap.put(t.getRemarks(), t.getImgUrl());
                }
            }
        }

        for (int i = 0; i < imgs.length; i++) {
            // Type 2 is skipped here because contracts are shown in the second list.
            if (!StringUtils.isEmpty(imgs[i]) && i != 2) {
                imgList.add(new ImageList(i, imgs[i]));
            }
        }

        // HashMap order is unspecified, so contract rows need not follow the input order.
        for (String k : htMap.keySet()) {
            htList.add(new LaborContract(k, htMap.get(k)));
        }
    }
}
