/*
 * Keeps one static application Context and derives two directory paths from it. getAppPath
 * re-checks the storage state and the Context on every call, so an unmount or a missing directory
 * gives an empty string without another init.
 */
package com.Welralia.framework.support.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用存储目录，供 FileUtils 使用。应用启动时调用一次 {@link #init(Context)}，之前两个路径都为 ""。
 */
public class StorageManager {

    private static Context sContext;

    /**
     * 保存 Application Context
     *
     * @param context
     */
    public static void init(Context context) {
        // Storing getApplicationContext() keeps the static field from holding on to an Activity
        // passed in.
        sContext = context.getApplicationContext();
    }

    /**
     * 获取应用存储目录：外部存储已挂载时为 Context.getExternalFilesDir(null)，否则为 ""
     *
     * @return
     */
    public static String getAppPath() {
        if (sContext == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = sContext.getExternalFilesDir(null);
        return dir == null ? "" : dir.getPath();
    }

    /**
     * 获取应用缓存目录 Context.getCacheDir()
     *
     * @return
     */
    public static String getAppCachePath() {
        return sContext == null ? "" : sContext.getCacheDir().getPath();
    }
}
