package com.selriro.xuanshang.utils;

import android.content.Context;
import android.os.Environment;

import com.selriro.xuanshang.base.BaseApplication;

import java.io.File;

/**
 * Files and folders of the app.
 */
public class FileUtil {

    /**
     * The app's own folder on external storage when it is mounted, else its internal files
     * folder. Neither needs a storage permission.
     */
    public static File getRootPath() {
        Context context = BaseApplication.getInstance();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                return dir;
            }
        }
        return context.getFilesDir();
    }

    /**
     * Creates the folder and its parents if missing.
     *
     * @return true when the folder exists afterwards
     */
    public static boolean initDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory();
    }

    /**
     * Deletes everything inside the folder, which itself stays.
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }
}
