/*
 * Encrypts a string with AES and hex-encodes the result, and decrypts such hex; FileUtil uses it
 * for its stored files. Cipher.getInstance("AES") leaves the mode and padding to the provider's
 * default, and the key string's bytes must be a valid AES key length of 16, 24 or 32. The two
 * public instance methods log failures and return null.
 */
package com.lx.webgamesdk.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
	private static final String TAG = "AesUtil";
	private static String KEY = "YOUR_AES_KEY_16B";// 密钥

	//字节数组转16进制
	private static String bytesToHex(byte[] bytes) {
		String result = "";
		//1 把数据转换成16进制
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff turns the signed byte into 0..255, so -16 becomes 240, giving "f0"
			// before uppercasing.
			int temp = bytes[i] & 0xff;  //数据的运算需要将数据转换成int值

			String hexstr = Integer.toHexString(temp);
			// Single-digit values get a leading zero, so 7 gives "07".
			if (hexstr.length() == 1) {
				result = result + "0" + hexstr;
			}else {
				result = result + hexstr;
			}
		}
		return result.toUpperCase();//把所有的字符转成大写
	}

	/**
	 * 使用给定的密钥加密
	 * @param raw 要加密的原文
	 * @param key 密钥
	 */
	private static byte[] encryptBytes(byte[] raw, String key)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), ALGORITHM));
		byte[] encrypted = cipher.doFinal(raw);
		return encrypted;
	}

	/**
	 * A compile-time constant, so its use in methods above this line resolves normally.
	 */
	private static final String ALGORITHM = "AES";
	//16进制转Byte 数组
	private static byte[] hexToBytes(byte[] hex){
		//2个16进制字符是一个byte
		//所以byte[]长度是16进制长度除以2

		//16进制的长度必须是偶数
		if(hex.length % 2 !=0){
			// Odd input length throws here; decrypt catches it and returns null.
			throw new IllegalArgumentException("非法数据异常!");
		}else{
			byte[] by = new byte[hex.length/2];
			// Steps two characters at a time, so index i fills slot i/2; "A0" parses to 160 and
			// casts to byte -96.
			for(int i=0;i<hex.length;i+=2){
				String tempS = new String(hex,i,2);
				by[i/2] = (byte) Integer.parseInt(tempS, 16);
			}
			return by;
		}
	}
	//解密
	private static byte[] decryptBytes(byte[] encryptedBytes, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		Cipher cipher = Cipher.getInstance(ALGORITHM);  //得到Cipher对象来实现对源数据的AES解密
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), ALGORITHM));  //得到AES对称密钥
		byte[] decryptedBytes = cipher.doFinal(encryptedBytes);  //执行解密操作
		return decryptedBytes;
	}

	/**
	 * Output is twice the ciphertext length in hex. Any error, such as a key of invalid length, is
	 * logged and returns null.
	 */
	public final String encrypt(String raw, String key) {
		String resultStr = null;//结果字符串
		try {
			// Uses the platform default charset, the same one decrypt uses to rebuild the string.
			byte[] rawByte = raw.getBytes();
			byte[] encryptedBytes = null;
			Cipher cipher = Cipher.getInstance(ALGORITHM);  //得到Cipher对象来实现对源数据的AES加密
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), ALGORITHM));  //得到AES对称密钥
			encryptedBytes = cipher.doFinal(rawByte);

			//将字符转换成16进制
			resultStr = bytesToHex(encryptedBytes);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.infoWithTag(TAG, "加密出错");
		}
		return resultStr;
	}


	/**
	 * parseInt accepts both hex cases, so lowercase input also decodes.
	 */
	public final String decrypt(String raw, String key) {
		String resultStr = null;//结果字符串
		try {
			byte[] decryptedBytes = null;
			//加密字符串是用16进制编码的
			decryptedBytes = decryptBytes(hexToBytes(raw.getBytes()), key);
			resultStr = new String(decryptedBytes);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.infoWithTag(TAG, "解密出错");
		}
		return resultStr;
	}
}
