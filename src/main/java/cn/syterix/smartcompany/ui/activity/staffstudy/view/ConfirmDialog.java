/*
 * The content is fixed at construction and bound in onCreate. The listener can be set any time
 * before the click, and a click with no listener does nothing. The proceed click does not dismiss
 * the dialog, so the listener has to dismiss it if that is wanted.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

/**
 * 考试暂停提示框：显示一句话，点继续后回调 doProceed
 */
public class ConfirmDialog extends Dialog {
    private String content;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doProceed();
    }

    public ConfirmDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_content)).setText(content);
        findViewById(R.id.dialog_confirm_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doProceed();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
