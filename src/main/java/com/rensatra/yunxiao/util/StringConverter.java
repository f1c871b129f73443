package com.rensatra.yunxiao.util;

/**
 * Maps one string key to another string; null handling is left to implementations.
 */
public interface StringConverter {
	public String convert(String key);
}
