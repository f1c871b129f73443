/*
 * Selects the end from which BitmapLoader.takeTask removes queued load tasks.
 */
package com.support.common.util;

public enum TaskOrder {
	
	FIFO, 
	LIFO;
}
