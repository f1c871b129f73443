/*
 * A mutable width and height pair, both zero until set.
 */
package com.support.common.util;

/**
 * 控件大小信息.
 */
public final class SizeInfo {
    public int width = 0;
    public int height = 0;
}
