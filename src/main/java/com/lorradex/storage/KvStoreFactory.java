package com.lorradex.storage;

import com.lorradex.kv.KvStore;

import java.io.File;

public class KvStoreFactory {
    // On Android java.io.tmpdir is the app's cache directory.
    public static File dir = new File(System.getProperty("java.io.tmpdir"), "lorradex_kv");

    public static KvStore open(String name, String type) {
        return new KvStore(new File(dir, type + "_" + name + ".properties"));
    }
}
