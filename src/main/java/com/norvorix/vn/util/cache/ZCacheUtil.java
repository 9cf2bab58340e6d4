/*
 * A static cache whose state comes from init. Until init runs, get returns null and put does
 * nothing. save optionally encrypts the value, prefixes its expiry and writes the entry to memory
 * and to preferences. get reads memory first, falls back to preferences, checks the expiry, then
 * decrypts. Expired entries are removed only when they are read.
 */
package com.norvorix.vn.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import com.norvorix.vn.util.ZLog;

/**
 * A small text cache kept in the SharedPreferences file "ZCacheUtil", with an optional memory
 * layer and optional encryption (see CacheUtilConfig). Each entry is stored as
 * "expiryMillis|text", where an expiry of 0 means it never expires.
 */
public class ZCacheUtil {
    private static final String FILE = "ZCacheUtil";
    /**
     * Read on every call. Calling init again swaps the config and discards the old memory layer.
     */
    private static CacheUtilConfig sConfig;
    private static LruCache<String, String> sMemory;

    public static void init(CacheUtilConfig config) {
        sConfig = config;
        // The size counts entries: with LruCache's default sizeOf each entry counts as 1, so at
        // most 64 keys stay in memory.
        sMemory = config.isMemoryCache() ? new LruCache<String, String>(64) : null;
    }

    public static void put(String key, String value) {
        save(key, value, 0L);
    }

    /**
     * Stores value for the given number of seconds.
     */
    public static void put(String key, String value, int seconds) {
        // Multiplying by 1000L keeps the sum in long arithmetic, so a large seconds value cannot
        // overflow int. For example, put(k, v, 60) at time T stores T + 60000. Zero or negative
        // seconds store the entry with no expiry.
        save(key, value, seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0L);
    }

    /**
     * The cached text, or null when absent, expired or unreadable.
     */
    public static String get(String key) {
        if (sConfig == null || key == null) {
            return null;
        }
        String entry = sMemory != null ? sMemory.get(key) : null;
        if (entry == null) {
            entry = prefs().getString(key, null);
            if (entry == null) {
                return null;
            }
            if (sMemory != null) {
                // Memory holds the raw stored entry, with its expiry prefix and possibly encrypted
                // text, so the expiry check and decryption run on every hit.
                sMemory.put(key, entry);
            }
        }
        // Only the first '|' separates the expiry from the text, so the text itself may contain
        // '|'.
        int split = entry.indexOf('|');
        if (split < 0) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(entry.substring(0, split));
        } catch (NumberFormatException e) {
            return null;
        }
        // For example, "1000|abc" read at time 2000 is removed and gives null, while "0|abc" never
        // expires.
        if (expiry > 0 && expiry < System.currentTimeMillis()) {
            remove(key);
            return null;
        }
        String text = entry.substring(split + 1);
        if (!sConfig.isEncrypt()) {
            return text;
        }
        try {
            // A decryption failure is logged and returned as a miss. The stored entry is left in
            // place.
            return sConfig.getEncryptStrategy().decrypt(text);
        } catch (Exception e) {
            ZLog.e("ZCacheUtil", e);
            return null;
        }
    }

    private static void save(String key, String value, long expiry) {
        if (sConfig == null || key == null || value == null) {
            return;
        }
        String text = value;
        if (sConfig.isEncrypt()) {
            try {
                // If encryption fails, nothing is written, so any earlier value for the key stays
                // readable.
                text = sConfig.getEncryptStrategy().encrypt(value);
            } catch (Exception e) {
                ZLog.e("ZCacheUtil", e);
                return;
            }
        }
        String entry = expiry + "|" + text;
        if (sMemory != null) {
            sMemory.put(key, entry);
        }
        // apply() writes to disk asynchronously, but the memory layer already holds the new entry
        // for the next get.
        prefs().edit().putString(key, entry).apply();
    }

    private static void remove(String key) {
        if (sMemory != null) {
            sMemory.remove(key);
        }
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        return sConfig.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
