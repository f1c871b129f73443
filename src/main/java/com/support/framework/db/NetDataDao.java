/*
 * greenDAO data-access object that maps NetData to the NET_DATA table keyed by a text ID.
 * createTable and dropTable issue the schema SQL; createEntity and readEntity read ID, TEXT and
 * TIME at offset, offset+1 and offset+2, and bindValues writes them to statement parameters 1 to
 * 3. Because the key is a string held on the entity, the SQLite row id returned by an insert is
 * ignored when the key is resolved.
 */
package com.support.framework.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NET_DATA".
*/
public class NetDataDao extends AbstractDao<NetData, String> {

    public static final String TABLENAME = "NET_DATA";

    public NetDataDao(DaoConfig config) {
        super(config);
    }
    
    public NetDataDao(DaoConfig config, NetDataSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'NET_DATA' (...),
        // so calling it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NET_DATA' (" +
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'TEXT' TEXT," + // 1: text
                "'TIME' INTEGER);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NET_DATA'";
        db.execSQL(sql);
    }

    public String getKey(NetData entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    protected String getKeyWithRowId(NetData entity, long rowId) {
        return entity.getKey();
    }
    
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    public NetData createEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, because getLong on a NULL TIME is not
        // guaranteed to give null.
        NetData entity = new NetData(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, NetData entity, int offset) {
        entity.setKey(cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected String updateKeyAfterInsert(NetData oEntity, long rowId) {
        return getKeyWithRowId((NetData) oEntity, rowId);
    }

    protected void bindValues(SQLiteStatement stmt, NetData entity) {
        // Clearing first means a null text or time stays unbound, which SQLite stores as NULL,
        // rather than keeping a value from an earlier bind.
        stmt.clearBindings();

        // A null key makes bindString throw, in line with the NOT NULL primary key column.
        stmt.bindString(1, entity.getKey());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    public NetData readEntity(Cursor cursor, int offset) {
        return createEntity(cursor, offset);
    }

}
