/*
 * Encrypts a string with RSA under the fixed X.509 public key below and returns the ciphertext as
 * one line of Base64.
 */
package com.norrilia.yongma.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 支付密码加密：RSA (PKCS#1 v1.5 padding) with the server's public key, Base64 without line breaks.
 */
public class RSAEncrypt {

    /**
     * 服务端公钥 (X.509, Base64)
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvuzAHKiM6mA/TZF2ZkQmoBD1mwbabnzzRiLXbrFVLVIi1c0XJhVV931awUhpbQtJxGBA6mgCWTCv4bLoQW5crwH0HmtDE2yuMlyuPJ1eXX1v2/XJJJK+C2LmLLQlTUvc9Y5Frl2i3K4kOn3E0ewDqwNziXZo74Kllnw7c25jQewIDAQAB";

    public static String encrypt(String str) throws Exception {
        // The key is decoded and parsed again on every call; nothing is cached.
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The UTF-8 bytes are encrypted as a single block, so doFinal throws when they exceed what
        // one padded RSA block of this key holds.
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
