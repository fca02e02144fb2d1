package com.app.minecraftmods.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.VideosAdapter;
import com.app.minecraftmods.interfaces.VideoParserListener;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.presenters.VideosPresenter;

import java.util.ArrayList;

public class VideosFragment extends BaseFragment implements VideoParserListener {

    @Bind(R.id.editTextSearch)
    EditText et_search;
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
        mPresenter = new VideosPresenter(getActivity(), this);
        mPresenter.parseVideos();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showVideos(mPresenter.getSearchItems(s.toString()));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideSearchKeyboard(et_search);
                return true;
            }
        });
    }

    @Override
    public void onVideosParsed(ArrayList<Video> videos) {
        showVideos(videos);
    }

    private void showVideos(ArrayList<Video> videos) {
        adapter = new VideosAdapter(videos, getActivity());
        lv_videos.setAdapter(adapter);
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        startFragment(VideoPreviewFragment.newInstance((Video) adapter.getItem(position)));
    }

    private void startFragment(Fragment fragment) {
        getActivity().getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.frameLayoutContainer, fragment).addToBackStack(null).commit();
    }
}
