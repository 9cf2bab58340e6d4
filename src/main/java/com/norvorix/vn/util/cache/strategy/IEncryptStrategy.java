/*
 * A pair of inverse text transforms: decrypt(encrypt(s)) must return s.
 */
package com.norvorix.vn.util.cache.strategy;

/**
 * How ZCacheUtil turns cached text into stored text and back.
 */
public interface IEncryptStrategy {
    String encrypt(String plain) throws Exception;

    String decrypt(String encrypted) throws Exception;
}
