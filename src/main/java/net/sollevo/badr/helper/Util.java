/*
 * Keeps one shared instance, created by the first init call, that owns the SQLiteOperations
 * object; getUtil and getSql read it back afterwards.
 */
package net.sollevo.badr.helper;

import android.content.Context;

import java.net.InetAddress;

import net.sollevo.badr.model.SQLiteOperations;

public class Util {
    private SQLiteOperations sql;
    private static Util util;

    private Util(Context context) {
        sql = new SQLiteOperations(context);
    }

    /**
     * Only the first call builds the instance, and later contexts are ignored.
     */
    public static void init(Context context) {
        if (util == null) {
            util = new Util(context);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static Util getUtil() {
        return util;
    }

    public SQLiteOperations getSql() {
        return sql;
    }

    // Reachability check: succeeds when the host name can be resolved
    public static boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            // A failed lookup counts as unavailable.
            return false;
        }
    }
}
