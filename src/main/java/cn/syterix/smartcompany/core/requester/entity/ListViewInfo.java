/*
 * A fixed line of text with a checkbox state that starts false and changes only through
 * setChecked.
 */
package cn.syterix.smartcompany.core.requester.entity;

/**
 * 可勾选的一行文字
 */
public class ListViewInfo {

    private String content;
    private boolean checked;

    public ListViewInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
