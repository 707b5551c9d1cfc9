/*
 * Builds a name by appending ".provider" to the package name, so "a.b" gives "a.b.provider".
 */
package cn.syterix.smartcompany.utils;

import android.content.Context;

public class ProviderUtil {

    /**
     * 获取provider的name
     */
    public static String getFileProviderName(Context context){

        return context.getPackageName() + ".provider" ;
    }
}
