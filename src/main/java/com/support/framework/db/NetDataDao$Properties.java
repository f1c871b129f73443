/*
 * greenDAO column descriptors for NetData; the ordinals 0 to 2 match the cursor offsets NetDataDao
 * reads, and only the ID column is flagged as primary key.
 */
package com.support.framework.db;

import de.greenrobot.dao.Property;

/** 
 * Properties of entity NetData.
*/
public class NetDataDao$Properties {
     public static final Property idProperty = new Property(0, String.class, "id", true, "ID");
     public static final Property textProperty = new Property(1, String.class, "text", false, "TEXT");
     public static final Property timeProperty = new Property(2, Long.class, "time", false, "TIME");
}
