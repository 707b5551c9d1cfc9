/*
 * Base for fragments: fills @Manager fields during onCreate and offers a toast that is safe when
 * the fragment is detached.
 */
package cn.syterix.smartcompany.ui.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import cn.syterix.smartcompany.core.app.AppApplication;

/**
 * Base of the main screen's tabs: fills the @AppApplication.Manager fields before onCreateView.
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, unlike BaseActivity; onCreateView comes later, so the fields
        // are ready there.
        AppApplication.getInstance().injectManager(this);
    }

    public void showToast(String msg) {
        // getActivity is null when the fragment is detached, and then the message is silently
        // skipped.
        if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
