/*
 * File helpers for app storage. They check whether a directory accepts writes, open read and
 * execute bits along a path up to a cache directory, and build directories below the path
 * StorageManager reports, falling back to its cache path. They also delete trees recursively and
 * read or write whole files as text. getFile splits a relative name and relies on getDir to create
 * the parent directories, and deleteFile hands its path to the recursive deleteDir.
 */
package com.Welralia.framework.support.utils;

import android.os.Build;
import android.text.TextUtils;

import com.Welralia.framework.support.storage.StorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

import timber.log.Timber;

public class FileUtils {

    /**
     * 测试目录是否可以写入文件
     *
     * @param path
     * @return
     */
    public static boolean checkPathAllowWrite(File path) {
        boolean flag = false;
        try {
            // A fixed hidden probe file is removed first, so success means a fresh file could be
            // created and written, not merely that an old one existed.
            File file = new File(path, ".test.txt");
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                RandomAccessFile rf = new RandomAccessFile(file, "rw");
                try {
                    rf.writeChars("ok");
                } finally {
                    rf.close();
                }
                // Any exception, including a failed create, leaves the result false; after success
                // the probe file stays on disk.
                flag = true;
            }
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * 给目录链上的文件赋访问权限
     *
     * @param file
     */
    public static void chmodAppCacheFile(File file) {
        if (file == null) {
            return;
        }
        // Recursion stops at the first path ending in "cache", which keeps its own permissions;
        // parents are handled before the file itself, so bits are set from the top down.
        if (file.getPath().endsWith("cache") || file.getPath().endsWith("cache/")) {
            return;
        } else if (file.getParentFile() != null) {
            chmodAppCacheFile(file.getParentFile());
        }

        // Gingerbread and later set read and execute for all users through File; older releases
        // run chmod 777 in a separate process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            file.setReadable(true, false);
            file.setExecutable(true, false);
        } else {
            try {
                Runtime.getRuntime().exec("chmod 777 " + file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取文件
     *
     * @param childDir fileName
     * @param fileName
     * @return
     */
    public static File getFile(String childDir, String fileName) {
        // 按最后一个分隔符拆分为目录部分和文件名部分
        String dirPart = null;
        // For "logs/a.txt" the directory part is "logs" and the name "a.txt"; a name without a
        // separator keeps dirPart null, and a blank directory part is passed on as null.
        int index = fileName.lastIndexOf(File.separator);
        if (index != -1) {
            dirPart = fileName.substring(0, index);
            index = index + 1;
            fileName = fileName.substring(index, fileName.length());
        }
        String parentPath = dirPart == null || TextUtils.isEmpty(dirPart.trim()) ? null : dirPart;
        // getDir creates the parent directories but not the file itself; if getDir returns null,
        // the File is built from the bare name alone.
        File parentFile = getDir(childDir, parentPath);
        return new File(parentFile, fileName);
    }

    /**
     * 获取目录
     *
     * @param parent
     * @param name
     * @return
     */
    public static File getDir(String parent, String name) {
        if (parent == null) {
            parent = "";
        }
        File file = null;
        // The app path is tried first, then the cache path; if both are empty, null is returned.
        StringBuilder builder = new StringBuilder(StorageManager.getAppPath());
        if (!TextUtils.isEmpty(builder)) {
            name = null == name ? "" : name;
            // parent is appended straight after the base path with no separator added, and a null
            // name leaves a trailing separator.
            builder.append(parent).append(File.separatorChar).append(name);
            file = new File(builder.toString());
            if (!file.exists()) {
                // The result of mkdirs is not checked, so the returned directory may not exist.
                file.mkdirs();
            }
        } else if (!TextUtils.isEmpty(StorageManager.getAppCachePath())) {
            builder = new StringBuilder(StorageManager.getAppCachePath()).append(parent);
            name = null == name ? "" : name;
            builder.append(File.separatorChar).append(name);
            file = new File(builder.toString());
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file;
    }

    /**
     * 根据文件路径 删除文件
     *
     * @param path 文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String path) {
        boolean flag = false;
        if (!TextUtils.isEmpty(path)) {
            flag = deleteDir(new File(path));
        }
        return flag;
    }

    /**
     * 删除文件或文件夹 ，递归删除文件
     *
     * @param file 文件路径名称
     * @return 是否删除成功
     */
    public static boolean deleteDir(File file) {
        try {
            // A null or missing file counts as already deleted.
            if (file == null || !file.exists()) {
                return true;
            }
            if (file.exists() && file.isDirectory()) {
                // If listFiles returns null, the resulting exception is caught and reported as
                // false.
                File[] lists = file.listFiles();
                if (lists.length > 0) {
                    for (File f : lists) {
                        deleteDir(f);
                    }
                }
                // The directory is removed only when nothing is left inside it; else the result is
                // false.
                if (file.listFiles().length == 0) {
                    return file.delete();
                }
                return false;
            } else if (file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 读取文件
     *
     * @param filepath
     * @return
     */
    public static String readFile(String filepath) {
        String fileContent = "";
        try {
            FileInputStream fileInputStream = new FileInputStream(filepath);
            // available() is taken as the whole file size, and one read fills the buffer; on any
            // failure the empty string is returned.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileContent = new String(buffer, "UTF-8"); //Encoding standard is UTF8
            fileInputStream.close();
        } catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    /**
     * 将内容写入到文件里面
     *
     * @param file
     * @param content
     */
    public static void writeToFile(File file, String content) throws IOException {
        if (file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            if (!parent.mkdirs()) {
                throw new IOException(parent.getAbsolutePath() + " make fail.");
            }
        }

        RandomAccessFile fw = null;
        try {
            // The existing file is deleted and recreated so the new bytes fully replace it; a "rw"
            // RandomAccessFile alone would only overwrite the leading bytes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fw = new RandomAccessFile(file, "rw");
            fw.write(content.getBytes("UTF-8"));

        } catch (IOException e) {
            // Write errors are printed and passed on to the caller.
            e.printStackTrace();
            throw e;
        } finally {

            if (fw != null) {
                fw.close();
            }

        }
    }

    public static void writeToFile(File file, String content, boolean append) throws IOException {
        // The file must have a parent path; a missing parent directory is created, or the call
        // fails with IOException.
        File folder = new File(file.getParent());
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                throw new IOException(folder.getAbsolutePath() + " make fail.");
            }
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Timber.w(e, null);
                throw e;
            }
        }

        FileWriter fw = null;
        try {
            // With append true the text is added at the end; with false it replaces the contents.
            // FileWriter uses the default charset here, unlike the explicit UTF-8 of the other
            // overload.
            fw = new FileWriter(file, append);
            fw.write(content);
            // The writer buffers the text, so flush here makes a failed write reach the catch.
            fw.flush();

        } catch (IOException e) {
            Timber.w(e, null);
            throw e;
        } finally {

            if (fw != null) {
                try {
                    // A failed close is only printed, so the call still returns normally once
                    // flush has succeeded.
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
