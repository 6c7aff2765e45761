package com.lx.webgamesdk.constants;

/**
 * 从资源文件中获取资源时使用的键值
 */
public final class ResourceNames {
	
	/**
	 * 活动类型的键值:layout
	 * */
	private static String layoutType = "layout";
	/**
	 * 登录界面
	 * */
	private static String loginActivity = "lx_login_activity";
	/**
	 * activity_login_finpassword：找回密码界面(第一步)
	 * */
	private static String findPasswordActivity = "lx_login_findpassword_activity";
	/**
	 * activity_login_newpassword：找回密码界面(第二步)
	 * */
	private static String newPasswordActivity = "lx_login_newpassword_activity";
	/**
	 * activity_login_connection：联系我们
	 * */
	private static String connectionActivity = "lx_login_connection_activity";
	/**
	 * activity_login_user：账号列表
	 * */
	private static String loginUserActivity = "lx_login_user_activity";
	/**
	 * activity_login_register：注册界面
	 * */
	private static String registerActivity = "lx_login_register_activity";
	/**
	 * 账号中心
	 * */
	private static String accountCenterActivity = "lx_account_center_activity";
	/**
	 * layout_pay_category：充值渠道界面
	 * */
	private static String payCategoryActivity = "lx_pay_category_activity";
	/**
	 * activity_pay_message：支付信息界面(充值成功或失败的界面)
	 * */
	private static String payMessageActivity = "lx_pay_message_activity";
	/**
	 * 充值卡界面
	 * */
	private static String payCardActivity = "lx_pay_card_activity";
	/**
	 * layout_pay_center：充值中心
	 * */
	private static String payCenterActivity = "lx_pay_center_activity";
	/**
	 * layout_login_agreement：用户协议
	 * */
	private static String agreementActivity = "lx_login_agreement_activity";
	/**
	 * activity_login_registersuccess：注册成功
	 * */
	private static String registerSuccessActivity = "lx_login_registersuccess_activity";
	/**
	 * layout_account_gift：礼包界面
	 * */
	private static String giftActivity = "lx_account_gift_activity";
	/**
	 * layout_account_gift_details：礼包详细信息
	 * */
	private static String giftDetailsActivity = "lx_account_gift_details_activity";
	/**
	 * 礼包列表中的子项
	 * */
	private static String giftListItemLayout = "lx_account_gift_list_item";
	/**
	 * 礼包列表
	 * */
	private static String giftListViewId = "gift_listView";
	/**
	 * 列表项
	 * */
	private static String itemId = "item";
	/**
	 * layout_account_connection：联系我
	 * */
	private static String accountConnectionLayout = "lx_account_connection";
	/**
	 * layout_account_category：账号类别
	 * */
	private static String accountCategoryLayout = "lx_account_category";
	/**
	 * layout_account_message：账号信息
	 * */
	private static String accountMessageLayout = "lx_account_message";
	/**
	 * layout_account_bindphone：绑定手机
	 * */
	private static String bindPhoneLayout = "lx_account_bindphone";
	/**
	 * layout_account_unbindphone：未绑定手机
	 * */
	private static String unbindPhoneLayout = "lx_account_unbindphone";
	/**
	 * layout_account_modifypassword：修改密码
	 * */
	private static String modifyPasswordLayout = "lx_account_modifypassword";
	/**
	 * layout_progressbar_dialog：等待界面
	 * */
	private static String progressDialogLayout = "lx_progressbar_dialog";
	/**
	 * layout_pay_message_success：支付成功界面
	 * */
	private static String payMessageSuccessLayout = "lx_pay_message_success";
	/**
	 * layout_pay_message_fail：支付失败界面
	 * */
	private static String payMessageFailLayout = "lx_pay_message_fail";
	
	/**
	 * id:ID类型
	 * */
	private static String idType = "id";
	/**
	 * weblayout：游戏跳转到webview的场景
	 * */
	private static String popupWindowLayout = "lx_popup_window";
	/**
	 * 图标
	 * */
	private static String kaixinucIconId = "lx_kaixinuc_icon";
	/**
	 * 图标:界面启动时显示的
	 * */
	private static String kaixinucStartIconId = "lx_kaixinuc_start_icon";
	/**
	 * 等待图标
	 * */
	private static String messageIconId = "message_icon";
	/**
	 * 风格中弹出框背景
	 * */
	private static String popupButtonId = "lx_popup_button";
	/**
	 * 弹出框头部右侧:关于帮助
	 * */
	private static String popupHeaderRId = "lx_popup_header_r";
	/**
	 * 弹出框头部左侧:官网标志
	 * */
	private static String popupHeaderLId = "lx_popup_header_l";
	/**
	 * 弹出框头部底部:联系qq
	 * */
	private static String popupFooterLId = "lx_popup_footer_l";
	/**
	 * 弹出框头部底部:公司信息
	 * */
	private static String popupFooterRId = "lx_popup_footer_r";
	/**
	 * 点击联系我们之后弹出的联系方式信息
	 * */
	private static String nameLlId = "name_ll";
	/**
	 * 绑定手机输入框
	 * */
	private static String phoneLlId = "phone_ll";
	
	/**
	 * 登录界面密码输入框
	 * */
	private static String passwordLlId = "password_ll";
	/**
	 * 登陆界面密码输入框整体
	 * */
	private static String passwordRlId = "password_rl";
	/**
	 * 获取验证码输入框
	 * */
	private static String securityCodeLlId = "securityCodeLl";
	/**
	 * 重置密码密码输入框
	 * */
	private static String newPasswordLlId = "newPassword_ll";
	/**
	 * 新密码输入框
	 * */
	private static String newPasswordId = "newPassword";
	/**
	 * 充值卡中面值栏位置和卡面值栏位置输入框
	 * */
	private static String feeLlId = "fee_ll";
	/**
	 * 充值卡中额度和速钱充值中充值金额中的输入框
	 * */
	private static String numberLlId = "number_ll";
	/**
	 * 输入框背景在获取焦点后的背景图片
	 * */
	private static String inputBgPId = "lx_input_bg_p";
	/**
	 * 输入框背景在焦点消失后的背景图片
	 * */
	private static String inputBgNId = "lx_input_bg_n";
	/**
	 * 获取验证码按钮
	 * */
	private static String securityCodeBtnId = "securityCodeBtn";
	/**
	 * 获取验证码按钮背景
	 * */
	private static String securityCodeBtnLxId = "lx_securityCodeBtn";
	/**
	 * 获取验证码按钮背景：带有数字
	 * */
	private static String securityCodeBtnNumberId = "lx_securityCodeBtn_number";
	/**
	 * 验证码输入框
	 * */
	private static String securityCodeEtId = "securityCodeEt";
	/**
	 * Spinner列表项前面的选中标志选中状态的显示
	 * */
	private static String checkboxOnId = "lx_checkbox_on";
	/**
	 * Spinner列表项前面的选中标志未选中状态的显示
	 * */
	private static String checkboxOffId = "lx_checkbox_off";
	/**
	 * 登录界面中同意用户协议复选框
	 * */
	private static String agreementCheckBoxId = "agreementCheckBox";
	/**
	 * 记住密码复选框
	 * */
	private static String rememberPasswordId = "rememberPassword";
	/**
	 * 升级等提示弹出框
	 * */
	private static String popupLayout = "lx_popup";
	
	/**
	 * 信息：message_back
	 * */
	private static String messageBackId = "message_back";
	/**
	 * 联系我
	 * */
	private static String connectionLlId = "connectionLl";
	/**
	 * 账号中心所在linearlayout
	 * */
	private static String accountCenterLlId = "accountCenterLl";
	/**
	 * 联系我们
	 * */
	private static String connectionId = "connection";
	/**
	 * 更多
	 * */
	private static String moreId = "more";
	/**
	 * 提示显示互动
	 * */
	private static String promptKey = "prompt";
	/**
	 * 与后台交互的接口地址时会用到的键值:splite.u
	 * */
	private static String uKey = "u";
	/**
	 * 与后台交互的接口地址时会用到的键值:splite.l
	 * */
	private static String lKey = "l";
	/**
	 * 与后台交互的接口地址时会用到的键值:splite.s
	 * */
	private static String sKey = "s";
	/**
	 * 登录
	 * */
	private static String loginKey = "login";
	/**
	 * 联系信息
	 * */
	private static String contactInfoKey = "contactinfo";
	/**
	 * 礼包信息
	 * */
	private static String giftInfoKey = "gift";
	/**
	 * 登录用户信息
	 * */
	private static String userKey = "user";
	/**
	 * 注册
	 * */
	private static String registerKey = "register";
	/**
	 * 密码
	 * */
	private static String passwordKey = "password";
	/**
	 * 时间
	 * */
	private static String timeKey = "time";
	/**
	 * 时间戳
	 * */
	private static String timestampKey = "timestamp";
	/**
	 * 签名
	 * */
	private static String signKey = "sign";
	/**
	 * 用户id
	 * */
	private static String uidKey = "uid";
	/**
	 * 编号
	 * */
	private static String numberKey = "number";
	/**
	 * 活动
	 * */
	private static String activeKey = "active";
	/**
	 * 电话
	 * */
	private static String phoneKey = "phone";
	/**
	 * 信息列表
	 * */
	private static String connectInfoListId = "connectinfoList";
	/**
	 * 验证码
	 * */
	private static String codeKey = "code";
	/**
	 * 重置的是手机还是密码
	 * */
	private static String skeyKey = "skey";
	/**
	 * 重置内容
	 * */
	private static String pKey = "p";
	/**
	 * 内容
	 * */
	private static String contentKey = "content";
	/**
	 * 绑定手机
	 * */
	private static String bindPhoneKey = "bindphone";
	/**
	 * 充值日志
	 * */
	private static String logKey = "log";
	/**
	 * 支付宝公钥
	 * */
	private static String alipayPublicKeyKey = "alipayPublicKey";
	/**
	 * 中国银联返回的支付交易流水号
	 * */
	private static String tnKey = "tn";
	/**
	 * 手机类型
	 * */
	private static String phoneTypeKey = "phonetype";
	/**
	 * 原始密码
	 * */
	private static String pwKey = "pw";
	/**
	 * 名称
	 * */
	private static String nameKey = "name";
	/**
	 * 信息
	 * */
	private static String messageKey = "message";
	/**
	 * 修改密码
	 * */
	private static String modifyPasswordAction = "modifypassword";
	/**
	 * 续玩
	 * */
	private static String backGameAction = "backGame";
	/**
	 * 找回密码
	 * */
	private static String findPasswordAction = "findPassword";
	/**
	 * 返回
	 * */
	private static String messageBack = "back";
	/**
	 * 游戏界面-进入游戏
	 * */
	private static String enterGameKey = "enterGame";
	/**
	 * 用户协议
	 * */
	private static String agreementKey = "agreement";
	/**
	 * 用户协议文字样式:n
	 * */
	private static String agreementTvNId = "lx_agreement_tv_n";
	/**
	 * 用户协议文字样式:p
	 * */
	private static String agreementTvPId = "lx_agreement_tv_p";
	/**
	 * 同意
	 * */
	private static String agreeId = "agree";
	/**
	 * pid
	 * */
	private static String pidKey = "pid";
	/**
	 * 取消
	 * */
	private static String cancelKey = "cancel";
	/**
	 * 成功
	 * */
	private static String successKey = "success";
	/**
	 * 中心币
	 * */
	private static String payCategory01Id = "payCategory01";
	/**
	 * 神州付手机充值
	 * */
	private static String payCategory02Id = "payCategory02";
	/**
	 * 中国银联
	 * */
	private static String payCategory03Id = "payCategory03";
	/**
	 * 支付宝充值
	 * */
	private static String payCategory04Id = "payCategory04";
	/**
	 * 微信充值
	 * */
	private static String payCategory05Id = "payCategory05";
	/**
	 * 中国银联充值
	 * */
	private static String payCategory06Id = "payCategory06";
	/**
	 * 充值币
	 * */
	private static String payCategory07Id = "payCategory07";
	/**
	 * 充值卡
	 * */
	private static String payCategory08Id = "payCategory08";
	/**
	 * 钱:fee_10
	 * */
	private static String fee10Key = "fee_10";
	/**
	 * 钱:fee_30
	 * */
	private static String fee30Key = "fee_30";
	/**
	 * 钱:fee_50
	 * */
	private static String fee50Key = "fee_50";
	/**
	 * 钱:fee_100
	 * */
	private static String fee100Key = "fee_100";
	/**
	 * 钱:fee_200
	 * */
	private static String fee200Key = "fee_200";
	/**
	 * 钱:fee_500
	 * */
	private static String fee500Key = "fee_500";
	/**
	 * 钱:fee_1000
	 * */
	private static String fee1000Key = "fee_1000";
	/**
	 * 钱:fee_2000
	 * */
	private static String fee2000Key = "fee_2000";
	/**
	 * 钱:fee
	 * */
	private static String feeKey = "fee";
	/**
	 * 充值渠道textview
	 * */
	private static String name01Id = "name_01";
	/**
	 * 选择充值方式界面的充值渠道类型
	 * */
	private static String name02Id = "name_02";
	/**
	 * 选择充值方式界面的充值渠道类型
	 * */
	private static String name03Id = "name_03";
	/**
	 * 选择充值方式界面的充值渠道类型
	 * */
	private static String name04Id = "name_04";
	/**
	 * 选择充值方式界面的充值渠道类型
	 * */
	private static String name05Id = "name_05";
	/**
	 * 删除字符按钮:删号码
	 * */
	private static String delete01Id = "delete_01";
	/**
	 * 删除字符按钮:删验证码
	 * */
	private static String delete02Id = "delete_02";
	/**
	 * 删除字符按钮:删密码
	 * */
	private static String delete03Id = "delete_03";
	/**
	 * 删除字符按钮:删充值卡
	 * */
	private static String delete04Id = "delete_04";
	/**
	 * 删除字符按钮:删除火钻
	 * */
	private static String delete05Id = "delete_05";
	/**
	 * 排序
	 * */
	private static String indexKey = "index";
	/**
	 * 支付方式
	 * */
	private static String payTypeKey = "paytype";
	/**
	 * 推荐内容
	 * */
	private static String recommendKey = "recommend";
	/**
	 * 更换动画:换进动画
	 * */
	private static String zoomInAnim = "lx_zoom_in";
	/**
	 * 更换动画:换出动画
	 * */
	private static String zoomOutAnim = "lx_zoom_out";
	/**
	 * 更换动画的key
	 * */
	private static String animType = "anim";
	/**
	 * 更换布局的key
	 * */
	private static String viewType = "view";
	/**
	 * 更新ui的key
	 * */
	private static String refreshKey = "refresh";
	/**
	 * 更新支付渠道界面的key
	 * */
	private static String refreshMessageKey = "refreshMessage";
	/**
	 * 支付渠道列表
	 * */
	private static String payInfoListKey = "payinfolist";
	/**
	 * 充值渠道所在linearlayout
	 * */
	private static String payCategoryLlParent01Id = "payCategoryLlParent01";
	/**
	 * 充值渠道所在linearlayout
	 * */
	private static String payCategoryLlParent02Id = "payCategoryLlParent02";
	/**
	 * 充值卡
	 * */
	private static String cardKey = "card";
	/**
	 * 充值卡卡类型的key
	 * */
	private static String cardTypeKey = "cardType";
	/**
	 * 地区id
	 * */
	private static String areaIdKey = "areaId";
	/**
	 * 地区名称
	 * */
	private static String areaNameKey = "areaName";
	/**
	 * 复制
	 * */
	private static String copyKey = "copy";
	/**
	 * 充值类型
	 * */
	private static String typeKey = "type";
	/**
	 * 礼包码
	 * */
	private static String giftCodeKey = "giftcode";
	/**
	 * 游戏名称
	 * */
	private static String gameNameKey = "gameName";
	/**
	 * 备注
	 * */
	private static String remarkKey = "remark";
	/**
	 * 游戏类型
	 * */
	private static String gameTypeKey = "gameType";
	/**
	 * 游戏图标
	 * */
	private static String appIconKey = "appIcom";
	/**
	 * 全部礼包
	 * */
	private static String giftListKey = "giftlist";
	/**
	 * 活动类型
	 * */
	private static String activityTypeKey = "activityType";
	/**
	 * 订单ID:从游戏界面进入充值界面时传入
	 * */
	private static String orderIdKey = "orderId";
	/**
	 * 消费者ID:从游戏界面进入充值界面时传入
	 * */
	private static String consumerIdKey = "consumerId";
	/**
	 * 钻石类型
	 * */
	private static String payChannelTypeKey = "payChannelType";
	/**
	 * 订单名称
	 * */
	private static String mhtOrderNameKey = "mhtOrderName";
	/**
	 * 订单描述
	 * */
	private static String mhtOrderDetailKey = "mhtOrderDetail";
	/**
	 * 充值渠道的key
	 * */
	private static String superIdKey = "superid";
	/**
	 * 登录界面跳转到游戏界面的key
	 * */
	private static String startTypeKey = "startType";
	/**
	 * 角色Id
	 * */
	private static String roleIdKey = "roleId";
	/**
	 * 回调
	 * */
	private static String callbackInfoKey = "callbackInfo";
	/**
	 * 异步通知地址
	 * */
	private static String notifyUrlKey = "notifyUrl";
	
	/**
	 * color:颜色类型
	 * */
	private static String colorType = "color";
	/**
	 * drawable:图片类型
	 * */
	private static String drawableType = "drawable";
	/**
	 * string:字符串类型
	 * */
	private static String fontType = "string";
	/**
	 * 绑定手机按钮
	 * */
	private static String bindPhoneTvId = "bindphoneTv";
}
