/*
 * Stand-in for Baidu's mobile statistics SDK (com.baidu.mobstat.StatService), which cannot be had
 * here. It sends nothing: each event is written to the log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
	public static void onEvent(Context context, String eventId, String label) {
		Log.i("StatService", "event " + eventId + " " + label);
	}
}
