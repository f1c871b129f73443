/*
 * Lets a UI component report whether it has already been destroyed.
 */
package com.support.framework.base.callback;

/**
 * 告诉UI，它的组件是否已经被销毁
 */
public interface DestroyAware {
    boolean isDestroyed();
}
