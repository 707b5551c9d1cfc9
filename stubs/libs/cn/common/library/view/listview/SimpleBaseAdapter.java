// Stand-in for cn.common.library's SimpleBaseAdapter: a ListView adapter that inflates getLayoutId(), injects the
// subclass's view holder (@FindViewById / @OnClick) and reports row clicks with the row's item.
package cn.common.library.view.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.common.library.viewinject.ViewInjecter;

public abstract class SimpleBaseAdapter<T, VH> extends BaseAdapter {
    private final Context context;
    private final List<T> data = new ArrayList<>();
    private OnAdapterItemClickListener<T> listener;

    public interface OnAdapterItemClickListener<T> {
        void onAdapterItemClick(int position, T t);
    }

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract VH onNewViewHolder();

    protected abstract void bindView(VH holder, T item, int position);

    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Row<VH> row;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            row = new Row<>(onNewViewHolder());
            ViewInjecter.inject(row.holder, convertView);
            convertView.setTag(row);
            final Row<VH> r = row;
            convertView.setOnClickListener(v -> {
                if (listener != null) listener.onAdapterItemClick(r.position, getItem(r.position));
            });
        } else {
            row = (Row<VH>) convertView.getTag();
        }
        row.position = position;
        bindView(row.holder, getItem(position), position);
        return convertView;
    }

    private static final class Row<VH> {
        final VH holder;
        int position;

        Row(VH holder) {
            this.holder = holder;
        }
    }
}
