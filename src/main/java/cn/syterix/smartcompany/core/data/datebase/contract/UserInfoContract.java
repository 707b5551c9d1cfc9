/*
 * Names the login account table and its columns, so the create and query statements in DBHelper
 * spell them one way.
 */
package cn.syterix.smartcompany.core.data.datebase.contract;

import android.provider.BaseColumns;

/**
 * 用户登录信息表
 */
public final class UserInfoContract {

    /**
     * Holds only constants. Implementing BaseColumns adds the _ID and _COUNT names to these.
     */
    public static abstract class UserInfoEntry implements BaseColumns {
        public static final String TABLE_NAME = "t_account_info";
        /**
         * 用户名
         */
        public static final String COLUMN_USERNAME = "username";

        /**
         * 密码
         */
        public static final String COLUMN_PASSWORD = "password";

        /**
         * 登陆时间
         */
        public static final String COLUMN_LOGINDATE = "login_date";


    }

}
