package com.lx.webgamesdk.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lx.webgamesdk.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserActivityTest extends AppTestBase {

	@Test
	public void showsFiveNewestAndPickingOneFillsTheLoginForm() {
		for (int i = 1; i <= 6; i++) {
			cacheUser("account0" + i, "secret0" + i, "");
		}
		LoginActivity login = open(LoginActivity.class, null);
		click(login, "user");
		Intent pick = nextStarted(login);
		UserActivity users = open(UserActivity.class, pick);

		assertEquals("account06", text(users, "name_01"));
		assertEquals("account02", text(users, "name_05"));
		click(users, "name_02");
		shadowOf(login).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
		assertEquals("account05", text(login, "name"));
		assertEquals("secret05", text(login, "password"));
	}

	@Test
	public void deletingAsksThenRemovesTheAccountFromTheCache() {
		cacheUser("keep0001", "pw", "");
		cacheUser("drop0001", "pw", "");
		UserActivity users = open(UserActivity.class, null);
		click(users, "delete_01");
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(users.getResources().getIdentifier("lx_dialog_ok", "id", users.getPackageName())).performClick();
		waitUntil(() -> users.findViewById(users.getResources().getIdentifier("name_02", "id", users.getPackageName()))
				.getVisibility() == View.INVISIBLE);
		assertEquals("keep0001", text(users, "name_01"));
		waitUntil(() -> !userFile().contains("drop0001"));
		assertTrue(userFile().contains("keep0001"));
	}
}
