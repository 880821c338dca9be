package net.sollevo.badr.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.sollevo.badr.R;
import net.sollevo.badr.helper.Util;

/**
 * The launcher: shows the episode list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FirstTabFragment reads the offline cache as soon as its view is made.
        Util.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
