/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, using the same constant
 * key and IV on every call. Ciphertext travels as Base64 text, and decrypt reverses encrypt:
 * Base64 decode, then AES decrypt back to a string.
 */
package com.ralrivel.stackbounce.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionManager {
    private static final String KEY = "YOUR_16_BYTE_KEY", IV = "YOUR_16_BYTE_IV_", ALGORITHM = "AES", MODE = "AES/CBC/PKCS5Padding";
    public static String encrypt(String data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM);
        Cipher cipher = Cipher.getInstance(MODE);
        // AES accepts only 16, 24 or 32 key bytes and a 16-byte IV; otherwise init throws
        // InvalidKeyException or InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // Padding always adds 1 to 16 bytes, so a 5-byte input becomes one 16-byte block and a
        // 16-byte input becomes two.
        byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT wraps lines and ends with a newline, which Base64.decode in decrypt
        // accepts.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }
    public static String decrypt(String encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Malformed Base64 throws IllegalArgumentException, and a wrong key or damaged ciphertext
        // usually fails the padding check with BadPaddingException.
        byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
        SecretKeySpec secretKey = new SecretKeySpec(KEY.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV.getBytes()));
        return new String(cipher.doFinal(encryptedBytes));
    }
}
