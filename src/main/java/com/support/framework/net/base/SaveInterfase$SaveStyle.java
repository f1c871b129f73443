package com.support.framework.net.base;

/**
 * How a saved response is used; a null style turns saving off.
 */
public enum SaveInterfase$SaveStyle{
        FIRST,
        LAST,
        LOCAL;
    }
