/*
 * Helpers for list and view code: a per-row cache of child views stored in the row's tag, a size
 * estimate for a view that may not be laid out yet, and adapter item lookup that allows for
 * ListView header rows. getViewSize tries each dimension in turn from the actual size, the layout
 * parameters, the ImageView max-size fields read through reflection, and finally the screen size.
 * The class holds no state; getCachedView keeps its cache on each container view.
 */
package com.support.common.util;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.lang.reflect.Field;

public class ViewUtils {

	/**
	 * Only fields declared on ImageView itself are found; any failure, or a value outside
	 * 1..MAX_VALUE-1, gives 0.
	 */
	private static int readViewIntField(Object instance, String fieldName) {
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			// The instance must be an ImageView for this read to succeed; any other view throws
			// here and the method returns 0.
			final int fieldValue = (Integer) field.get(instance);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				return fieldValue;
			}
		} catch (Exception ignored) {
		}

		return 0;
	}

	/**
	 * <p>
	 * 缓存控件，以避免在ListView中每次都调用findViewById函数来获取控件
	 * </p>
	 * 替代：
	 * <pre>
	 * <code>
	 *  view.findViewById(R.id.xxx):
	 * </code>
	 * </pre>
	 * 可代用
	 * <pre>
	 * <code>
	 *  ViewUtils.getCachedView(view, R.id.xxx):
	 * </code>
	 * </pre>
	 * @param containerView ListView的convertView
	 * @param id 控件ID
	 * @return 控件对象实例
	 */
	@SuppressWarnings("unchecked")
	public static <E extends View> E getCachedView(View containerView, int id) {
		// The cache uses the container's tag; if the tag already holds something other than a
		// SparseArray, this cast throws ClassCastException.
		SparseArray<View> viewHolder = (SparseArray<View>) containerView
				.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			containerView.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// A null result from the lookup is stored but still misses on the next call, so an absent
		// ID is searched again each time.
		if (childView == null) {
			childView = containerView.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (E) childView;
	}

	/**
	 * 获取控件的宽高
	 * @param view 控件
	 * @return 控件的宽高信息
	 */
	public static SizeInfo getViewSize(View view) {
		final SizeInfo iv = new SizeInfo();
		// The layout parameters must be non-null; a view that has never had parameters set fails
		// here.
		final LayoutParams lp = view.getLayoutParams();
		final int width;
		final int height;

		// WRAP_CONTENT ignores the current width and goes straight to the fallbacks.
		if (lp.width == LayoutParams.WRAP_CONTENT) {
			width = 0;
		} else {
			width = view.getWidth();
		}

		if (width > 0) {
			iv.width = width;
		} else {
			// Positive only for a fixed pixel size, because MATCH_PARENT and WRAP_CONTENT are
			// negative constants. For example, an unlaid-out MATCH_PARENT view has width 0 and
			// lp.width -1, so the max-width field is tried next.
			final int measuredWidth = lp.width;
			if (measuredWidth > 0) {
				iv.width = measuredWidth;
			} else {
				final int fieldValue = readViewIntField(view, "mMaxWidth");
				if (fieldValue > 0) {
					iv.width = fieldValue;
				} else {
					// Last resort when readViewIntField gives 0, including the case where the max
					// width is Integer.MAX_VALUE.
					iv.width = ResourceUtils.getDisplayMetrics().widthPixels;
				}
			}
		}

		if (lp.height == LayoutParams.WRAP_CONTENT) {
			height = 0;
		} else {
			height = view.getHeight();
		}

		if (height > 0) {
			iv.height = height;
		} else {
			final int measuredHeight = lp.height;
			if (measuredHeight > 0) {
				iv.height = measuredHeight;
			} else {
				final int fieldValue = readViewIntField(view, "mMaxHeight");
				if (fieldValue > 0) {
					iv.height = fieldValue;
				} else {
					iv.height = ResourceUtils.getDisplayMetrics().heightPixels;
				}
			}

		}
		return iv;
	}

	/**
	 * 获取AdapterView中的item，
	 * 因为ListView可能多了HeaderView
	 * @param parent AdapterView
	 * @param view 子item
	 * @param position 子item在ListView中的位置
	 * @param id 子item中的ID
	 * @return 与ListView中adapter中相匹配的item
	 */
	@SuppressWarnings("unchecked")
	public static <O> O getAdapterItem(AdapterView<?> parent, View view, int position, long id) {
		O item;
		if (parent.getAdapter() instanceof HeaderViewListAdapter) {
			int headerViewCount = 0;
			if (view.getParent() instanceof ListView) {
				headerViewCount = ((ListView) view.getParent()).getHeaderViewsCount();
			}

			// Header rows shift list positions, so the header count is subtracted: position 3 with
			// two headers reads wrapped item 1. The count is taken from the clicked view's parent
			// when that parent is a ListView, and is otherwise 0.
			item = (O) ((HeaderViewListAdapter) parent.getAdapter()).getWrappedAdapter().getItem(position - headerViewCount);
		} else {
			// Without a header wrapper, the position indexes the adapter directly.
			item = (O) parent.getAdapter().getItem(position);
		}
		return item;
	}
}
