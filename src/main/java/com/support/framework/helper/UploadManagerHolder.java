/*
 * Holds the one UploadManager, created on the first getInstance call.
 */
package com.support.framework.helper;

class UploadManagerHolder {
	static final UploadManager instance = new UploadManager();

	private UploadManagerHolder() {
	}
}
