/*
 * An immutable settings object for ZCacheUtil. A Builder collects the application, an optional
 * encryption strategy and two flags, and build() copies them into final fields. Both flags default
 * to false, so without allowMemoryCache or allowEncrypt the cache keeps plain text in preferences
 * only.
 */
package com.norvorix.vn.util.cache;

import android.app.Application;

import com.norvorix.vn.util.cache.strategy.IEncryptStrategy;

/**
 * Settings for ZCacheUtil, made with builder(application)...build().
 */
public class CacheUtilConfig {
    /**
     * This application opens the SharedPreferences file that ZCacheUtil reads and writes.
     */
    private final Application mApplication;
    private final IEncryptStrategy mEncryptStrategy;
    private final boolean mMemoryCache;
    private final boolean mEncrypt;

    private CacheUtilConfig(Builder builder) {
        mApplication = builder.application;
        mEncryptStrategy = builder.encryptStrategy;
        mMemoryCache = builder.memoryCache;
        mEncrypt = builder.encrypt;
    }

    public static Builder builder(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return mApplication;
    }

    public IEncryptStrategy getEncryptStrategy() {
        return mEncryptStrategy;
    }

    public boolean isMemoryCache() {
        return mMemoryCache;
    }

    /**
     * Encryption applies only when it is allowed and a strategy is set.
     */
    public boolean isEncrypt() {
        // As a result, allowEncrypt(true) without a strategy stores plain text rather than
        // failing.
        return mEncrypt && mEncryptStrategy != null;
    }

    public static class Builder {
        private final Application application;
        private IEncryptStrategy encryptStrategy;
        private boolean memoryCache;
        private boolean encrypt;

        /**
         * The constructor is private, so the only way to get a Builder is
         * CacheUtilConfig.builder(application).
         */
        private Builder(Application application) {
            this.application = application;
        }

        /**
         * A later call replaces the earlier strategy. Passing null turns encryption off through
         * isEncrypt.
         */
        public Builder setIEncryptStrategy(IEncryptStrategy strategy) {
            this.encryptStrategy = strategy;
            return this;
        }

        public Builder allowMemoryCache(boolean allow) {
            this.memoryCache = allow;
            return this;
        }

        public Builder allowEncrypt(boolean allow) {
            this.encrypt = allow;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public CacheUtilConfig build() {
            return new CacheUtilConfig(this);
        }
    }
}
