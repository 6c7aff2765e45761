/*
 * Reads and writes text files whose contents are encrypted with AesUtil under a fixed key, either
 * in app-private storage or at a full path on external storage. The public instance methods first
 * check that external storage is mounted and create the file and its parent folders, then use
 * FileReader or FileWriter. readFile decrypts what writeFile encrypted, while appendFile adds
 * plain text. Failures are printed and reported as null or false.
 */
package com.lx.webgamesdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;

import org.apache.http.util.EncodingUtils;

public class FileUtil {
	private static String TAG = FileUtil.class.getSimpleName();
	/**
	 * Reused by every readFile call, so one instance must not run readFile on two threads at once.
	 */
	private BufferedReader reader;

	/**
	 * 从指定的文件中读取字符串，文件内部是加密的。
	 *
	 * @param fileName 文件名
	 * @param context  上下文
	 */
	private static String readEncryptedFile(String fileName, Context context) {
		String result = "";

		try {
			String filePath = context.getFilesDir().getPath();
			LogUtil.infoWithTag(TAG, "filePath=" + filePath);
			// Checks for the file under getFilesDir(), the same directory openFileInput reads
			// from.
			File file = new File(filePath + File.separator + fileName);
			if (file.exists() && file.isFile()) {
				FileInputStream fis = context.openFileInput(fileName);
				//获取输入流的总字节数，byte[] 的长度会依据这个长度产生，接收后面读取数据返回的实际长度
				int lenght = fis.available();
				// available() is taken as the whole file size, and one read() fills the buffer; an
				// empty file gives "" and skips decryption.
				byte[] buffer = new byte[lenght];
				//将 fis的实际数据读到buffer数组中
				fis.read(buffer);
				result = EncodingUtils.getString(buffer, "UTF-8");
				//文件内保存的数据一定是被加密的
				if (result != null && !result.equals("")) {
					AesUtil aesUtil = new AesUtil();
					// If decryption fails, AesUtil returns null, so this method can return null.
					result = aesUtil.decrypt(result, "YOUR_AES_KEY_16B");
				}
				fis.close();
			} else {
				LogUtil.infoWithTag(TAG, "不存在该文件!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception resets the result to "".
			result = "";
		}

		return result;
	}

	/**
	 * 判断SDCard是否存在
	 */
	private static boolean isSdCardMounted() {
		boolean isMounted = false;// 是否存在，默认否
		try {
			// Only MEDIA_MOUNTED counts, so a read-only mount reports false.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断SD卡是否存在
				isMounted = true;
			} else {
				LogUtil.infoWithTag(TAG, "SDCard无法正常使用...");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isMounted;
	}

	/**
	 * 将文本内容写入指定路径的文件内，文件内容会被加密
	 *
	 * @param fileName 要写入的文件名
	 * @param content  文本内容
	 * @param context  上下文
	 * @return true 成功，false 失败
	 */
	private static boolean writeEncryptedFile(String fileName, String content, Context context) {
		boolean result = false;
		try {
			// Only non-empty content is encrypted. A null argument, or a null from a failed
			// encryption, reaches getBytes, throws, and makes the method return false.
			if (content != null && !"".equals(content)) {
				AesUtil aesUtil = new AesUtil();
				content = aesUtil.encrypt(content, "YOUR_AES_KEY_16B");
			}
			// MODE_PRIVATE replaces any existing contents.
			FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 判断指定路径的文件是否存在，如果不存在，新建文件
	 *
	 * @param path 文件的路径，包括文件名和文件的后缀
	 * @return 始终返回false
	 */
	private static boolean ensureFileExists(String path) {
		boolean result = false;
		try {
			// Keeps everything up to and including the last "/", so "/sdcard/a/b.txt" gives
			// "/sdcard/a/".
			String folder = path.substring(0, path.lastIndexOf("/") + 1);
			File dir = new File(folder);// 文件夹
			if (!dir.exists() || !dir.isDirectory()) {
				dir.mkdirs();
			}

			File file = new File(path);// 文件
			if (!file.exists() && !file.isFile()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 判断指定路径的文件是否存在（不用创建文件）
	 *
	 * @param path 文件的路径，包括文件名和文件的后缀
	 * @return true 存在，false 不存在
	 */
	private static boolean fileExists(String path) {
		boolean result = false;
		try {
			File file = new File(path);// 文件
			if (file.exists() && file.isFile()) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 修改指定路径的文件名：去掉_temp字样
	 *
	 * @param path 文件的路径，包括文件名和文件的后缀
	 * @return 成功时返回新文件路径，否则返回null
	 */
	private static String renameTempFile(String path) {
		try {
			File file = new File(path);// 文件

			// 文件存在时才进行修改
			if (file.exists() && file.isFile()) {
				LogUtil.infoWithTag(TAG, "修改前文件名称是：" + file.getName());

				// Removes every "_temp" in the whole path, folder names included, so
				// "/x_temp/a_temp.txt" becomes "/x/a.txt".
				String newPath = path.replace("_temp", "");
				LogUtil.infoWithTag(TAG, "newPath=" + newPath);

				File newFile = new File(newPath);// 新文件
				LogUtil.infoWithTag(TAG, "修改后文件名称是：" + newFile.getName());

				// renameTo reports failure, for example across file systems, by returning false
				// rather than throwing, and null is returned.
				if (file.renameTo(newFile)) {
					LogUtil.infoWithTag(TAG, "修改成功!");
					return newFile.getPath();
				} else {
					LogUtil.infoWithTag(TAG, "修改失败!");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public final String readFile(String path) {
		String content = null;

		// 判断SDCard是否存在
		if (!isSdCardMounted()) {
			// Without mounted storage this returns null and never touches the file.
			return content;
		}

		// 确保文件存在
		ensureFileExists(path);

		try {
			reader = new BufferedReader(new FileReader(new File(path)));
			StringBuffer buffer = new StringBuffer();
			String line = "";
			// readLine drops line breaks, so several lines join with no separator; writeFile's hex
			// output is a single line.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();

			content = buffer.toString();

			if (content != null && !content.equals("")) {
				AesUtil aesUtil = new AesUtil();
				// Content that is not valid ciphertext makes AesUtil return null, and that null is
				// returned.
				content = aesUtil.decrypt(content, "YOUR_AES_KEY_16B");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * 在sd卡（内、外皆可）中追加文本内容
	 *
	 * @param content 文本
	 * @param path    文件的全路径
	 * @return true 成功，false 失败
	 */
	public final boolean appendFile(String content, String path) {
		boolean result = false;
		try {
			if (content == null) {
				// A null entry is appended as an empty one.
				content = "";
			}

			if (isSdCardMounted()) {
				ensureFileExists(path);

				// The true flag opens in append mode; unlike writeFile, appended text is not
				// encrypted.
				FileWriter writer = new FileWriter(new File(path), true);
				// Each entry is followed by two CRLF pairs, which leaves a blank line between
				// entries.
				writer.write(content + "\r\n\r\n");
				writer.flush();
				writer.close();

				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 在sd卡（内、外皆可）中写入文本内容，文件内部是加密的
	 *
	 * @param content 文本
	 * @param path    文件的全路径
	 * @return true 成功，false 失败
	 */
	public final boolean writeFile(String content, String path) {
		boolean result = false;
		try {
			LogUtil.infoWithTag(TAG, "content=" + content);
			if (content == null) {
				content = "";
			}

			if (isSdCardMounted()) {
				ensureFileExists(path);

				// The false flag truncates the file at this point, before encryption runs.
				FileWriter writer = new FileWriter(new File(path), false);
				AesUtil aesUtil = new AesUtil();
				// If encryption fails, AesUtil returns null and write throws, so the method
				// returns false with the file already emptied.
				content = aesUtil.encrypt(content, "YOUR_AES_KEY_16B");

				writer.write(content);
				writer.flush();
				writer.close();
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
