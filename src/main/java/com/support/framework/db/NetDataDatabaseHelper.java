/*
 * SQLiteOpenHelper opened at NetDataDaoMaster.SCHEMA_VERSION that creates NET_DATA when the
 * database is new; upgrading is left to subclasses such as NetDataUpgradeHelper.
 */
package com.support.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class NetDataDatabaseHelper extends SQLiteOpenHelper {
    public NetDataDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, NetDataDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + NetDataDaoMaster.SCHEMA_VERSION);
        // false is enough here because SQLiteOpenHelper calls onCreate only for a newly created
        // database.
        NetDataDaoMaster.createAllTables(db, false);
    }
}
