package com.support.framework.db;

import a.a.a.b_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class NetDataDaoMaster extends b_2 {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which in NetDataUpgradeHelper drops and
     * recreates NET_DATA, losing all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // A new table must be added both here and in dropAllTables.
        NetDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NetDataDao.dropTable(db, ifExists);
    }

    public NetDataDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        a(NetDataDao.class);
    }

    @Override
    public c_2 b() {
        return newSession();
    }

    @Override
    public c_2 b(a.a.a.b.d type) {
        return newSession(type);
    }

    public NetDataSession newSession() {
        return new NetDataSession(b, a.a.a.b.d.Session, d_3);
    }

    public NetDataSession newSession(a.a.a.b.d type) {
        return new NetDataSession(b, type, d_3);
    }

}
