/*
 * Stand-in for the Firebase Realtime Database client, which isn't served here: the database is a
 * JSON file, as the Firebase console exports it, named by the system property firebase.database.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
