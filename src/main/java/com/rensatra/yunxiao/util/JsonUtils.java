package com.rensatra.yunxiao.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：Json工具类
 */
public class JsonUtils {
	/**
	 * json 字符串 转为 Bean
	 * 
	 * @param jsonString
	 * @param pojoClass
	 * @return 解析失败返回null
	 */
	public static <T> T  fromJson( String jsonString, Class<T> pojoClass) {
		Gson json = new Gson();
		T t = null;
		// Any parse error is swallowed. Null or empty input also yields null.
		try {
			t = json.fromJson(jsonString,pojoClass);
		} catch (Exception e) {
		}
		return t;
	}

	/**
	 * 将 Bean 转为 json 字符串
	 * 
	 * @param object
	 * @return 对象为null时返回空字符串""
	 */
	public static String toJson(Object object) {
		if (null == object) {
			return "";
		}
		Gson json = new Gson();
		return json.toJson(object);
	}
	/**
	 * 直接返回json字符串中指定key的value
	 * @param json
	 * @param key
	 * @return 如果json字符串为空则返回null,如果不包含key则返回空字符串""
	 */
	public static String getJsonValue(String json, String key) {
		if (!TextUtils.isEmpty(json)) {
			// contains is a plain substring test over the whole text. Key "b" in {"a":"b"} passes,
			// so the parsed object is checked for the key below.
			if (!json.contains(key)) {
				return "";
			}
		} else {
			return null;
		}

		try {
			JSONObject jsonObj = new JSONObject(json);
			if (!jsonObj.has(key)) {
				return "";
			}
			return jsonObj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * map 转 json
	 * @return String
	 */
	public static String mapToJson(Map<?, ?> map) {
		String json = null;
		try {
			json = new Gson().toJson(map);
		} catch (Exception ex) {
		}
		return json;
	}
	/**
	 * json转map
	 * @param jsonString
	 * @return 解析失败返回null
	 */
	public static HashMap<String, Object> jsonToHashMap(String jsonString) {
		Type type = new HashMapTypeToken().getType();
		Gson gson = new Gson();
		HashMap<String, Object> map = null;
		try {
			// With Object values, JSON numbers come back as Double: 3 becomes 3.0.
			map = gson.fromJson(jsonString, type);
		} catch (Exception ex) {
		}
		return map;
	}
	
	/**
	 * json转List
	 */
	public static List<?> jsonToList(String jsonString, Type type) {
		Gson gson = new Gson();
		// Unlike the methods above, parse errors propagate as JsonSyntaxException.
		return gson.fromJson(jsonString, type);
	}
}
