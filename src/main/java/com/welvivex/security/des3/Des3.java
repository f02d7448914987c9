/*
 * Turns text into Base64 of its DESede/CBC ciphertext and back, using one fixed key and IV for
 * both directions, so decode only reverses what encode made with the same constants.
 */
package com.welvivex.security.des3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Triple DES for values kept on the device (the saved logins): Base64 text in and out. */
public class Des3 {
    private static final byte[] KEY = "welvivex.local.store.key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "01234567".getBytes(StandardCharsets.UTF_8);

    /**
     * A fresh Cipher is built on each call, because a Cipher holds state.
     */
    public static String encode(String plainText) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        // The text must be NO_WRAP Base64 of a whole padded ciphertext; anything else throws.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // DESedeKeySpec reads the first 24 bytes of KEY, and CBC needs an 8-byte IV, the DESede
        // block size.
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY)),
                new IvParameterSpec(IV));
        return cipher;
    }
}
