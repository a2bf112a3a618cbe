/*
 * Computes MD5 digests as hexadecimal text, either of a string's bytes or of a file's contents
 * read in 1024-byte blocks. Both methods return null on failure, and they differ in letter case.
 */
package com.welratec.couponcode.ui.update;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5 加密算法
 *
 */
public class Md5Util {
	
	public static final String getStringMd5(String str) {

		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// Hashes the bytes in the platform default charset.
			byte[] strTemp = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char res[] = new char[j * 2];
			int k = 0;

			for (byte byte0 : md) {
				// Each byte gives two lowercase hex digits, high nibble first. The & 0xf removes
				// the sign bits carried in by the byte's widening to int, so byte 0xAB becomes
				// "ab".
				res[k++] = hexDigits[byte0 >>> 4 & 0xf];
				res[k++] = hexDigits[byte0 & 0xf];
			}

			return new String(res);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	
	/**
     * 获取文件的md5
     * 以16进制的方式显示
     * @return 大写字符
     */
    public static String getFileMd5(File file) {
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
 
        // A missing path or a directory returns null without reading.
        if (file.exists() && file.isFile()) {
 
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                try {
                    while ((len = in.read(buffer, 0, 1024)) != -1) {
                        digest.update(buffer, 0, len);
                    }
                } finally {
                    // Closes the stream even when a read fails, and then the outer catch returns
                    // null.
                    in.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Signum 1 makes the digest read as a positive number.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // The hex here is uppercase, unlike getStringMd5, and padded with zeros to 32 characters.
            return String.format("%032X", bigInt);
        } else {
            return null;
        }
    }
	/**
	 * Goes through getFileMd5, so the same null rules apply.
	 */
	public static String getFileMd5ByPath(String path) {
		return getFileMd5(new File(path));
	}
}
