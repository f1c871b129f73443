package com.support.framework.base.tab;

import android.os.Message;

import com.support.framework.base.BaseFrag;

/**
 * 子类消息监听
 */
public interface TabMessageListener {
    
    /**
     * Tab消息回调监听
     * @param fragment 当前fragment
     * @param sMessage 消息信息
     */
    public void onTabMessage(BaseFrag fragment, Message sMessage);

}
