/*
 * Stand-in for the Firebase Realtime Database client, which isn't served here: reads the JSON file
 * named by the system property firebase.database and, on the main looper as the real client does,
 * hands its root to the listener, or tells it why the file couldn't be read, unless the listener was
 * removed before then.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ValueEventListener> LISTENERS =
            Collections.synchronizedSet(new HashSet<ValueEventListener>());

    /**
     * This stub delivers once per add and never sees later edits to the file, unlike the real
     * client, which calls again on every change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.add(listener);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String path = System.getProperty("firebase.database");
        String details;
        try {
            if (path == null) {
                throw new IOException("no database: set the system property firebase.database to a JSON file");
            }
            Object root = new JSONTokener(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).nextValue();
            if (!(root instanceof JSONObject || root instanceof JSONArray)) {
                throw new JSONException("not a JSON object or array");
            }
            final DataSnapshot snapshot = new DataSnapshot(null, root);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENERS.contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            });
            return listener;
        } catch (IOException e) {
            details = "can't read the database " + path + ": " + e;
        } catch (JSONException e) {
            details = "the database " + path + " isn't JSON: " + e.getMessage();
        }
        final DatabaseError error = new DatabaseError(details);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (LISTENERS.contains(listener)) {
                    listener.onCancelled(error);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }
}
