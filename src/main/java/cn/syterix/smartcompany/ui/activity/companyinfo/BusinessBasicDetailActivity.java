/*
 * Shows a company's registration details and can let the user add the company to favourites.
 * startActivity packs the company id and the favourite flag into the Intent. onCreate injects the
 * views, shows or hides the favourite button from that flag, then fetches the details by id. A
 * successful reply fills the text views and is kept in info, which addFavorite reads to build its
 * request, so the button does nothing until the fetch has succeeded.
 */
package cn.syterix.smartcompany.ui.activity.companyinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.favorite.AddFavoriteRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.favorite.AddFavoriteResult;

/**
 * 企业基础信息详情：可加入我的收藏
 */
public class BusinessBasicDetailActivity extends BaseActivity {
    @FindViewById(R.id.tv_business_name)
    private TextView nameTv;
    @FindViewById(R.id.tv_business_xydm)
    private TextView xydmTv;
    @FindViewById(R.id.tv_business_zch)
    private TextView zchTv;
    @FindViewById(R.id.tv_business_fzr)
    private TextView fzrTv;
    @FindViewById(R.id.tv_business_lxdh)
    private TextView lxdhTv;
    @FindViewById(R.id.tv_business_address)
    private TextView addressTv;
    @FindViewById(R.id.tv_business_clrq)
    private TextView clrqTv;
    @FindViewById(R.id.tv_business_jyfw)
    private TextView jyfwTv;
    @FindViewById(R.id.btn_add_favorite)
    private Button favoriteBtn;

    @AppApplication.Manager
    private UserManager userManager;

    private static final String EXTRA_DATA_KEY_ID = "extra_data_key_id";
    private static final String EXTRA_SHOW_FAVORITE = "extra_show_favorite";

    /**
     * The last detail fetched successfully; it stays null until getDetail's reply arrives with
     * code 200 and data.
     */
    private BusinessBasicDetailInfo info;

    /**
     * Builds the Intent that onCreate reads, carrying the company id under EXTRA_DATA_KEY_ID and
     * whether to offer the favourite button under EXTRA_SHOW_FAVORITE.
     */
    public static void startActivity(Context context, String id, boolean showFavorite, boolean showSupervision) {
        Intent intent = new Intent(context, BusinessBasicDetailActivity.class);
        intent.putExtra(EXTRA_DATA_KEY_ID, id);
        intent.putExtra(EXTRA_SHOW_FAVORITE, showFavorite);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_basic_detail);
        ViewInjecter.inject(this);
        // A missing extra reads as false, so the favourite button is hidden unless the caller
        // asked for it.
        favoriteBtn.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_FAVORITE, false) ? View.VISIBLE : View.GONE);
        // Runs after injection because the reply callback writes into the injected text views.
        getDetail();
    }

    private void getDetail() {
        GetBusinessBasicDetailRequster rq = new GetBusinessBasicDetailRequster(new OnResultListener<BusinessBasicDetailInfo>() {
            @Override
            public void onResult(int code, String msg, BusinessBasicDetailInfo data) {
                // Only a 200 code with data fills the screen; any other reply, including 200
                // without data, shows msg as a toast and leaves info null.
                if (code == 200 && data != null) {
                    info = data;
                    nameTv.setText(data.getQymc());
                    // Each value follows a fixed label, and String.format prints a null value as
                    // the text null.
                    xydmTv.setText(String.format("统一社会信用代码：%s", data.getXydm()));
                    zchTv.setText(String.format("注册号：%s", data.getZch()));
                    fzrTv.setText(String.format("负责人：%s", data.getFzr()));
                    lxdhTv.setText(String.format("联系电话：%s", data.getLxdh()));
                    addressTv.setText(String.format("住所：%s", data.getZs()));
                    clrqTv.setText(String.format("成立日期：%s", data.getClrq()));
                    jyfwTv.setText(String.format("经营范围：%s", data.getJyfw()));
                } else {
                    showToast(msg);
                }
            }
        });
        // The id has to be assigned after construction and before doGet, because the requester's
        // onPutParams reads it when the request is sent.
        rq.id = getIntent().getStringExtra(EXTRA_DATA_KEY_ID);
        rq.doGet();
    }

    @OnClick(R.id.btn_add_favorite)
    public void addFavorite() {
        // Guards against a tap before the detail has loaded, since every company field of the
        // request is copied from info.
        if (info == null) {
            return;
        }
        AddFavoriteRequester rq = new AddFavoriteRequester(new OnResultListener<AddFavoriteResult>() {
            @Override
            public void onResult(int code, String msg, AddFavoriteResult data) {
                // Any code other than 200 shows the server's message instead of the success text.
                showToast(code == 200 ? "收藏成功" : msg);
            }
        });
        // The user id comes from the shared UserManager's common info, and the company fields come
        // from the loaded detail.
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.comId = info.getId();
        rq.comName = info.getQymc();
        rq.comFzr = info.getFzr();
        rq.comTyxydm = info.getXydm();
        rq.comZch = info.getZch();
        rq.appType = "3";
        rq.doPost();
    }
}
