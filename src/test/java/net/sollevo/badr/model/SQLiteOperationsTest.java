/*
 * Tests SQLiteOperations on a fresh Robolectric database. addEpisodes must leave out type-1 ad
 * entries and replace what was stored rather than add to it, and getAllEpisodes returns the rows
 * in ascending id order.
 */
package net.sollevo.badr.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteOperationsTest {

    private static Episode episode(int id, int type) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setName("e" + id);
        episode.setUrl("http://localhost/" + id + ".mp4");
        episode.setType(type);
        return episode;
    }

    @Test
    public void addEpisodesReplacesTheTableAndLeavesAdRowsOut() {
        SQLiteOperations sql = new SQLiteOperations(RuntimeEnvironment.getApplication());
        // Every test gets a new application, so the cache starts out empty.
        assertTrue(sql.getAllEpisodes().isEmpty());

        // The ad (id 0) sits between the two episodes in the input; the stored order follows id,
        // not the input order.
        sql.addEpisodes(Arrays.asList(episode(2, 0), episode(0, 1), episode(1, 0)));
        List<Episode> stored = sql.getAllEpisodes();
        assertEquals(2, stored.size());
        assertEquals("e1", stored.get(0).getName());
        assertEquals("http://localhost/2.mp4", stored.get(1).getUrl());

        // A second call with one episode must leave only that episode, so the two stored earlier
        // are gone.
        sql.addEpisodes(Arrays.asList(episode(3, 0)));
        stored = sql.getAllEpisodes();
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).getId());
    }
}
