package com.rensatra.yunxiao.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * TypeToken
 *
 */
class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {// 获取泛型的type;
	// json字符串转HashMap
}
