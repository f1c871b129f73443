package com.support.framework.db;

import a.a.a.i;

/** 
 * Properties of entity NetData.
*/
public class NetDataDao$Properties {
     /**
      * Indexes 0 to 2 and column names must match createTable and the cursor offsets in
      * NetDataDao.
      */
     public static final i idProperty = new i(0, String.class, "id", true, "ID");
     public static final i textProperty = new i(1, String.class, "text", false, "TEXT");
     public static final i timeProperty = new i(2, Long.class, "time", false, "TIME");
}
