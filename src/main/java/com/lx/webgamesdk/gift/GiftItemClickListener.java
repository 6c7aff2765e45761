/*
 * Click handler for a gift list row. It builds a GiftCodeTask from the adapter's activity, game
 * name and type, the last cached user's content and the row's LoginFormData, then runs it.
 */
package com.lx.webgamesdk.gift;

import android.view.View;

import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.LoginFormData;
import com.lx.webgamesdk.task.GiftCodeTask;
import com.lx.webgamesdk.util.LogUtil;

final class GiftItemClickListener implements View.OnClickListener{

	private GiftListAdapter adapter;
	
	GiftItemClickListener(GiftListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			
			// The row index is parsed back from the string tag set in getView, so tag "3" gives
			// index 3; any failure is logged, not thrown.
			GiftCodeTask giftCodeTask = new GiftCodeTask(this.adapter.activity,
			UserCache.getLastUser().getContent(),
			(LoginFormData)this.adapter.items.get(Integer.valueOf(String.valueOf(v.getTag()))),
			this.adapter.gameName,
			this.adapter.gameType);
			giftCodeTask.execute(new Integer[0]);
			
		} catch(Exception e) {
			LogUtil.logException(GiftListAdapter.TAG, e);
		}
	}
}
