package cn.syterix.smartcompany.core.requester.entity;

import cn.syterix.smartcompany.ui.activity.article.ArticleDetailInfo;

/**
 * 新闻详情: the same getArticleInfo reply as ArticleDetailInfo.
 */
public class NewsDetailInfo extends ArticleDetailInfo {
}
