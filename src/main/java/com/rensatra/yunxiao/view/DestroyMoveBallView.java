/*
 * Declares a single no-argument destroy callback.
 */
package com.rensatra.yunxiao.view;

/**
 * 销毁接口
 */
public interface DestroyMoveBallView {
	 void destroy();
}
