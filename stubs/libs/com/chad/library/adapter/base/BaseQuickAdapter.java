// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: binds a list through convert(), creates the
// subclass's view holder type by reflection (inner classes too), reports item clicks, and shows a footer view as
// one extra row after the data.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    public static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(VH helper, T item);

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() == footerLayout) return;
        // Every footer is cleared here, whereas the library's setFooterView replaces only the
        // footer at index 0 and keeps any others.
        footerLayout.removeAllViews();
        if (footer.getParent() != null) ((ViewGroup) footer.getParent()).removeView(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (footerLayout == null || footer.getParent() != footerLayout) return;
        footerLayout.removeView(footer);
        notifyDataSetChanged();
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Only data rows plus the footer are counted here, whereas the library also counts header,
        // empty-view and load-more rows.
        return mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? FOOTER_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW) return (VH) new BaseViewHolder(footerLayout);
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        final VH holder = createViewHolder(view);
        holder.adapter = this;
        // The click listener is always attached here; the library attaches it only when an item
        // click listener is already set, and it subtracts header rows from the reported position.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) convert(holder, mData.get(position));
    }

    /** Instantiates the VH type argument the subclass declares; a non-static inner class gets this adapter as outer. */
    @SuppressWarnings("unchecked")
    private VH createViewHolder(View view) {
        Class<?> vh = BaseViewHolder.class;
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class && vh == BaseViewHolder.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (!(s instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) s).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) vh = (Class<?>) a;
            }
        }
        // Any failure here throws IllegalStateException, where the library falls back to a plain
        // BaseViewHolder.
        try {
            for (Constructor<?> k : vh.getDeclaredConstructors()) {
                Class<?>[] p = k.getParameterTypes();
                k.setAccessible(true);
                if (p.length == 1 && p[0] == View.class) return (VH) k.newInstance(view);
                if (p.length == 2 && p[1] == View.class && p[0].isInstance(this)) return (VH) k.newInstance(this, view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + vh.getName(), e);
        }
        throw new IllegalStateException(vh.getName() + " has no (View) constructor");
    }
}
