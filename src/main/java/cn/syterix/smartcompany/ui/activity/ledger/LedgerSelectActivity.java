/*
 * Entry screen of the ledger section, where two buttons, bound by ViewInjecter through @OnClick,
 * open the upload screen and the history list.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

public class LedgerSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_select);
        ViewInjecter.inject(this);
    }

    @OnClick({R.id.btn_ledger_upload, R.id.btn_ledger_history})
    public void OnClick(View v){
        switch (v.getId()) {
            case R.id.btn_ledger_upload:

                startActivity(new Intent(getActivity(), LedgerUploadActivity.class));
                break;

            case R.id.btn_ledger_history:

                startActivity(new Intent(getActivity(), LedgerHistoryActivity.class));
                break;

            default:
                Log.d("LedgerSelectActivity", "please the button");
                break;
        }

    }
}
