package com.support.common.view;

/**
 * Single-method callback that receives a pull scale as a float.
 */
public interface PullScaleListener {
    void onScale(float pullScale);
}
