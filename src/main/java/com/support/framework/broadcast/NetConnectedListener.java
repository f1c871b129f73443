package com.support.framework.broadcast;

/** 网络连接的监听. */
public interface NetConnectedListener {

    /**
     * 网络连接的变化
     * @param isConnected 是否已连接
     */
    public void onConnectedChanged(boolean isConnected);

}
