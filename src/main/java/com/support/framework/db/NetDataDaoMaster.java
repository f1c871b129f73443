/*
 * Entry point for the NET_DATA schema at version 1: the constructor registers NetDataDao so its
 * config is placed in daoConfigMap, and newSession builds a NetDataSession from that map.
 * createAllTables and dropAllTables delegate to the single DAO. The no-argument newSession uses a
 * session-wide identity scope, so entities are cached per session.
 */
package com.support.framework.db;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class NetDataDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NetDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NetDataDao.dropTable(db, ifExists);
    }

    public NetDataDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NetDataDao.class);
    }

    public NetDataSession newSession() {
        return new NetDataSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public NetDataSession newSession(IdentityScopeType type) {
        return new NetDataSession(db, type, daoConfigMap);
    }

}
