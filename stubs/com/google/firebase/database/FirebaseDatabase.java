/*
 * Stand-in for the Firebase Realtime Database client, which isn't served here: every reference is
 * the root of the JSON file named by the system property firebase.database.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        // The url is ignored here.
        return new DatabaseReference();
    }
}
