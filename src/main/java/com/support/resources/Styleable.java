/*
 * The attribute set that FlowLayout reads; the two index constants give each attribute's slot in
 * the array, as passed to TypedArray.
 */
package com.support.resources;

public final class Styleable {
    public static final int[] FlowLayout = { AttrRes.verticalSpacing, AttrRes.horizontalSpacing };
    public static final int FlowLayout_verticalSpacing = 0;
    public static final int FlowLayout_horizontalSpacing = 1;
}
