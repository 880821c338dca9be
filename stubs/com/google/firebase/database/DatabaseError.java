/*
 * Stand-in for the Firebase Realtime Database client, which isn't served here: tells why the JSON
 * file named by the system property firebase.database couldn't be read.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String details;

    DatabaseError(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
