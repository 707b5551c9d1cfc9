/*
 * Binds each BusinessInfo of the search results to a row of the given layout, writing the name,
 * the labelled person in charge and the labelled address.
 */
package cn.syterix.smartcompany.ui.activity.companyinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商家搜索结果列表的Adapter
 */
public class BusinessListAdapter extends BaseQuickAdapter<BusinessInfo, BaseViewHolder> {

    public BusinessListAdapter(Context context, int layoutResId, @NonNull List<BusinessInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessInfo item) {
        // The row layout must contain tv_business_name, tv_business_fzr and tv_business_address,
        // since each setText targets one of those ids.
        helper.setText(R.id.tv_business_name, item.getQymc())
                .setText(R.id.tv_business_fzr, String.format("负责人：%s", item.getFzr()))
                .setText(R.id.tv_business_address, String.format("地址：%s", item.getZs()));
    }
}
