package cn.syterix.smartcompany.ui.activity.article;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles and the total count of the category.
 */
public class ArticleListInfo implements Serializable {
    @JsonField("result")
    private List<ArticleInfo> result;
    @JsonField("total")
    private int total;

    public List<ArticleInfo> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
