package net.sollevo.badr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.sollevo.badr.model.Episode;

/**
 * Opens the player on the url of the Episode in the extra "episode".
 */
public class ShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Episode episode = (Episode) getIntent().getSerializableExtra("episode");
        Intent intent = new Intent(this, VideoViewActivity.class);
        intent.putExtra("url", episode.getUrl());
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from the player returns to the
        // list.
        finish();
    }
}
