/*
 * Holds the single DaoManager, which is created when DaoManager.getInstance first loads this
 * class.
 */
package com.support.framework.db.cache;

/**
 * 数据库管理
 */
class DaoManagerHolder
{
    static final DaoManager instance = new DaoManager();

    private DaoManagerHolder()
    {
    }
}
