/*
 * Encrypts and decrypts strings with Triple DES, building a new Cipher for each call. The
 * ciphertext is carried as unwrapped Base64 text so it fits inside ZCacheUtil's string entries.
 * The key and IV bytes are fixed in the constructor and reused for every call.
 */
package com.norvorix.vn.util.cache.strategy;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES (DESede/CBC/PKCS5Padding) with the text result in Base64. The key is fitted to 24
 * bytes and the IV to 8 bytes (cut or padded with zeros) from their UTF-8 bytes.
 */
public class Des3EncryptStrategy implements IEncryptStrategy {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final byte[] mKey;
    private final byte[] mIv;

    public Des3EncryptStrategy(Application application, String key, String iv) {
        // Arrays.copyOf pads with zero bytes or truncates. A 10-byte key gives 24 bytes with the
        // last 14 set to zero, and a 30-byte key keeps its first 24 bytes.
        mKey = Arrays.copyOf(key.getBytes(UTF8), 24);
        mIv = Arrays.copyOf(iv.getBytes(UTF8), 8);
    }

    /**
     * Because a fresh Cipher is made for each call, no cipher state is shared between calls or
     * threads.
     */
    private Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESedeKeySpec(mKey)), new IvParameterSpec(mIv));
        return cipher;
    }

    @Override
    public String encrypt(String plain) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String encrypted) throws Exception {
        // Malformed Base64 and a padding mismatch both throw, and the exception propagates to the
        // caller.
        byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(data, UTF8);
    }
}
