/*
 * Logs to Android's Log at info, warning or error level. While the static fileLogging switch is
 * on, each message is also appended through FileUtil to StoragePaths.logFilePath as "level/tag:
 * message". For an exception, the file gets the full stack trace.
 */
package com.lx.webgamesdk.util;

import android.util.Log;

import com.lx.webgamesdk.constants.StoragePaths;

/**
 * 日志工具：写到系统日志，打开文件日志时同时追加到存储卡上的日志文件
 */
public final class LogUtil {
	/**
	 * Off until setFileLogging(true) is called, so by default only the system log is written.
	 */
	private static boolean fileLogging = false;

	public static void setFileLogging(boolean enabled) {
		fileLogging = enabled;
	}

	public static void info(String tag, String message) {
		infoWithTag(tag, message);
	}

	public static void infoWithTag(String tag, String message) {
		// String.valueOf turns a null message into "null" for the system log.
		Log.i(tag, String.valueOf(message));
		writeFile("I", tag, message);
	}

	public static void warnWithTag(String tag, String message) {
		Log.w(tag, String.valueOf(message));
		writeFile("W", tag, message);
	}

	public static void logException(String tag, Exception e) {
		Log.e(tag, String.valueOf(e), e);
		writeFile("E", tag, Log.getStackTraceString(e));
	}

	private static void writeFile(String level, String tag, String message) {
		if (fileLogging) {
			new FileUtil().appendFile(level + "/" + tag + ": " + message, StoragePaths.logFilePath);
		}
	}
}
