/*
 * Lays out the app's storage paths: an "ssv" folder on external storage with "temp" and "image"
 * subfolders, plus the internal cache directory. onAppStart deletes and recreates the temp folder
 * with a .nomedia marker, so media scanners skip its contents. Image cache files are named after
 * the hash of their URL.
 */
package cn.syterix.smartcompany.core.data.sdcard;

import android.os.Environment;

import cn.syterix.smartcompany.core.app.AppApplication;

import java.io.File;
import java.io.IOException;

/**
 * 存储目录配置类
 */
public class PathConfig {

    /**
     * 获取程序存储根目录
     */
    public static File getHomeFile(){
        File default_home = Environment.getExternalStorageDirectory();
        return new File(default_home,"ssv");
    }

    /**
     * 获取应用缓存目录
     */
    public static File getCacheFile(){
        return AppApplication.getInstance().getCacheDir();
    }

    /**
     * 获取临时缓存目录
     */
    public static File getTempFile(){
        return new File(getHomeFile(),"temp");
    }

    /**
     * 清空并重建临时目录,放入.nomedia
     */
    public static void onAppStart(){

        File file_temp = getTempFile();
        // Removes the whole temp tree, so files left from earlier runs are gone. mkdirs then also
        // recreates "ssv" if it is missing.
        deleteFile(file_temp);
        file_temp.mkdirs();
        File file_losgd = new File(file_temp,".nomedia");
        try {
            // A failure is only printed, and startup carries on without the marker.
            file_losgd.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除文件或目录
     */
    public static void deleteFile(File file){

        // A missing path is not a file and listFiles returns null for it, so the delete call at
        // the end simply does nothing.
        if(file.isFile()){
            file.delete();
        }else{
            File[] file_all=file.listFiles();
            if (file_all!=null){
                for (File file_single : file_all) {
                    deleteFile(file_single);
                }
            }
            // The directory is deleted after its children because File.delete fails on a non-empty
            // directory.
            file.delete();
        }
    }

    /**
     * 获取图片缓存目录
     */
    public static File getImageCacheHomeFile() {
        return new File(getHomeFile(), "image");
    }

    /**
     * 根据url生成图片缓存文件
     */
    public static File createImageCacheFile(String url){
        // The hash may be negative. For example, -123 becomes "-123" and then "_123".
        String filename =""+url.hashCode();
        filename = filename.replace("-","_");
        return new File(getImageCacheHomeFile(),filename);
    }
    /**
     * Only builds the path; no file is created.
     */
    public static String createImageCachePath(String url){
        File f=createImageCacheFile(url);
        return f.getAbsolutePath();
    }
}
