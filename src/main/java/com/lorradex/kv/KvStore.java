/*
 * Loads the file once in the constructor and then serves reads from memory; put and remove change
 * memory first, then rewrite the whole file. Every public method is synchronized on the store.
 */
package com.lorradex.kv;

import com.lorradex.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

// String key-value pairs kept in one properties file; each change rewrites the file.
public class KvStore implements Kv {
    private final File file;
    private final Properties props = new Properties();

    public KvStore(File file) {
        this.file = file;
        // A missing file leaves the store empty; the first put or remove creates it.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                // A failed load is only logged, and the store keeps whatever entries were read
                // before it.
                Logger.logException("Tmee_KvStore", "load " + file, e);
            }
        }
    }

    public synchronized String get(String key, String defValue) {
        return props.getProperty(key, defValue);
    }

    public synchronized void put(String key, String value) {
        props.setProperty(key, value);
        save();
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        // A fresh HashMap, so callers cannot change props through it; only entries whose key and
        // value are both strings are listed.
        Map<String, String> all = new HashMap<>();
        for (String key : props.stringPropertyNames()) {
            all.put(key, props.getProperty(key));
        }
        return all;
    }

    @Override
    public synchronized void remove(String key) {
        props.remove(key);
        save();
    }

    private void save() {
        // Parent directories are made first; a write failure is only logged, and memory keeps the
        // change unsaved.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            Logger.logException("Tmee_KvStore", "save " + file, e);
        }
    }
}
