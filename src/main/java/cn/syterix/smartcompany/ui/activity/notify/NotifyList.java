/*
 * Serializable wrapper for one page of notices, whose entries sit under the JSON key result.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * One page of getMyNotifyList.
 */
public class NotifyList implements Serializable {
    @JsonField("result")
    private List<NotifyInfo> result;
}
