package com.ixdevia.player;

import java.security.MessageDigest;

public class Utils {

    /**
     * The MD5 of the bytes as 32 lowercase hex digits; IjkMediaAudio names a URL's cache files by it.
     */
    public static String getMd5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
