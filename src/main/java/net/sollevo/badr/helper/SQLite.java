/*
 * Creates the one episodes table of the offline cache file when the file is first opened; when the
 * version number goes up, it drops the old table and its rows and makes the table again.
 */
package net.sollevo.badr.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the offline cache; its table keeps id, name, url as its first three columns.
 */
public class SQLite extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "badr.db";
    private static final int DATABASE_VERSION = 1;

    public SQLite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the INTEGER PRIMARY KEY, so two rows can never share an id.
        db.execSQL("CREATE TABLE episodes (id INTEGER PRIMARY KEY, name TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cached rows are not carried over, so after an upgrade the cache is empty.
        db.execSQL("DROP TABLE IF EXISTS episodes");
        onCreate(db);
    }
}
