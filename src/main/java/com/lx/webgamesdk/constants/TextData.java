package com.lx.webgamesdk.constants;

/**
 * 在规定区域内设置文字时在使用的结构
 */
public final class TextData {
	/**
	 * 区域内容
	 * */
	private String content;
	/**
	 * 标题
	 * */
	private String title;
	/**
	 * 备注信息
	 * */
	private String remark;

	/**
	 * 获取区域内容
	 * @return 区域内容
	 */
	public final String getContent() {
		// Returns null if setContent was never called; only the setters turn null into "".
		return content;
	}

	/**
	 * 设置区域内容
	 * @param content 区域内容
	 */
	public final void setContent(String content) {
		// A null argument is stored as "", so callers read back empty text rather than null.
		this.content = null == content ? "" : content;
	}

	/**
	 * 获取标题
	 * @return 标题
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * 设置标题
	 * @param title 标题
	 */
	public final void setTitle(String title) {
		this.title = null == title ? "" : title;
	}

	/**
	 * 获取备注信息
	 * @return 备注信息
	 */
	public final String getRemark() {
		return remark;
	}

	/**
	 * 设置备注信息
	 * @param remark 备注信息
	 */
	public final void setRemark(String remark) {
		this.remark = null == remark ? "" : remark;
	}
}
