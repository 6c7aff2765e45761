package com.lx.webgamesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lx.webgamesdk.AppTestBase;
import com.lx.webgamesdk.constants.LoginFormData;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResponseParserTest extends AppTestBase {

	@Test
	public void userFieldsOnlyOnSuccess() {
		Map ok = ResponseParser.parseUserInfo("{\"code\":\"0\",\"message\":\"登录成功\",\"user\":{\"uid\":\"7\","
				+ "\"name\":\"player01\",\"phone\":\"\",\"timestamp\":\"99\",\"sign\":\"abc\"}}");
		assertEquals("7", ok.get("uid"));
		assertEquals("player01", ok.get("name"));
		assertEquals("abc", ok.get("sign"));

		Map refused = ResponseParser.parseUserProfile("{\"code\":\"2\",\"message\":\"账号已存在\"}");
		assertEquals("2", refused.get("code"));
		assertEquals("账号已存在", refused.get("message"));
		assertFalse(refused.containsKey("uid"));
	}

	@Test
	public void emptyOrBrokenAnswersGiveNull() {
		assertNull(ResponseParser.parseUserInfo(""));
		assertNull(ResponseParser.parseSkey(null));
		assertNull(ResponseParser.parseContacts("<html>"));
		assertNull(ResponseParser.parseGiftList(""));
	}

	@Test
	public void payListDropsHiddenAndUnknownChannelsAndSortsByIndex() {
		Map result = ResponseParser.parsePayInfoList("{\"code\":\"0\",\"message\":\"\",\"prompt\":\"p\",\"payinfolist\":["
				+ "{\"id\":\"8\",\"index\":\"10\",\"paytype\":\"微信\",\"recommend\":\"1\",\"view\":\"0\"},"
				+ "{\"id\":\"1\",\"index\":\"2\",\"paytype\":\"支付宝\",\"recommend\":\"0\",\"view\":\"0\"},"
				+ "{\"id\":\"3\",\"index\":\"1\",\"paytype\":\"银联\",\"recommend\":\"1\",\"view\":\"1\"},"
				+ "{\"id\":\"9\",\"index\":\"0\",\"paytype\":\"其他\",\"recommend\":\"1\",\"view\":\"0\"}]}");
		assertEquals("p", result.get("prompt"));
		List<Map> list = (List<Map>) result.get("payinfolist");
		assertEquals(2, list.size());
		assertEquals("1", list.get(0).get("id"));
		assertEquals("8", list.get(1).get("id"));
	}

	@Test
	public void contactsAndGiftsBecomeLists() {
		Map contacts = ResponseParser.parseContacts("{\"code\":\"0\",\"message\":\"ok\",\"contactinfo\":"
				+ "[{\"name\":\"客服QQ\",\"number\":\"123\"}]}");
		Map first = (Map) ((List) contacts.get("connectinfoList")).get(0);
		assertEquals("客服QQ", first.get("name"));
		assertEquals("123", first.get("number"));

		List gifts = ResponseParser.parseGiftList("[{\"id\":\"5\",\"name\":\"新手礼包\",\"content\":\"元宝\",\"remark\":\"限一次\"}]");
		LoginFormData gift = (LoginFormData) gifts.get(0);
		assertEquals("5", gift.getUserName());
		assertEquals("新手礼包", gift.getPassword());
		assertEquals("元宝", gift.getPhone());
		assertEquals("限一次", gift.getCode());
	}
}
