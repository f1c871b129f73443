/*
 * Selects which display options and LoggingImageListener mode ImageDisplay uses.
 */
package com.support.common.util;

public enum CacheMode {
	COMM,
	
	HEAD,
	
	NO
}
