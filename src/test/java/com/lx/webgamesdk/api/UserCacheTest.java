package com.lx.webgamesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.constants.StoragePaths;
import com.lx.webgamesdk.constants.TextData;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class UserCacheTest extends AppTestBase {

	@Test
	public void savedUsersComeBackFromTheEncryptedFileNewestLast() throws Exception {
		cacheUser("alice01", "pw1", "13800000000");
		cacheUser("bob0001", "pw2", "");
		waitUntil(() -> userFile().contains("bob0001"));
		cacheUser("alice01", "pw3", "13800000000");
		waitUntil(() -> userFile().contains("pw3") && !userFile().contains("pw1"));
		String raw = new String(Files.readAllBytes(new File(StoragePaths.userPropertiesPath).toPath()), "UTF-8");
		assertFalse(raw.contains("alice01"));

		setStatic("com.lx.webgamesdk.api.UserCache", "users", null);
		List users = UserCache.getUsers();
		assertEquals(2, users.size());
		assertEquals("bob0001", ((TextData) users.get(0)).getContent());
		TextData last = UserCache.getLastUser();
		assertEquals("alice01", last.getContent());
		assertEquals("pw3", last.getTitle());
		assertEquals("13800000000", last.getRemark());

		// a user added before anything read the file joins the saved ones
		setStatic("com.lx.webgamesdk.api.UserCache", "users", null);
		cacheUser("erin001", "pw4", "");
		waitUntil(() -> userFile().contains("erin001"));
		assertTrue(userFile().contains("bob0001") && userFile().contains("alice01"));
	}

	@Test
	public void removedUserIsGoneFromTheFile() {
		cacheUser("carol01", "pw1", "");
		cacheUser("dave001", "pw2", "");
		UserCache.removeUser("carol01");
		waitUntil(() -> userFile().contains("dave001") && !userFile().contains("carol01"));
		assertEquals("dave001", UserCache.getLastUser().getContent());
	}
}
