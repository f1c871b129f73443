/*
 * Holds one compile-time DEBUG constant, set to false and inlined into each caller.
 */
package com.rensatra.yunxiao;

public final class AppConfig {

	public static final boolean DEBUG = false;

}
