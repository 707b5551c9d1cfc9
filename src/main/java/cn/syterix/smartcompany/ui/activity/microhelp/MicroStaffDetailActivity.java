/*
 * Shows the details of one person from an application, plus the images attached under that
 * person's name. onCreate injects the views, initData fills the text rows from the selStaff extra
 * and collects image URLs from the data extra, and initView then hands those URLs to the image
 * grid. That order matters because the grid gets the urls list only after initData has filled it.
 * Tapping an image opens the image browser at that image.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;
import cn.syterix.smartcompany.ui.customview.TitleAndValueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击人员查看人员的个人信息
 */
public class MicroStaffDetailActivity extends BaseActivity {
    @FindViewById(R.id.tiptitle)
    private TextView tipTitle;

    @FindViewById(R.id.micro_persion_name)
    private TitleAndValueItem microPersionName;//姓名

    @FindViewById(R.id.micro_persion_gender)
    private TitleAndValueItem microPersionGender;//性别

    @FindViewById(R.id.micro_persion_idcard)
    private TitleAndValueItem microPersionIdcard;//身份证号

    @FindViewById(R.id.micro_persion_phone)
    private TitleAndValueItem microPersionPhone;//手机号

    @FindViewById(R.id.micro_persion_education)
    private TitleAndValueItem microPersionEducation;//学历

    @FindViewById(R.id.micro_persion_nation)
    private TitleAndValueItem microPersionNation;//民族

    @FindViewById(R.id.micro_persion_politicsState)
    private TitleAndValueItem microPersionPoliticsState;//政治面貌

    @FindViewById(R.id.micro_persion_staffProperty)
    private TitleAndValueItem microPersionStaffProperty;//员工属性

    @FindViewById(R.id.micro_persion_importantPerson)
    private TitleAndValueItem microPersionImportantPerson;//重点人员

    @FindViewById(R.id.micro_persion_staffType)
    private TitleAndValueItem microPersionStaffType;//员工类型

    @FindViewById(R.id.micro_persion_ldht)
    private JiuGongGeImageView ldht;//劳动合同-查看图片的控件

    /**
     * Filled in initData before initView passes it to the grid.
     */
    private List<String> urls = new ArrayList<>();//用来保存九宫格中的图片


    private ApplyListTable data;
    private ApplyListEmployeer info;//用于保存人员基本信息
    private List<ApplyListRelativeInfo> relativeInfoList;//用于保存员工的附加信息,如图片等信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_staff_persion_info);
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    private void initView() {
        ldht.setImages(urls);
        ldht.setContentVerticalPadding(10);
        ldht.setContentHorizontalPadding(10);
        // The i in onImageClick is the position within urls, so the browser opens on the tapped
        // image. Deleting an image does nothing here.
        ldht.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
            @Override
            public void onImageClick(int i) {
                ImageBrowserActivity.startActivity((Context) getActivity(),
                        (List) urls, i, true);
            }

            @Override
            public void onImageDelete(int i) {
            }
        });
    }

    private void initData() {
        info = getIntent().getParcelableExtra("selStaff");
        data = getIntent().getParcelableExtra("data");
        relativeInfoList = data.getRelativeList();
        microPersionName.setValue(info.getName());
        microPersionGender.setValue(info.getSex());
        microPersionIdcard.setValue(info.getIdCard());
        microPersionPhone.setValue(info.getPhone());
        microPersionEducation.setValue(info.getEducation());
        microPersionNation.setValue(info.getNation());
        microPersionPoliticsState.setValue(info.getPolitics());
        microPersionStaffProperty.setValue(info.getStaffProperty());
        // Only "0" and "1" set the type row; any other value leaves that row and the tip title
        // unchanged. For "0" the image section's tip title becomes the ID-card label instead of
        // its layout text.
        String staffType = info.getStaffType();  //员工类型 0是投资者 1是员工
        if (staffType.equals("0")) {
            microPersionStaffType.setValue("投资者");
            tipTitle.setText("身份证");
        }
        if (staffType.equals("1")) {
            microPersionStaffType.setValue("员工");
        }

        microPersionImportantPerson.setValue(info.getInportantPerson());


        // Keeps only attachments whose remarks equal the person's name. TextUtils.equals also
        // treats two nulls as equal, so a null name matches attachments with null remarks.
        for (ApplyListRelativeInfo r : relativeInfoList) {
            if (TextUtils.equals(r.getRemarks(), info.getName())) {
                urls.add(r.getImgUrl());
            }
        }

    }
}
