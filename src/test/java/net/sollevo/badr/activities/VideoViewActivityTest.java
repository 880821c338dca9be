/*
 * Tests VideoViewActivity under Robolectric by building it with a url extra, or with none, and
 * then checking the VideoView shadow, the progress bar and the toasts. The cases are a stream that
 * plays once it is prepared, an app file that is played from a copy that is deleted on destroy, a
 * position kept across pause and recreate, and a missing url.
 */
package net.sollevo.badr.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import net.sollevo.badr.R;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    private static ActivityController<VideoViewActivity> player(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class);
        // A null url leaves the extra out entirely; this is the case that
        // withoutUrlShowsCanNotOpenAndGoesBack checks.
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
    }

    private static VideoView videoView(ActivityController<VideoViewActivity> player) {
        return player.get().findViewById(R.id.video_view);
    }

    @Test
    public void playsStreamOncePrepared() {
        ActivityController<VideoViewActivity> player = player("http://localhost/1.mp4");
        ShadowVideoView video = shadowOf(videoView(player));
        View progressBar = player.get().findViewById(R.id.progressBar);

        assertEquals("http://localhost/1.mp4", video.getVideoURIString());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertTrue(ShadowToast.showedToast(player.get().getString(R.string.warning)));

        // The shadow never prepares media itself, so the test calls the activity's prepared
        // listener directly; after that the progress bar must be hidden and the video playing.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertTrue(videoView(player).isPlaying());
    }

    @Test
    public void copiesAppFileAndDeletesTheCopyOnDestroy() throws Exception {
        // /sdcard has to exist so the copy can be written there.
        new File("/sdcard").mkdirs();
        File episode = new File(RuntimeEnvironment.getApplication().getFilesDir(), "episode.mp4");
        byte[] content = {0, 1, 2, 3, 4, 5};
        Files.write(episode.toPath(), content);

        ActivityController<VideoViewActivity> player = player(episode.getPath());
        ShadowVideoView video = shadowOf(videoView(player));
        // Polls up to 100 times, 20 ms apart (about 2 s at most), idling the main looper each
        // time, until the VideoView has a uri.
        for (int i = 0; i < 100 && video.getVideoURIString() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File copy = new File("/sdcard/temp.mp4");
        assertEquals("file:///sdcard/temp.mp4", video.getVideoURIString());
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));

        // Goes through pause and stop to destroy, as a real exit does; after destroy the copy must
        // be gone.
        player.pause().stop().destroy();
        assertFalse(copy.exists());
    }

    @Test
    public void resumesAtThePositionWhereItStopped() {
        ActivityController<VideoViewActivity> player = player("http://localhost/1.mp4");
        videoView(player).seekTo(1234);
        player.pause();
        // The seek to 0 must be undone: the position saved at pause is applied again on resume,
        // and it must also survive recreate.
        videoView(player).seekTo(0);
        player.resume();
        assertEquals(1234, videoView(player).getCurrentPosition());

        player.recreate();
        assertEquals(1234, videoView(player).getCurrentPosition());
    }

    @Test
    public void withoutUrlShowsCanNotOpenAndGoesBack() {
        ActivityController<VideoViewActivity> player = player(null);
        assertTrue(ShadowToast.showedToast(player.get().getString(R.string.cannt_open)));
        assertTrue(player.get().isFinishing());
    }
}
