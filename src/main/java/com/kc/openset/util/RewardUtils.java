package com.kc.openset.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The key under which a slot's rewards are posted and handed to the caller.
 */
public class RewardUtils {

    /**
     * The upper-case MD5 hex of the slot id, so every callback of one slot gives the same key.
     */
    public static String getRewardKey(String slotid) {
        if (slotid == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(slotid.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
