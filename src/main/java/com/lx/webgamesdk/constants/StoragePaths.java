package com.lx.webgamesdk.constants;

import android.os.Environment;

import java.io.File;

/**
 * 用来存用户信息的文件的路径
 */
public final class StoragePaths {
	/**
	 * 存储文件的目录
	 */
	private static String storageDir = Environment.getExternalStorageDirectory() + File.separator + "lx_webgamesdk" + File.separator;
	/**
	 * 存储账号的文件名
	 * */
	public static String userPropertiesPath = storageDir + "user.properties";
	/**
	 * 日志文件名
	 * */
	public static String logFilePath = storageDir + "log.txt";
}
