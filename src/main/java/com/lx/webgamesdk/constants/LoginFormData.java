package com.lx.webgamesdk.constants;

/**
 * 登录和绑定手机界面使用的参数
 */
public final class LoginFormData {
	/**
	 * 账号
	 * */
	private String userName;
	/**
	 * 密码
	 * */
	private String password;
	/**
	 * 绑定手机的号码
	 * */
	private String phone;
	/**
	 * 由手机号码换来的验证码
	 * */
	private String code;

	/**
	 * 获取账号
	 * @return 账号
	 */
	public final String getUserName() {
		// Every field stays null until its setter runs.
		return userName;
	}

	/**
	 * 设置账号
	 * @param userName 账号
	 */
	public final void setUserName(String userName) {
		// Stored as given, null included; unlike TextData, nothing here replaces null with an
		// empty string.
		this.userName = userName;
	}

	/**
	 * 获取密码
	 * @return 密码
	 */
	public final String getPassword() {
		return password;
	}

	/**
	 * 设置密码
	 * @param password 密码
	 */
	public final void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 获取手机号
	 * @return 手机号
	 */
	public final String getPhone() {
		return phone;
	}

	/**
	 * 设置手机号
	 * @param phone 手机号
	 */
	public final void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 获取短信验证码
	 * @return 短信验证码
	 */
	public final String getCode() {
		return code;
	}
	
	/**
	 * 设置短信验证码
	 * @param code 短信验证码
	 */
	public final void setCode(String code) {
		this.code = code;
	}
}
