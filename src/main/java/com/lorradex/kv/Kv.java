/*
 * Minimal key-value view: read every entry at once or remove one key; KvStore implements it.
 */
package com.lorradex.kv;

import java.util.Map;

public interface Kv {
    Map<String, ?> getAll();

    void remove(String key);
}
