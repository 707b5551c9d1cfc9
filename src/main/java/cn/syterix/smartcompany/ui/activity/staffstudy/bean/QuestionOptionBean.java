/*
 * Immutable option: key is the letter shown before the text and compared against doneList answers,
 * and value is the option text.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy.bean;

/**
 * 试题选项：选项字母与内容
 */
public class QuestionOptionBean {
    private String key;
    private String value;

    public QuestionOptionBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
