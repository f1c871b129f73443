/*
 * Holds one int identifier constant, area, in a final class with no methods, read by name
 * elsewhere.
 */
package com.rensatra.yunxiao;

public final class IdRes2
{

    /*************************************************************************
     *       基础控件
     * ***********************************************************************/
    public static final int area                                                      = 2131034112;

}
