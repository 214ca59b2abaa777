/*
 * Encrypts bytes with RSA under a public key kept as Base64 text, and converts strings to and from
 * Base64. encryptByPublicKey reads rsaPublicKey through getStringFromBase64, then KeyFactory
 * builds the key the Cipher is initialised with.
 */
package com.dordelio.post.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaBase64 {
	
    public static final String RSA = "RSA";
    /**
     * PKCS#1 v1.5 padding is randomized, so the same data encrypts to different bytes each call;
     * the output length equals the key's modulus size.
     */
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";

    /**
     * Encrypts with the public key in rsaPublicKey, which is read as Base64 X.509
     * (SubjectPublicKeyInfo) bytes. Input larger than one RSA block makes doFinal throw.
     */
    public static byte[] encryptByPublicKey(byte[] data) throws Exception {
        byte[] keyBytes = getStringFromBase64(rsaPublicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * Base64.DEFAULT wraps long output and ends the result with a newline; a null uid is encoded
     * as the text "null".
     */
    public static String makeStringToBase64(String uid) {
        String strUid = String.valueOf(uid);
        return new String(Base64.encode(strUid.getBytes(),Base64.DEFAULT));
    }

    /**
     * Null or empty input yields a zero-length array; otherwise the decoded bytes pass through a
     * String in the default charset before being returned.
     */
    public static byte[] getStringFromBase64(String s) {
        String result = "";
        if (s == null || TextUtils.isEmpty(s)) {
        }else {
            if(!TextUtils.isEmpty(s)){
                result = new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
            }
        }
        return result.getBytes();
    }

    //公钥
    private static String rsaPublicKey="MIGuSA9JWHaGDMp9LLMHHSWEH7CPJBYDkMMZtUV9+vgPNxxqp4YNoSYcEp0C6Ccr\n" +
	"bcKgDb/3uo1i7izBtKLoW3p829sFDC39iZDO11LPeAI3w4KiiwCfvd9OrkMVH4hZ\n" +
	"6L00TwLVKxstatHyKCi+Ay714L7CvS3sMSdro7SUtk97loo1pL8cYXs4DtDAZUm2\n" +
	"MZLXdzEcVK2p9CSxAgMBAAE=";
    
}
