/*
 * Shows the company's certificate validity. onCreate reads the company id from the user manager
 * and requests the certificate info for it. On code 200 the result is stored in info and its
 * remaining-time and begin/end strings are written into the labels. Any other code shows the
 * server message as a toast.
 */
package cn.syterix.smartcompany.ui.activity.certificatewaring;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.GetCompanyCertificateInfoRequester;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.CompanyCertificateInfo;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

public class CertificateWaring extends BaseActivity {
    private String comId;

    private CompanyCertificateInfo info;
    /**
     * Supplied through the AppApplication.Manager annotation; initData dereferences it and its
     * getCommonInfo() result, so neither may be null by onCreate.
     */
    @AppApplication.Manager private UserManager userManager;
    @FindViewById(R.id.xkzremaindays)
    private TextView xkzremaindays;
    @FindViewById(R.id.xkzremaindaystag)
    private TextView xkzremaindaystag;

    @FindViewById(R.id.xkzdq)
    private TextView xkzdq;
    @FindViewById(R.id.yyzzremaindays)
    private TextView yyzzremaindays;
    @FindViewById(R.id.yyzzremaindaystag)
    private TextView yyzzremaindaystag;

    @FindViewById(R.id.yyzzdq)
    private TextView yyzzdq;
    @FindViewById(R.id.yyzzbegin)
    private TextView yyzzbegin;

    @FindViewById(R.id.yyzzend)
    private TextView yyzzend;
    @FindViewById(R.id.spxkzbegin)
    private TextView spxkzbegin;

    @FindViewById(R.id.spxkzend)
    private TextView spxkzend;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificatewaring);
        ViewInjecter.inject(this);
        // initData must run before initView because the requester copies comId.
        initData();
        initView();
    }

    private void initData() {
        comId=userManager.getCommonInfo().getComId();
    }


    private void initView() {
        GetCompanyCertificateInfoRequester requester = new GetCompanyCertificateInfoRequester(new OnResultListener<CompanyCertificateInfo>() {
            @Override public void onResult(int result, String msg,
                CompanyCertificateInfo s) {
                if (result == 200) {
                    // info is assigned before updateContent, which reads the field rather than
                    // taking a parameter.
                    info = s;
                    updateContent();

                } else {
                    Toast.makeText(CertificateWaring.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requester.comId=comId;
        requester.doGet();
    }

    private void updateContent() {
        // getJyqx1Jyqx2 fills yyzzremaindays and getSpFzrqSpYxqz fills xkzremaindays; getJyqx1 and
        // getJyqx2 go to the yyzz begin and end labels, and getSpFzrq and getSpYxqz go to the
        // spxkz labels.
        yyzzremaindays.setText(info.getJyqx1Jyqx2());

        xkzremaindays.setText(info.getSpFzrqSpYxqz());
        yyzzbegin.setText(info.getJyqx1());
        yyzzend.setText(info.getJyqx2());
        spxkzbegin.setText(info.getSpFzrq());
        spxkzend.setText(info.getSpYxqz());
        // Logs the whole object through its toString under the class-name tag.
        Log.d("CertificateWaring","info:"+info);
    }

}
