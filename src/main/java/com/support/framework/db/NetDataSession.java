package com.support.framework.db;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class NetDataSession extends c_2 {

    private final a.a.a.c.a_2 config;
    private final NetDataDao netDataDao;

    public NetDataSession(SQLiteDatabase db, a.a.a.b.d type,
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.c.a_2> daoConfigMap) {
        super(db);

        // The map must hold an entry for NetDataDao; otherwise construction throws a
        // NullPointerException.
        config = daoConfigMap.get(NetDataDao.class).a();
        config.a(type);

        netDataDao = new NetDataDao(config, this);

        a(NetData.class, netDataDao);
    }

    public NetDataDao getNetDataDao() {
        return netDataDao;
    }

    public void clear() {
        config.b().clear();
    }

}
