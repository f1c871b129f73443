/*
 * Static logging gated by a level. Method groups a through f send to Log.v, d, i, w, e and wtf,
 * and each group compares the stored threshold g with its matching constant. Each group has a
 * plain, a throwable and a format variant.
 */
package in.srain.cube.a;

import android.util.Log;

/**
 * Wrapper around android.util.Log that drops messages below the configured level.
 */
public class a_2 {

    /**
     * The levels rise from a (0) to f (5). g starts at a, so by default every call is logged.
     */
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int f = 5;

    private static int g = a;

    /**
     * Any int is accepted. A value above 5 silences every method, and a negative value acts like
     * 0.
     */
    public static void a(int level){
        a_2.g = level;
    }

    public static void a(String tag, String msg) {

        // Drops the call only when the threshold is above this level. For example, g = b (1) drops
        // the a calls, while the b calls still log because 1 > 1 is false.
        if(g > a) {
            return;
        }

        Log.v(tag, msg);
    }

    public static void a(String tag, String msg, Throwable throwable) {

        if(g > a) {
            return;
        }

        Log.v(tag, msg, throwable);
    }

    public static void a(String tag, String format, Object... args) {

        if(g > a) {
            return;
        }

        // Formatting runs only when at least one argument is given, so a message containing '%'
        // with no arguments is logged as written instead of throwing.
        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.v(tag, format);
    }

    /**
     * The b group logs at debug level and passes when g is 0 or 1.
     */
    public static void b(String tag, String msg) {

        if(g > b) {
            return;
        }

        Log.d(tag, msg);
    }

    public static void b(String tag, String msg, Throwable throwable) {

        if(g > b) {
            return;
        }

        Log.d(tag, msg, throwable);

    }

    public static void b(String tag, String format, Object... args) {

        if(g > b) {
            return;
        }

        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.d(tag, format);
    }

    /**
     * The c group logs at info level and passes when g is 2 or less.
     */
    public static void c(String tag, String msg) {

        if(g > c) {
            return;
        }

        Log.i(tag, msg);
    }

    public static void c(String tag, String msg, Throwable throwable) {

        if(g > c) {
            return;
        }

        Log.i(tag, msg, throwable);

    }

    public static void c(String tag, String format, Object... args) {

        if(g > c) {
            return;
        }

        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.i(tag, format);
    }

    /**
     * The d group logs at warn level and passes when g is 3 or less.
     */
    public static void d(String tag, String msg) {

        if(g > d) {
            return;
        }

        Log.w(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {

        if(g > d) {
            return;
        }

        Log.w(tag, msg, throwable);

    }

    public static void d(String tag, String format, Object... args) {

        if(g > d) {
            return;
        }

        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.w(tag, format);
    }

    /**
     * The e group logs at error level and passes when g is 4 or less.
     */
    public static void e(String tag, String msg) {

        if(g > e) {
            return;
        }

        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {

        if(g > e) {
            return;
        }

        Log.e(tag, msg, throwable);

    }

    public static void e(String tag, String format, Object... args) {

        if(g > e) {
            return;
        }

        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.e(tag, format);
    }

    /**
     * The f group goes to Log.wtf. It passes for every g up to 5, so only a threshold of 6 or more
     * silences it.
     */
    public static void f(String tag, String msg) {

        if(g > f) {
            return;
        }

        Log.wtf(tag, msg);
    }

    public static void f(String tag, String msg, Throwable throwable) {

        if(g > f) {
            return;
        }

        Log.wtf(tag, msg, throwable);

    }

    public static void f(String tag, String format, Object... args) {

        if(g > f) {
            return;
        }

        if(args.length > 0) {
            format = String.format(format, args);
        }

        Log.wtf(tag, format);
    }

}
