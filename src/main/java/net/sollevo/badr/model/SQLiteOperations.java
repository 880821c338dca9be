/*
 * Saves and loads episode rows in the episodes table. addEpisodes replaces the table's contents
 * with the list passed in, and getAllEpisodes turns every row back into an Episode. Each method
 * opens its own database handle and closes it before returning.
 */
package net.sollevo.badr.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.sollevo.badr.helper.SQLite;

public class SQLiteOperations {

    private SQLite sqLite;

    public SQLiteOperations(Context context) {
        sqLite = new SQLite(context);
    }

    public void addEpisodes(List<Episode> episodeList) {
        // Clearing first makes this a full replacement, so an empty list leaves the table empty.
        deleteAllEpisodes();
        SQLiteDatabase db = sqLite.getWritableDatabase();
        ContentValues values;
        for (Episode episode : episodeList) {
            // Type 1 episodes are not stored, so a list with types 0, 1 and 2 stores two rows.
            if (episode.getType() != 1) {
                values = new ContentValues();
                values.put("id", episode.getId());
                values.put("name", episode.getName());
                values.put("url", episode.getUrl());
                db.insert("episodes", null, values);
            }
        }
        Log.d("SQLiteOperations", "Insert done");
        db.close();
    }

    public List<Episode> getAllEpisodes() {
        List<Episode> episodeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM episodes";
        SQLiteDatabase db = sqLite.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Episode episode;
        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                episode = new Episode();
                // Relies on SELECT * giving id, name and url as columns 0 to 2.
                episode.setId(Integer.parseInt(cursor.getString(0)));
                episode.setName(cursor.getString(1));
                episode.setUrl(cursor.getString(2));
                episodeList.add(episode);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        if (episodeList.size() > 0) {
            Log.d("SQLiteOperations", "Get All done");
        }

        return episodeList;
    }

    private void deleteAllEpisodes() {
        SQLiteDatabase db = sqLite.getWritableDatabase();
        String deleteQuery = "delete from episodes";
        db.execSQL(deleteQuery);
        db.close();
    }
}
