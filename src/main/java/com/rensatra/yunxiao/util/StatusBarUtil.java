/*
 * Tints or darkens the Android status bar for an activity, with separate paths for plain layouts
 * and DrawerLayout screens. Some methods colour the bar through the window on API 21 and above; on
 * API 19 and 20 they make the bar translucent, insert a view of status-bar height and pad the
 * content below it; below 19 every public method does nothing. Colour variants darken the colour
 * with blendColorWithAlpha, while alpha variants stack a semi-transparent black view from
 * createAlphaStatusBarView over the content frame through addStatusBarView. The layout changes
 * read child views by index, so the activity's layout and the DrawerLayout's children must be in
 * place before a call.
 */
package com.rensatra.yunxiao.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * The lint annotations quiet API-level warnings; newer calls are guarded by SDK_INT checks inside
 * each method.
 */
@SuppressLint("NewApi")
@TargetApi(14)
public class StatusBarUtil {

    /**
     * Alpha on the 0 to 255 scale used by the default variants; 112 keeps 143 of 255 of each
     * colour channel, about 56%.
     */
    public static final int DEFAULT_ALPHA = 112;

    /**
     * 通过在color的基础上加alpha的黑色 产生新的颜色
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        // Fraction of each channel kept: alpha 0 keeps the colour, 255 turns it black. With 112 a
        // channel of 255 becomes 255 × 0.561 + 0.5 = 143.5, truncated to 143.
        float alp = 1 - alpha / 255f;
        int red = (color >> 16) & 0xff;
        int green = (color >> 8) & 0xff;
        int blue = color & 0xff;
        red = (int) (red * alp + 0.5);
        green = (int) (green * alp + 0.5);
        blue = (int) (blue * alp + 0.5);
        // The input colour's own alpha is dropped, so the result is always fully opaque.
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    private static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Height in pixels of the status_bar_height dimension, found by name in the android
        // package.
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 默认半透明
     *
     * @param activity the activity need set.
     */
    public static void setStatusBarDefault(Activity activity) {
        setStatusBarAlpha(activity, DEFAULT_ALPHA);
    }

    /**
     * 状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        setStatusBarColorWithAlpha(activity, color, DEFAULT_ALPHA);
    }

    /**
     * On API 21 and above FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added and FLAG_TRANSLUCENT_STATUS
     * cleared, because the window only paints its own bar colour under those flags; the colour set
     * is the darkened blend.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = activity.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(blendColorWithAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and 20 the window cannot colour the bar, so a blended strip is added to
            // the decor view under the translucent bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createBlendedStatusBarView(activity, color, alpha);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            // Without this the content would start at the top of the window, under the bar and the
            // strip.
            applyContentPadding(activity);
        }
    }

    /**
     * Same as setDrawerStatusBarAlpha with DEFAULT_ALPHA: a transparent bar darkened by a black
     * overlay at alpha 112.
     */
    public static void setDrawerStatusBarDefault(Activity activity, DrawerLayout drawer) {
        setDrawerStatusBarAlpha(activity, drawer, DEFAULT_ALPHA);
    }

    /**
     * 设置透明状态栏
     *
     * @param activity
     * @param drawer
     * @param color
     */
    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawer, int color) {
        setDrawerStatusBarColorWithAlpha(activity, drawer, color, DEFAULT_ALPHA);
    }

    /**
     * Expects the DrawerLayout's child 0 to be the content ViewGroup and child 1 the drawer
     * ViewGroup; other child types fail the casts. The colour is shown unblended in an inserted
     * strip, and the alpha is applied afterwards as a black overlay in the activity's content
     * frame, so the two together give the darkened look. On API 21 and above the window's own bar
     * colour is set to 0, fully transparent, so the strip shows through.
     */
    @SuppressLint("NewApi")
    @TargetApi(14)
    public static void setDrawerStatusBarColorWithAlpha(Activity activity, DrawerLayout drawerLayout, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window w = activity.getWindow();
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.setStatusBarColor(0);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            View statusBarView = createStatusBarView(activity, color);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            // Index 0 puts the coloured strip before the existing content children.
            contentLayout.addView(statusBarView, 0);
            // A LinearLayout already stacks the strip above the next child; other layouts would
            // draw the former first child, now at index 1, over the strip, so that child is pushed
            // down by the bar height.
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            ViewGroup drawer = (ViewGroup) drawerLayout.getChildAt(1);
            //Drawer需要设置fitsSystemWindows 为false 去除sdk留下的空白
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            drawer.setFitsSystemWindows(false);
            // 设置透明度
            addStatusBarView(activity, alpha);
        }
    }
    /**
     * 添加半透明矩形条
     *
     * @param activity     需要设置的activity
     * @param color     状态栏颜色值
     * @param alpha 透明值
     */

    private static View createBlendedStatusBarView(Activity activity, int color, int alpha) {
        // Same strip as createStatusBarView but filled with the darkened colour from
        // blendColorWithAlpha, used on the API 19 and 20 path of setStatusBarColorWithAlpha.
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColorWithAlpha(color, alpha));
        return statusBarView;
    }

    /**
     * Set the status bar to be transparent
     *
     * @param activity the activity need set.
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            addTranslucentFlags(activity);
            // Pads the content below the bar that has just been made see-through.
            applyContentPadding(activity);
        }
    }

    /**
     * 设置状态栏颜色（不叠加透明度）
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarOpaqueColor(Activity activity, int color) {
        // Alpha 0 gives blendColorWithAlpha a factor of 1.0, so a channel of 200 stays 200 × 1 +
        // 0.5, truncated to 200: the colour shows as given, made opaque.
        setStatusBarColorWithAlpha(activity, color, 0);
    }

    /**
     * Drawer counterpart of setStatusBarTransparent: no strip or overlay is added, only the window
     * flags and the fitsSystemWindows settings that keep the system from insetting the drawer and
     * content.
     */
    @SuppressLint("NewApi")
    public static void setDrawerStatusBarTransparent(Activity activity, DrawerLayout drawerLayout) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window w = activity.getWindow();
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.setStatusBarColor(0);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            // Pads the content's second child by the bar height unless the content is a
            // LinearLayout or has fewer than two children.
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            ViewGroup drawer = (ViewGroup) drawerLayout.getChildAt(1);
            //Drawer需要设置fitsSystemWindows 为false 去除sdk留下的空白
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            drawer.setFitsSystemWindows(false);
        }

    }

    /**
     * 为DrawerLayout设置透明状态栏
     *
     * @param activity
     * @param drawerLayout
     * @param color
     */
    public static void setDrawerStatusBarOpaqueColor(Activity activity, DrawerLayout drawerLayout, int color) {
        // Alpha 0 makes the overlay from addStatusBarView fully transparent, so only the plain
        // colour strip is seen.
        setDrawerStatusBarColorWithAlpha(activity, drawerLayout, color, 0);
    }

    /**
     * 设置状态栏为覆盖模式的透明图
     *
     * @param activity
     */
    public static void setStatusBarOverlay(Activity activity) {
        // Only FLAG_TRANSLUCENT_STATUS is set, on every API from 19, so the bar colour and
        // navigation flag are never touched here.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            applyContentPadding(activity);
        }

    }

    /**
     * 设置普通覆盖效果
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarOverlayColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The strip keeps the exact colour and is added as the decor view's last child, under
            // the translucent bar.
            View statusBarView = createStatusBarView(activity, color);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            applyContentPadding(activity);
        }
    }

    /**
     * 为DrawerLayout 设置覆盖效果
     *
     * @param activity
     * @param drawerLayout
     */
    @SuppressLint("NewApi")
    @TargetApi(14)
    public static void setDrawerStatusBarOverlay(Activity activity, DrawerLayout drawerLayout) {
        // The content keeps fitsSystemWindows true so the system pads it below the bar, while the
        // drawer and the DrawerLayout turn it off so the drawer is not inset.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            contentLayout.setFitsSystemWindows(true);
            contentLayout.setClipToPadding(true);
            ViewGroup drawer = (ViewGroup) drawerLayout.getChildAt(1);
            drawer.setFitsSystemWindows(false);
            drawerLayout.setFitsSystemWindows(false);
        }
    }

    /**
     * 为侧滑菜单栏设置覆盖效果
     *
     * @param activity
     * @param drawerLayout
     * @param color
     */
    @SuppressLint("NewApi")
    @TargetApi(14)
    public static void setDrawerStatusBarOverlayColor(Activity activity, DrawerLayout drawerLayout, int color) {
        // Like setDrawerStatusBarColorWithAlpha but with no API 21 branch and no black overlay, so
        // the strip keeps the exact colour given.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, color);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            contentLayout.addView(statusBarView, 0);
            if (!(contentLayout instanceof LinearLayout) && contentLayout.getChildAt(1) != null) {
                contentLayout.getChildAt(1).setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            ViewGroup drawer = (ViewGroup) drawerLayout.getChildAt(1);
            //Drawer需要设置fitsSystemWindows 为false 去除sdk留下的空白
            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
            drawer.setFitsSystemWindows(false);
        }
    }

    /**
     * Reads child 0 of the content frame, so it must run after the layout is set.
     * fitsSystemWindows makes the system add top padding for the translucent bar, and
     * clipToPadding keeps children from drawing into that padding.
     */
    private static void applyContentPadding(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup contentWrapper = (ViewGroup) content.getChildAt(0);
        contentWrapper.setFitsSystemWindows(true);
        contentWrapper.setClipToPadding(true);
    }

    /**
     * Set the status bar to a specific translucent color
     *
     * @param activity
     * @param alpha
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        // The transparent bar from setStatusBarTransparent is then darkened by the black overlay
        // that addStatusBarView places at the top of the content frame.
        if (Build.VERSION.SDK_INT >= 19) {
            // First translucent status bar.
            setStatusBarTransparent(activity);
            addStatusBarView(activity, alpha);

        }
    }

    /**
     * Set the drawer status bar to a specific translucent color
     *
     * @param activity     the activity whose window status bar is to be translucent
     * @param drawerLayout
     * @param alpha
     */
    public static void setDrawerStatusBarAlpha(Activity activity, DrawerLayout drawerLayout, int alpha) {
        // Same order as setStatusBarAlpha: first the drawer flags and fitsSystemWindows settings,
        // then the black overlay in the content frame.
        if (Build.VERSION.SDK_INT >= 19) {
            setDrawerStatusBarTransparent(activity, drawerLayout);
            addStatusBarView(activity, alpha);
        }
    }

    /**
     * Add translucent color flags
     *
     * @param activity the activity to be flagged
     */
    @TargetApi(19)
    private static void addTranslucentFlags(Activity activity) {
        // On API 21 and above the bar is made transparent by colour rather than by the translucent
        // flag, and the navigation bar is made translucent too; API 19 and 20 only get the
        // translucent status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = activity.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.setStatusBarColor(0);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Treats child 0 of the content frame as the activity's layout and any child 1 as the overlay
     * from an earlier call, so repeated calls keep one overlay; any other view at index 1 would be
     * removed instead.
     */
    private static void addStatusBarView(Activity activity, int alpha) {
        // Despite the variable name this is the android.R.id.content frame, not the window's decor
        // view.
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Remove a previously added alpha view before adding a new one.
        if (decorView.getChildCount() > 1) {
            decorView.removeViewAt(1);
        }
        decorView.addView(createAlphaStatusBarView(activity, alpha));
    }

    /**
     * Create a "dummy" View used for populating the status bar and tinting it
     *
     * @param activity the activity used to create the view
     * @return the view object created
     */
    private static View createStatusBarView(Activity activity, int color) {
        // Create a view to fill the status bar
        View mStatusBarTintView = new View(activity);
        // Full width and exactly the status-bar height, so the strip covers only the bar area when
        // it sits at the top.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setBackgroundColor(color);
        return mStatusBarTintView;
    }

    /**
     * Create a "dummy" View used for populating the status bar and tinting it
     *
     * @param activity the activity used to create the view
     * @param alpha   the alpha used to knock out the color of the status bar
     * @return the view object created
     */
    private static View createAlphaStatusBarView(Activity activity, int alpha) {
        // Create a view to fill the status bar
        View mAlphaStatusBarTintView = new View(activity);
        // Same size as the colour strip, but filled with black at the given alpha: 0 is invisible
        // and 255 is solid black.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        mAlphaStatusBarTintView.setLayoutParams(params);
        // Black with the given alpha
        mAlphaStatusBarTintView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        return mAlphaStatusBarTintView;
    }
}
