/*
 * Adds toast and progress-dialog helpers for screens. The dialog overloads all lead to the
 * three-argument version, which creates and shows the dialog. One-argument forms make it
 * cancelable both by back and by an outside touch.
 */
package cn.syterix.smartcompany.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.syterix.smartcompany.core.app.AppApplication;

/**
 * Base of every screen: fills the @AppApplication.Manager fields before the subclass's onCreate
 * body runs on, and offers toasts and progress dialogs.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the fields are already set when subclass code continues
        // after its own super call.
        AppApplication.getInstance().injectManager(this);
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public ProgressDialog createProgressDialog(String msg) {
        return createProgressDialog(msg, true);
    }

    public ProgressDialog createProgressDialog(String msg, boolean cancelable) {
        return createProgressDialog(msg, cancelable, cancelable);
    }

    public ProgressDialog createProgressDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The dialog is already visible when it is returned; the caller must dismiss it.
        dialog.show();
        return dialog;
    }

    /**
     * Starts the screen with an empty intent that carries no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
