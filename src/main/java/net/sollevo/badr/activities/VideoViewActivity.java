/*
 * Plays one video full-screen from the "url" intent extra, with a banner ad at once and an
 * interstitial ad offered after ten seconds. If the extra contains the app's package name, it is
 * read as a local file path and copied byte by byte to a temporary file on a NotifyingThread. This
 * activity is that thread's listener, and notifyOfThreadComplete gives the copied file's URI to
 * the VideoView on the UI thread. Any other extra is parsed and set as the video URI directly.
 * Playback starts from the prepared callback, stopPosition carries the position across pause and
 * resume, and the temporary file is deleted in onDestroy.
 */
package net.sollevo.badr.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sollevo.badr.R;
import net.sollevo.badr.helper.NotifyingThread;
import net.sollevo.badr.listener.ThreadCompleteListener;

public class VideoViewActivity extends AppCompatActivity implements ThreadCompleteListener {

    private final static String TAG = "VideoViewActivity";

    private VideoView videoview;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private File file;
    /**
     * Holds milliseconds from getCurrentPosition; it stays 0 on a fresh start, so the first
     * onResume seeks to the beginning.
     */
    private int stopPosition = 0;//To Resume the video at the stopped position

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_video_view);
        // Must run before loadVideo, because loadVideo schedules showAD, which reads
        // mInterstitialAd.
        initInterstitialAd();
        loadVideo();
        loadAd();
    }

    private void loadVideo() {
        videoview = findViewById(R.id.video_view);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        try {
            MediaController mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(videoview);
            // A missing "url" extra makes this call throw inside the try, so it goes to the catch
            // below, which shows a toast and leaves the screen.
            if (getIntent().getStringExtra("url").contains("net.sollevo.badr")) {
                // Local app files are copied to a temporary file before playback
                NotifyingThread notifyingThread = new NotifyingThread() {
                    @Override
                    public void doRun() {
                        // Assigned on the worker thread and read later by notifyOfThreadComplete
                        // and onDestroy.
                        file = new File("/sdcard/temp.mp4");
                        try (InputStream in = new FileInputStream(getIntent().getStringExtra("url"));
                             FileOutputStream out = new FileOutputStream(file)) {
                            int c;
                            // Copies one byte per read until read returns -1 at end of stream;
                            // both streams are closed by the try-with-resources.
                            while ((c = in.read()) != -1) {
                                out.write(c);
                            }
                            out.flush();
                            System.out.println("(Uri.fromFile(file))" + Uri.fromFile(file));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The listener is set before start so that the completion callback reaches this
                // activity.
                notifyingThread.setListener(this);
                notifyingThread.start();
            } else {
                // Set video URL
                Uri video = Uri.parse(getIntent().getStringExtra("url"));
                videoview.setVideoURI(video);
            }

            // Attached in both branches; in the local-file branch, no URI is set yet at this
            // point.
            videoview.setMediaController(mediacontroller);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, getString(R.string.cannt_open), Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            onBackPressed();
            e.printStackTrace();
        }

        videoview.requestFocus();
        // onPrepared fires once a URI set on the view is ready, right after setVideoURI for a
        // remote URL or after the copy finishes for a local file.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Close the progress bar and play the video
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                videoview.start();
            }
        });

        // The Handler is created on the main thread, so showAD runs there 10000 ms (10 s) after
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAD();
            }
        }, 10000);
    }

    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequestTop = new AdRequest.Builder().build();
        adView.loadAd(adRequestTop);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                // Hides the banner once a click on it has taken the user out of the app.
                adView.setVisibility(View.GONE);
            }
        });
        Toast.makeText(this, getString(R.string.warning), Toast.LENGTH_LONG).show();
    }

    private void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.video_ad_interstitial));
        AdRequest adRequestInterstitialVideo = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestInterstitialVideo);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a new interstitial as soon as the shown one is closed, so a later
                // showAD can find a loaded ad.
                AdRequest adRequestInterstitialVideoAds = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInterstitialVideoAds);
            }
        });
    }

    private void hideSystemUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showAD() {
        // If no ad has loaded by the time the ten seconds are up, this only logs, and nothing
        // retries.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public void onPause() {
        Log.d(TAG, "onPause called");
        super.onPause();
        // Reads the position before pausing so that onResume can seek back to it.
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume called");
        // onRestoreInstanceState runs before onResume, so after a recreation this seeks to the
        // restored position.
        videoview.seekTo(stopPosition);
        videoview.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("stopPosition", videoview.getCurrentPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the value that onSaveInstanceState stored under the same key.
        stopPosition = savedInstanceState.getInt("stopPosition");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // file is only non-null when the local-file branch ran, so remote playback skips the
        // delete.
        if (file != null && file.delete()) {
            Log.d(TAG, "File delete done");
        }
    }

    @Override
    public void notifyOfThreadComplete() {
        // this is not the ui thread, so ui changes must be posted to it
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting the URI starts preparation, and the prepared listener then hides the
                // progress bar and starts playback.
                videoview.setVideoURI(Uri.fromFile(file));
            }
        });
    }
}
