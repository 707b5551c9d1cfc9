/*
 * JSON wrapper whose result key holds the staff entries; the getter returns that list as it was
 * read.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 微企人员列表
 */
public class StaffInfoList {

    @JsonField("result")
    private List<MicroStaffInfo> result;

    public List<MicroStaffInfo> getResult() {
        return result;
    }
}
