/*
 * Binds each FamousApplyInfo to a list row that shows the company name, the product name, a status
 * label and the creation date. The status label is looked up by position in a dictionary list
 * supplied at construction.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.frag;

import android.support.annotation.Nullable;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamousBrandReportStatusAdapter extends BaseQuickAdapter<FamousApplyInfo, BaseViewHolder> {
    /**
     * Only the three-argument constructor replaces this list. The other two constructors keep it
     * empty.
     */
    private List<DictEntryInfo> statusList = new ArrayList<>();
    public FamousBrandReportStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FamousBrandReportStatusAdapter(int layoutResId, @Nullable List<FamousApplyInfo> data, List<DictEntryInfo> statusList) {
        super(layoutResId, data);
        this.statusList = statusList;
    }

    public FamousBrandReportStatusAdapter(@Nullable List<FamousApplyInfo> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousApplyInfo item) {
        // The status string is parsed as a decimal integer and reduced by one to index statusList.
        // For example, status "1" reads element 0 and "3" reads element 2, so the dictionary must
        // be ordered by status code starting at 1.
        helper.setText(R.id.comName,item.getComName())
                .setText(R.id.comProduct,String.format("申请品名：%s",item.getProductName()))
                .setText(R.id.status,String.format("申请状态：%s",statusList.get(Integer.valueOf(item.getStatus())-1).getLabel()))
                .setText(R.id.createDate,String.format("申请时间：%s",item.getCreateDate()));
    }
}
