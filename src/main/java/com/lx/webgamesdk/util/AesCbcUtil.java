/*
 * Encrypts a string with AES in CBC mode without padding and returns uppercase hex; a private
 * routine reverses the process. The plaintext is zero-filled to whole 16-byte blocks, and both
 * directions build the IV from StringUtil.reverse(key), which AES-CBC requires to be 16 bytes. Any
 * error is printed and yields null.
 */
package com.lx.webgamesdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCbcUtil {

	public static String encrypt(String source, String key) {
		String raw = null;
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// 补足16位的整数倍 
	        int blockSize = cipher.getBlockSize();  
	        // getBytes() uses the platform default charset, so lengths count encoded bytes rather
	        // than characters.
	        byte[] dataBytes = source.getBytes();  
	        int plaintextLength = dataBytes.length;  
	        // Rounds the length up to the block size. For example, 20 bytes with block size 16
	        // gives 20 + (16 - 4) = 32, an exact 32 is left unchanged, and an empty string stays
	        // 0.
	        if (plaintextLength % blockSize != 0) {  
	            plaintextLength = plaintextLength  
	                    + (blockSize - (plaintextLength % blockSize));  
	        }  
	        byte[] plaintext = new byte[plaintextLength];  
	        // Bytes past the source stay zero; with no padding, those zeros come back from decrypt
	        // as trailing NUL characters.
	        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);  
	  
	        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");  
	        //使用密钥反转来作为iv初始向量  
	        String ivStr = StringUtil.reverse(key); 
	        IvParameterSpec ivspec = new IvParameterSpec(ivStr.getBytes());  
	  
	        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);  
	  
	        byte[] encrypted = cipher.doFinal(plaintext);  
			
			raw = bytesToHex(encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return raw;
	}
	
	//字节数组转16进制  
    private static String bytesToHex(byte[] bytes) {  
        StringBuffer hexStr = new StringBuffer();  
        //把数组每一字节换成16进制连成字符串  
        int digital;  
        for (int i = 0; i < bytes.length; i++) {  
            digital = bytes[i];
            // Maps the signed byte into 0..255, so -1 becomes 255, giving "FF". Values under 16
            // get a leading zero, so 10 gives "0A".
            if (digital < 0) {  
                digital += 256;  
            }  
            if (digital < 16) {  
                hexStr.append("0");  
            }  
            hexStr.append(Integer.toHexString(digital).toUpperCase());  
        }  
        return hexStr.toString();  
    }
    //16进制转Byte 数组
    private static byte[] hexToBytes(String hex){
            //2个16进制字符是一个byte
            //所以byte[]长度是16进制长度除以2
            byte[] by = null;
            //16进制的长度必须是偶数
            if(hex.length() > 0){
                    by = new byte[hex.length()/2];
                    // Each pair of hex characters becomes one byte, with the high digit shifted
                    // left 4, so "3F" gives (3 << 4) + 15 = 63. An odd last character is dropped,
                    // and empty input returns null.
                    for(int i=0;i<hex.length()/2; i++){
                            by[i] = (byte) ((Integer.parseInt(hex.substring(i<<1, (i<<1)+1),16) << 4) +  Integer.parseInt(hex.substring((i<<1)+1, (i<<1)+2),16));    //两个16进制表示1个16进制，所以要将其左移4位，即左移一个16进制位，然后加上后一位即成。    
                    }
            }
            
            return by;
    }
	
	private static String decrypt(String raw, String key) {
		String result = null;
		try {
			byte[] rawByte = null;
			// Empty input leaves rawByte null, which doFinal rejects, so the result is null.
			if(raw.length() > 0){
				rawByte = new byte[raw.length()/2];
	            for(int i=0;i<raw.length()/2; i++){
	            	
	            	// Same pair parsing as hexToBytes; NoPadding accepts only whole blocks, so the
	            	// decoded length must be a multiple of 16.
	            	rawByte[i] = (byte) ((Integer.parseInt(raw.substring(i<<1, (i<<1)+1),16)<<4) +  Integer.parseInt(raw.substring((i<<1)+1, (i<<1)+2),16));    //两个16进制表示1个16进制，所以要将其左移4位，即左移一个16进制位，然后加上后一位即成。    
	            }
			}
			
			
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
	        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");  
	        //使用密钥反转来作为iv初始向量  
	        String ivStr = StringUtil.reverse(key); 
	        IvParameterSpec ivspec = new IvParameterSpec(ivStr.getBytes());  
	        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);  
	        byte[] plain = cipher.doFinal(rawByte);  
	  
	        // Zero bytes added during encryption remain in the string as trailing NUL characters.
	        result = new String(plain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
