/*
 * Opens the app's SQLite database through one lazily created SQLiteOpenHelper shared by the whole
 * process, and defines SQL fragments from which its statements are concatenated. The fragments
 * carry their own surrounding spaces, so plain string joining gives valid SQL. Android calls
 * onCreate only when the database file does not exist yet, which creates the login account table
 * keyed by username. SQL_QUERY_USER_INFO reads the three most recent logins from that table.
 * onUpgrade only logs, so raising DB_VERSION leaves an existing table as it is.
 */
package cn.syterix.smartcompany.core.data.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.common.library.util.Logger;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.contract.UserInfoContract;

/**
 * sqlite工具库
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * 数据库版本
     */
    public static final int DB_VERSION = 1;

    /**
     * 数据库名
     */
    public static final String DB_NAME = "sc_syterix.db";

    /**
     * 自增
     */
    public static final String AUTO_INCREMENT = " AUTOINCREMENT";

    /**
     * 主键
     */
    public static final String PRIMARY_KEY = " PRIMARY KEY";

    /**
     * 文本
     */
    public static final String TEXT_TYPE = " TEXT";

    /**
     * 整型
     */
    public static final String INTEGER_TYPE = " INTEGER";

    /**
     * 分隔符
     */
    public static final String COMMA_SEP = ", ";

    /**
     * 空格
     */
    public static final String SPACE = " ";

    /**
     * 起始括号
     */
    public static final String LEFT_PARENTHESIS = " ( ";

    /**
     * 结束括号
     */
    public static final String RIGHT_PARENTHESIS = " ) ";


    /**
     * 查询语句
     */
    public static final String SELECT_FROM = " SELECT * FROM ";

    /**
     * 查询
     */
    public static final String SELECT = " SELECT ";

    /**
     * 来源表
     */
    public static final String FROM = " FROM ";

    /**
     * 排序
     */
    public static final String ORDER_BY = " ORDER BY ";

    /**
     * 限定三个
     */
    public static final String LIMIT_THREE = " LIMIT 3 ";

    /**
     * 倒序
     */
    public static final String DESC = " DESC ";

    /**
     * 创建表
     */
    public static final String CREATE_TABLE = "CREATE TABLE ";

    /**
     * 添加字段
     */
    public static final String ADD = " ADD ";

    /**
     * 变更表
     */
    public static final String ALTER_TABLE = "ALTER TABLE ";

    /**
     * 创建用户登录信息表
     */
    private static final String SQL_CREATE_TABLE_USER_INFO =
            CREATE_TABLE + UserInfoContract.UserInfoEntry.TABLE_NAME + LEFT_PARENTHESIS +
                    UserInfoContract.UserInfoEntry.COLUMN_USERNAME + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP +
                    UserInfoContract.UserInfoEntry.COLUMN_PASSWORD + TEXT_TYPE + COMMA_SEP +
                    UserInfoContract.UserInfoEntry.COLUMN_LOGINDATE + INTEGER_TYPE +
                    RIGHT_PARENTHESIS;

    /**
     * 查询登陆用户表,按登陆时间倒序取最近三条
     */
    public static final String SQL_QUERY_USER_INFO =
            SELECT_FROM + UserInfoContract.UserInfoEntry.TABLE_NAME + ORDER_BY + UserInfoContract.UserInfoEntry.COLUMN_LOGINDATE + DESC + LIMIT_THREE;


    /**
     * 单例模式
     */
    private static volatile DBHelper sDBHelper;

    /**
     * 调试日志标志
     */
    private String TAG = DBHelper.class.getSimpleName();

    /**
     * Double-checked locking on the volatile field. The first check skips the lock once the helper
     * exists, and the second check inside the lock stops two racing threads from both constructing
     * one. The application context is passed, so the helper holds no Activity.
     */
    public static DBHelper getInstance() {

        if (sDBHelper == null) {

            synchronized (DBHelper.class) {

                if (sDBHelper == null) {

                    // Constructing the helper does not open the file; that happens on the first
                    // getReadableDatabase or getWritableDatabase call.
                    sDBHelper = new DBHelper(AppApplication.getInstance());

                }

            }

        }

        return sDBHelper;
    }

    private DBHelper(Context context) {
        // A null factory makes SQLite use its default cursor factory.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.log(Log.ERROR, TAG + " -> onCreate() ");

        // Joined, this runs "CREATE TABLE t_account_info ( username TEXT PRIMARY KEY, password
        // TEXT, login_date INTEGER ) ", so a second plain insert for the same username fails on
        // the key.
        db.execSQL(SQL_CREATE_TABLE_USER_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema change happens here, so a version bump keeps the existing table and data
        // unchanged.
        Logger.log(Log.ERROR, TAG +" -> onUpgrade() ");
    }
}
