/*
 * Stores text responses in the NetData table by string key, and stamps each one with its insert
 * time in milliseconds. The shared instance is built on the first getInstance call, and building
 * it purges entries older than one day. All access goes through the DaoManager session, so the
 * database opens on first use.
 */
package com.support.framework.db.cache;

import de.greenrobot.dao.query.WhereCondition;

import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.db.NetData;
import com.support.framework.db.NetDataDao;
import com.support.framework.db.NetDataDao$Properties;

import java.util.List;

/**
 * 数据库cache
 */
public class NetDataCache {

    private static NetDataCache instance;
	
	/**
	 * Because the purge runs here, the age check happens once for each instance that is built, not
	 * on every read.
	 */
	public NetDataCache(){
		clearExpired();
	}
	
	public static NetDataCache getInstance() {
		if (instance == null) {
			instance = new NetDataCache();
		}
		return instance;
	}
	
	/**
	 * 根据存储时间清除数据
	 */
	private void clearExpired(){
		List<NetData> list = getDao().loadAll();
		if (list != null && !list.isEmpty()) {
			long tTime = System.currentTimeMillis();
			for (int i = 0; i < list.size(); i++) {
				Logger.logWarn(this, "delete:"+list.get(i).getKey());
				// 1 * 60 * 60 * 24 * 1000 is 86,400,000 ms. An entry stored at time 0 is removed
				// by a purge that runs at 86,400,001 ms or later.
				if (tTime - list.get(i).getTime() > 1 * 60 * 60 * 24 * 1000) {//超过1天
					remove(list.get(i).getKey());
				}
			}
		}
	}
	
	/**
	 * 插入一条数据
	 */
	public long insert(String key, String text){
		Logger.logWarn(this, "insert:"+key);
		NetData data = new NetData(key, text, System.currentTimeMillis());
		// insertOrReplace overwrites a row that has the same key, so storing a key again replaces
		// its text and refreshes its timestamp. The row id reported by greenDAO is returned.
		return getDao().insertOrReplace(data);
	}
	
	/**
	 * 删除数据
	 */
	public void remove(String key){
		getDao().deleteByKey(key);
	}
	
	/**
	 * 获取dao
	 */
	public NetDataDao getDao(){
		return DaoManager.getInstance().getSession().getNetDataDao();
	}
	
	/**
	 * 根据key获取
	 */
	public String getData(String key){
		Logger.logWarn(this, "query:"+key);
		if (StringUtils.isNotEmpty(key)) {
			// Queries the rows whose id property equals key, then checks each row's key again and
			// returns the text of the first match.
			List<NetData> list = getDao().queryBuilder().where(NetDataDao$Properties.idProperty.eq(key), new WhereCondition[0]).list();
			for (int i = 0; i < list.size(); i++) {
				Logger.logInfo(this, i+": "+list.get(i).getText());
				if (list.get(i).getKey().equals(key)) {
					return list.get(i).getText();
				}
			}
		}
		// A key that fails isNotEmpty, or a key with no matching row, gives an empty string, which
		// BaseSaveRequest treats as no stored data.
		return "";
	}
	
}
