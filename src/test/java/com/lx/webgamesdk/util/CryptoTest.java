package com.lx.webgamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lx.webgamesdk.AppTestBase;

import java.lang.reflect.Method;

import org.junit.Test;

public class CryptoTest extends AppTestBase {

	@Test
	public void requestFieldsDecryptWithTheKeyDerivedFromTheSalt() throws Exception {
		String salt = RandomStrings.randomAlphanumeric(10);
		String key = StringUtil.oddChars(Hasher.hash(salt));
		assertEquals(16, key.length());
		String hex = AesCbcUtil.encrypt("player01|imei|秘密pw", key);
		assertEquals(0, hex.length() % 32);
		assertEquals(hex.toUpperCase(), hex);

		Method decrypt = AesCbcUtil.class.getDeclaredMethod("decrypt", String.class, String.class);
		decrypt.setAccessible(true);
		String plain = ((String) decrypt.invoke(null, hex, key)).replace("\0", "");
		assertEquals("player01|imei|秘密pw", plain);
		String otherKey = StringUtil.oddChars(Hasher.hash(salt + "x"));
		assertNotEquals(plain, String.valueOf(decrypt.invoke(null, hex, otherKey)).replace("\0", ""));
	}

	@Test
	public void userFileTextRoundTrips() {
		AesUtil aes = new AesUtil();
		String json = "[{\"name\":\"player01\",\"password\":\"pw\",\"phone\":\"\"}]";
		String hex = aes.encrypt(json, "YOUR_AES_KEY_16B");
		assertNotEquals(json, hex);
		assertEquals(json, aes.decrypt(hex, "YOUR_AES_KEY_16B"));
	}
}
