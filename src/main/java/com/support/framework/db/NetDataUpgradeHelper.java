/*
 * Handles a schema upgrade by dropping NET_DATA if present and recreating it through onCreate, so
 * every stored row is discarded rather than migrated.
 */
package com.support.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Drops all tables on upgrade and recreates them.
 */
public class NetDataUpgradeHelper extends NetDataDatabaseHelper {
    public NetDataUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        NetDataDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
