/*
 * Shows two kinds of rows from one Episode list. Entries of type 0 are episode rows with a name
 * and an image loaded by Picasso. Entries of type 1 are ad rows, whose CardView receives a new
 * NativeExpressAdView that copies its size and ad unit id from the template view passed in.
 * getItemViewType maps an entry's type to a view type, onCreateViewHolder picks the layout for it,
 * and onBindViewHolder fills the row. The list is kept by reference, so changes the caller makes
 * to it, followed by notifyDataSetChanged, are shown; notify replaces the list's contents.
 */
package net.sollevo.badr.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.sollevo.badr.R;
import net.sollevo.badr.model.Episode;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Episode> episodeList = new ArrayList<>();
    private NativeExpressAdView adView;

    public EpisodeAdapter(Context context, List<Episode> episodeList, NativeExpressAdView adView) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Stores the caller's list object itself, which replaces the empty list from the field
        // initializer.
        this.episodeList = episodeList;
        this.adView = adView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("im in onCreateViewHolder and view type equal " + viewType);
        ViewHolder viewHolder;
        // getItemViewType returns only 0 or 1, so the default branch is not reached through this
        // adapter.
        switch (viewType) {
            case 0:
                viewHolder = new ViewHolder(inflater.inflate(R.layout.content_episode, parent, false));
                break;
            case 1:
                viewHolder = new ViewHolder(inflater.inflate(R.layout.episode_content_ad, parent, false));
                break;
            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        System.out.println("im here" + getItemViewType(position));
        switch (getItemViewType(position)) {
            case 0:
                Episode episode = episodeList.get(position);
                System.out.println(episode);
                holder.textView.setText(episode.getName());
                // The default thumbnail is shown until Picasso has loaded episode.getImage().
                Picasso.with(context).load(episode.getImage()).placeholder(R.drawable.default_thumbnail).into(holder.imageView);
                break;
            case 1:
                if (holder.cardView == null) {
                    System.out.println("tell me onBindViewHolder");
                    break;
                }
                if (adView == null) {
                    System.out.println("tell me onBindViewHolder adView null");
                    break;
                }
                // RecyclerView reuses holders only for the same view type, so a reused ad row
                // already holds its ad view; this check keeps a second one from being added.
                if (holder.cardView.getChildCount() > 0) {
                    break; // this row already shows its own ad
                }
                // Each ad row gets its own view, because one view can have only one parent.
                NativeExpressAdView rowAdView = new NativeExpressAdView(context);
                rowAdView.setAdSize(adView.getAdSize());
                rowAdView.setAdUnitId(adView.getAdUnitId());
                loadNativeExpressAd(rowAdView);
                holder.cardView.addView(rowAdView);
                break;
        }
    }

    public void notify(List<Episode> data) {
        if (episodeList != null) {
            // Clears and refills the existing list in place, so any other code holding that list
            // object sees the new contents too.
            episodeList.clear();
            episodeList.addAll(data);
        } else {
            episodeList = data;
        }
        notifyDataSetChanged();
    }

    private void loadNativeExpressAd(NativeExpressAdView nativeExpressAdView) {
        // onAdLoaded only calls the superclass, and a failed load is only logged with its error
        // code, without a retry.
        nativeExpressAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("EpisodeAdapter", "The previous Native Express ad failed to load. " +
                        "Attempting to load the next Native Express ad in the items list." + errorCode);
            }
        });
        // Load the Native Express ad.
        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public int getItemViewType(int position) {
        Episode episode = episodeList.get(position);
        // Any type other than 1 is drawn as an episode row.
        return episode.getType() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CircleImageView imageView;
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.text);
            // The root of both row layouts is cast to CardView, so cardView is the whole row, and
            // a different root view type would throw a ClassCastException here.
            cardView = (CardView) itemView;
        }
    }
}
