/*
 * Shows a list of episodes in a RecyclerView, filled first from the SQLite cache reached through
 * Util and then live from the Firebase database root. The fragment registers itself as a
 * ValueEventListener in onCreateView and removes itself in onDestroyView. Each data change
 * rebuilds the list, adds an ad placeholder entry of type 1 at every fourth child, and reverses
 * the order. It then stores the list in SQLite and refreshes the adapter. The calls in
 * onCreateView must keep their order: the ad view and components must exist before the adapter and
 * the cache load use them, and the adapter is still null during that first cache load.
 */
package net.sollevo.badr.activities.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sollevo.badr.R;
import net.sollevo.badr.activities.ShowActivity;
import net.sollevo.badr.adapter.EpisodeAdapter;
import net.sollevo.badr.helper.Util;
import net.sollevo.badr.listener.ClickListener;
import net.sollevo.badr.listener.RecyclerTouchListener;
import net.sollevo.badr.model.Episode;

public class FirstTabFragment extends Fragment implements ClickListener, ValueEventListener {

    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NativeExpressAdView adView;
    private EpisodeAdapter episodeAdapter;
    private TextView noDataTextView;
    private List<Episode> data;
    /**
     * Counts the snapshot children in the current onDataChange pass and is reset to 0 at the start
     * of each pass.
     */
    private int count;

    public FirstTabFragment() {
        // Created here so that onClick and onDataChange never see a null list, even before
        // onCreateView runs.
        data = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycler_view, container, false);
        initNativeExpressAdView();
        initialComponents();
        getSQLiteEpisodes();
        setUpRecyclerView();
        initialFirebase();
        return view;
    }

    private void initNativeExpressAdView() {
        adView = new NativeExpressAdView(getActivity());
        // Serves only as a template: EpisodeAdapter copies this 320x100 size and this ad unit id
        // into a new ad view for each ad row.
        adView.setAdSize(new AdSize(320, 100));
        adView.setAdUnitId(getActivity().getString(R.string.home_ad_native));
    }

    private void initialComponents() {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        noDataTextView = view.findViewById(R.id.no_data_found);
        // getSQLiteEpisodes, called right after this, turns the indicator off again once the cache
        // is read.
        swipeRefreshLayout.setRefreshing(true);
    }

    private void initialFirebase() {
        // The listener stays registered, so onDataChange fires once with the current value and
        // again on every change until it is removed.
        FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/")
                .addValueEventListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener object from the same location, so no callback touches views
        // that are now destroyed.
        FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/")
                .removeEventListener(this);
    }

    private void setUpRecyclerView() {
        episodeAdapter = new EpisodeAdapter(getActivity(), data, adView);
        // Configure the RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, this));
        // Set up the SwipeRefreshLayout.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // The layout calls this during touch handling, so the indicator is hidden on every
                // check; the return value is true while the list can still scroll up, so a pull
                // refreshes only at the top.
                parent.setRefreshing(false); // Disable the progress indicator
                return recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is underway.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        recyclerView.setAdapter(episodeAdapter);
    }

    @Override
    public void onClick(View view, int position) {
        // The guard skips clicks while the list is empty; position comes from
        // RecyclerTouchListener.
        if (data.size() > 0) {
            Episode episode = data.get(position);
            // Type 1 entries are ad placeholders, so clicks on them are ignored.
            if (episode.getType() == 0) {
                Intent intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("episode", episode);
                startActivity(intent);
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        }
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Successfully read data
        // Populate the RecyclerView with the data retrieved from the database.
        noDataTextView.setVisibility(View.GONE);
        data.clear();
        count = 0;
        Log.d("dataSnapshot first tab", dataSnapshot.toString());
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            count++;
            // Every fourth item is preceded by an ad placeholder
            if (count % 4 == 0) {
                Episode episode = new Episode();
                episode.setType(1);
                data.add(episode);
            }
            data.add(snapshot.getValue(Episode.class));
        }
        Collections.reverse(data);
        System.out.println(data);
        // Stop refreshing.
        swipeRefreshLayout.setRefreshing(false);
        if (data.size() > 0) {
            // The list passed to addEpisodes includes the ad placeholder entries.
            insertEpisodesToSQLite();
        } else {
            noDataTextView.setVisibility(View.VISIBLE);
        }
        // The adapter holds this same list object, so notifyDataSetChanged is enough to show the
        // rebuilt entries.
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("onCancelled", databaseError.getDetails());
        // Falls back to the cached episodes when the read is cancelled.
        getSQLiteEpisodes();
    }

    private void insertEpisodesToSQLite() {
        Util.getUtil().getSql().addEpisodes(data);
    }

    public void getSQLiteEpisodes() {
        data.clear();
        // Replaces the field with a new list; the adapter, once it exists, copies that list into
        // its own through notify.
        data = Util.getUtil().getSql().getAllEpisodes();
        // Reversed the same way as in onDataChange, so newer entries come first.
        Collections.reverse(data);
        if (episodeAdapter != null) {
            episodeAdapter.notify(data);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
