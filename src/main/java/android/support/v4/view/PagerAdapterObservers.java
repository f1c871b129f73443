package android.support.v4.view;

import android.database.DataSetObserver;

/**
 * PagerAdapter.registerDataSetObserver is package-private in support-v4 r7; this opens it to the
 * framework's pagers.
 */
public class PagerAdapterObservers {

	public static void register(PagerAdapter adapter, DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}
}
