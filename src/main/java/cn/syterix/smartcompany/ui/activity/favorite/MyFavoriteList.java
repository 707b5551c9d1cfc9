/*
 * A Serializable holder of the favourites array read from the reply's result key; unlike the
 * article and appeal wrappers it carries no total.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourites, as getFavorite answers them.
 */
public class MyFavoriteList implements Serializable {
    @JsonField("result")
    private List<MyFavoriteInfo> result;

    public List<MyFavoriteInfo> getResult() {
        return result;
    }
}
