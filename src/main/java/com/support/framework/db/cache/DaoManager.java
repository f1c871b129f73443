/*
 * Opens the app's greenDAO database lazily and gives out one shared session for it. The first
 * getSession call builds an upgrade helper on a database named AppConfig.configName plus "_db",
 * opens it writable, and creates the master and the session. Later calls reuse that session until
 * closeSession closes the database; the next getSession then opens everything again.
 */
package com.support.framework.db.cache;

import com.support.AppConfig;
import com.support.BaseApp;
import com.support.framework.db.NetDataDaoMaster;
import com.support.framework.db.NetDataDatabaseHelper;
import com.support.framework.db.NetDataSession;
import com.support.framework.db.NetDataUpgradeHelper;

/**
 * 数据库管理类
 */
public class DaoManager {

    private NetDataSession session;
    private NetDataDaoMaster daoMaster;
    
    public static synchronized DaoManager getInstance() {
        return DaoManagerHolder.instance;
    }
    
    public NetDataSession getSession() {
    	
		// daoMaster is assigned only together with session, so closeSession can use daoMaster
		// whenever session is non-null.
		if (session == null) {
			NetDataDatabaseHelper dbHelper = new NetDataUpgradeHelper(BaseApp.getAppContext(), AppConfig.configName + "_db", null);
			daoMaster = new NetDataDaoMaster(dbHelper.getWritableDatabase());
			session = daoMaster.newSession();
		}
        return session;
    }
    
    public void closeSession() {
		if (session != null) {
			daoMaster.getDatabase().close();
			session = null;
		}
	}

}
