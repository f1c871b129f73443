/*
 * Per-session holder of the NetDataDao: it copies the master's DAO config, gives the copy its own
 * identity scope of the requested type and registers the DAO for NetData. clear empties that
 * scope's cached entities.
 */
package com.support.framework.db;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class NetDataSession extends AbstractDaoSession {

    private final DaoConfig config;
    private final NetDataDao netDataDao;

    public NetDataSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's shared config map
        // and from other sessions.
        config = daoConfigMap.get(NetDataDao.class).clone();
        config.initIdentityScope(type);

        netDataDao = new NetDataDao(config, this);

        registerDao(NetData.class, netDataDao);
    }

    public NetDataDao getNetDataDao() {
        return netDataDao;
    }

    public void clear() {
        config.getIdentityScope().clear();
    }

}
