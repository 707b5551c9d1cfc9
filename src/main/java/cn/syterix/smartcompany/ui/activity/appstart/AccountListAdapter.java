/*
 * Fills each row of the saved-account list with the account's username. The divider after the last
 * row is hidden. When a row's delete icon is tapped, the adapter passes that row's position to one
 * registered listener, and the listener decides what to delete and how to refresh the data.
 */
package cn.syterix.smartcompany.ui.activity.appstart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.common.library.view.listview.SimpleBaseAdapter;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.AccountInfo;

/**
 * 账号列表适配器
 */
public class AccountListAdapter extends SimpleBaseAdapter<AccountInfo, AccountListAdapter.ViewHolder> {

    private Context context;

    public AccountListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnAccountDeleteClickListener {
        /**
         * 当删除图标点击时回调
         *
         * @param position 位置
         */
        void onAccountDeleteClicked(int position);
    }

    private OnAccountDeleteClickListener listener;

    public void setOnAccountDeleteClickListener(OnAccountDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_account_list;
    }

    @Override
    protected void bindView(AccountListAdapter.ViewHolder holder, AccountInfo info, int position) {
        // The position is stored on the holder because the click handler only receives the tapped
        // view. This stored value tells the listener which row was meant.
        holder.position = position;
        holder.phoneView.setText(info.getUsername());


        // With three accounts, getCount() is 3, so only position 2 hides its divider. Views are
        // recycled between rows, so the divider is set to VISIBLE again on every other row.
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onNewViewHolder() {
        return new ViewHolder();
    }

    public class ViewHolder {
        public int position;

        @FindViewById(R.id.account_list_divider)
        View dividerView;

        @FindViewById(R.id.account_list_phone)
        TextView phoneView;

        /**
         * Injection wires this method to the delete icon. If no listener is set, the tap does
         * nothing.
         */
        @OnClick(R.id.item_auto_input_delete)
        public void onClick(View view) {
            if (listener != null) {
                listener.onAccountDeleteClicked(position);
            }

        }
    }
}
