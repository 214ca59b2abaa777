package com.dordelio.post.utils.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (RSA/ECB/PKCS1Padding), used for the password.
 */
public class FileEncryptionManager {

    private static FileEncryptionManager instance;

    private PublicKey publicKey;

    public static synchronized FileEncryptionManager getInstance() {
        if (instance == null) {
            instance = new FileEncryptionManager();
        }
        return instance;
    }

    /**
     * publicKey is the X.509 key as Base64, or with isPem as PEM text ("-----BEGIN PUBLIC
     * KEY-----" lines around it). Encrypting needs no private key; the app passes null.
     */
    public void setRSAKey(String publicKey, String privateKey, boolean isPem) throws Exception {
        String base64 = publicKey;
        if (isPem) {
            base64 = base64.replaceAll("-----[A-Z ]+-----", "");
        }
        byte[] der = Base64.decode(base64.replaceAll("\\s", ""), Base64.DEFAULT);
        this.publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * plain may be at most the key size in bytes minus 11 (117 bytes for a 1024-bit key).
     */
    public byte[] encryptByPublicKey(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plain);
    }
}
