package com.support.framework.base;

import android.support.v4.app.FragmentActivity;

/**
 * BaseActivity 的父 Activity
 *
 */
public class SkinActivity extends FragmentActivity {


}
