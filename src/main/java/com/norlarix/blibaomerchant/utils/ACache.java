/*
 * Stores Serializable objects as files in a folder under the app cache directory and reads them
 * back with Java serialization. Each call to get builds a new instance that points at the same
 * folder, so instances share data only through those files.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存: 对象序列化后存到 cache 目录下的 ACache 文件夹, 一个键一个文件
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * The file name is the key's hash code, so two keys with equal hashes share one file and
     * overwrite each other. A null key throws.
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** 保存对象; null 删除该键 */
    public void put(String key, Serializable value) {
        File f = file(key);
        if (value == null) {
            f.delete();
            return;
        }
        // Errors while writing are printed and not rethrown. getAsObject returns null for any file
        // it cannot read back.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取对象, 没有或读取失败为 null */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
