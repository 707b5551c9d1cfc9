/*
 * Entry screen of the small-business help platform. On creation it requests the current
 * application counts and shows them once they arrive, and it offers buttons to start an
 * application or browse policy articles. A failed count request shows the server message and
 * closes the screen.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.RedBlackRank.RBArticleListActivity;

/**
 * 微处室--小微企业帮扶平台--主界面
 */
public class MicroCompanyHelpMainActivity extends BaseActivity {
    //显示当前申请小微企业数量的文本框
    @FindViewById(R.id.micro_company_help_number)
    private TextView microNumber;

    /**
     * Counts from the last successful request; null until then, and initData writes nothing while
     * it is null.
     */
    private GetMicroNumberInfo getMicroNumberInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_company_help);
        ViewInjecter.inject(this);
        getMicroNumberInfo();

    }

    @OnClick({
            R.id.micro_company_help_apply,
            R.id.micro_company_help_policy
    })
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.micro_company_help_apply:
                startActivity(new Intent(getActivity(), MicroSupportApplyActivity.class));
                break;
            case R.id.micro_company_help_policy:
                RBArticleListActivity.startActivity(getContext(), 3);
                break;
        }
    }

    private void initData() {
        // The applied total is okCount plus doingCount over allowCount, e.g. 4 approved and 2 in
        // review with an allowance of 10 give (6/10), then 获得扶持企业(4) and 审核中(2) on separate lines
        // via %n.
        if (getMicroNumberInfos != null)
            microNumber.setText(String.format("当前申请企业数量(%s/%s) 注:当年扶持总数600户 %n获得扶持企业(%s) %n审核中(%s)",
                    (getMicroNumberInfos.getOkCount() + getMicroNumberInfos.getDoingCount()), getMicroNumberInfos.getAllowCount(), getMicroNumberInfos.getOkCount(), getMicroNumberInfos.getDoingCount()));
    }

    private void getMicroNumberInfo() {
        GetMicroNumberInfoRequest request = new GetMicroNumberInfoRequest(new OnResultListener<GetMicroNumberInfo>() {
            @Override
            public void onResult(int state, String msg, GetMicroNumberInfo getMicroNumberInfo) {
                // Any state other than 200 ends the screen, so it never stays open without counts.
                if (state == 200) {
                    getMicroNumberInfos = getMicroNumberInfo;
                    initData();
                } else {
                    showToast(msg);
                    finish();
                }
            }
        });
        request.doGet();
    }
}
