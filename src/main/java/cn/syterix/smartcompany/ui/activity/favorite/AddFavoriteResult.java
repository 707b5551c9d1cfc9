package cn.syterix.smartcompany.ui.activity.favorite;

import java.io.Serializable;

/**
 * What addFavorite answers; callers only check the result code.
 */
public class AddFavoriteResult implements Serializable {
}
