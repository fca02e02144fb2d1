/*
 * Shows a searchable list of videos that fills in asynchronously. setViews starts parsing with
 * this fragment as the listener, and the list has no adapter until onVideosParsed delivers the
 * results. Searching and tapping then work like the other list screens; a tap opens a
 * VideoPreviewFragment for the chosen video.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.VideosAdapter;
import com.app.minecraftmods.interfaces.VideoParserListener;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.presenters.VideosPresenter;

import java.util.ArrayList;

public class VideosFragment extends BaseFragment implements VideoParserListener {

    @Bind(R.id.listViewItems)
    ListView lv_videos;

    VideosPresenter mPresenter;
    VideosAdapter adapter;

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_videos;
    }

    @Override
    public String setPageTitle() {
        return getString(R.string.videos_tab);
    }

    @Override
    public boolean setBackVisibility() {
        return false;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return false;
    }

    @Override
    public void setViews(View view, Bundle si) {
        // The fragment passes itself as the listener before parsing starts, so the callback has
        // somewhere to go.
        mPresenter = new VideosPresenter(getActivity(), this);
        // Results come back through onVideosParsed, and until then lv_videos has no adapter.
        mPresenter.parseVideos();
        setSearchListener(view);
    }

    @Override
    public void onSearch(String query) {
        showVideos(mPresenter.getSearchItems(query));
    }

    @Override
    public void onVideosParsed(ArrayList<Video> videos) {
        // Replaces whatever the list was showing, including any search results shown before
        // parsing finished.
        showVideos(videos);
    }

    private void showVideos(ArrayList<Video> videos) {
        adapter = new VideosAdapter(videos, getActivity());
        lv_videos.setAdapter(adapter);
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        // Reads from the current adapter, so a tap on a filtered row opens the video in that row.
        startFragment(VideoPreviewFragment.newInstance((Video) adapter.getItem(position)));
    }
}
