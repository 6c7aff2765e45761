/*
 * Click handler for the saved-user list, which has five fixed slots. Tapping a name returns that
 * slot's account and secret to the login screen as extras with result code 2, then finishes.
 * Tapping a delete button opens the confirmation dialog for that account, and the back button
 * finishes without setting a result here.
 */
package com.lx.webgamesdk.activity.login;

import android.content.Intent;
import android.view.View;

final class UserClickListener implements View.OnClickListener {
	private UserActivity activity;

	UserClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			// The checks are separate ifs rather than else-ifs, so a view that matched several
			// slot fields would trigger each matching action in turn.
			if (v.equals(activity.nameView1)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("name", activity.account1);
				intent.putExtra("password", activity.secret1);
				// Result code 2 with name and password extras is what the login screen receives
				// for its request code 1; the Intent only carries the result and starts nothing.
				activity.setResult(2, intent);
				activity.finish();
			}
			if (v.equals(activity.nameView2)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("name", activity.account2);
				intent.putExtra("password", activity.secret2);
				activity.setResult(2, intent);
				activity.finish();
			}
			if (v.equals(activity.nameView3)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("name", activity.account3);
				intent.putExtra("password", activity.secret3);
				activity.setResult(2, intent);
				activity.finish();
			}
			if (v.equals(activity.nameView4)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("name", activity.account4);
				intent.putExtra("password", activity.secret4);
				activity.setResult(2, intent);
				activity.finish();
			}
			if (v.equals(activity.nameView5)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("name", activity.account5);
				intent.putExtra("password", activity.secret5);
				activity.setResult(2, intent);
				activity.finish();
			}
			// Delete buttons only open the confirmation dialog; removal happens in
			// DeleteUserClickListener.
			if (v.equals(activity.deleteButton1)) {
				activity.showDeleteDialog(activity, activity.account1);
			}
			if (v.equals(activity.deleteButton2)) {
				activity.showDeleteDialog(activity, activity.account2);
			}
			if (v.equals(activity.deleteButton3)) {
				activity.showDeleteDialog(activity, activity.account3);
			}
			if (v.equals(activity.deleteButton4)) {
				activity.showDeleteDialog(activity, activity.account4);
			}
			if (v.equals(activity.deleteButton5)) {
				activity.showDeleteDialog(activity, activity.account5);
			}
			if (v.equals(activity.backButton)) {
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
