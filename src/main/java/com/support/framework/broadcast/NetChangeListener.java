package com.support.framework.broadcast;

/** 网络变化监听. */
public interface NetChangeListener {

    /**
     * 网络变化监听
     * @param type_ 网络类型
     */
    public void onNetChanged(NetworkType type_);

}
