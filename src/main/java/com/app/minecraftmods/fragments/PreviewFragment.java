/*
 * Shows one map item: a pager of its pictures, its text, a download button and an add-to-favorites
 * control. newInstance stores the item as a serializable argument and onCreate reads it back. The
 * page title comes from the item, and setViews builds the presenter and adapter, sizes the pager
 * frame from screenWidth, and hides the favorite button when the presenter reports the item as
 * already saved. Download and favorite clicks hand the item, or its link, to the presenter.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.MapPagerAdapter;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.presenters.PreviewPresenter;

public class PreviewFragment extends BaseFragment {


    /**
     * The one key used both to store the item in newInstance and to read it in onCreate.
     */
    private static final String MAP_KEY = "map";

    MapPagerAdapter adapter;

    MapItem mapItem;
    PreviewPresenter mPresenter;

    @Bind(R.id.buttonDownload)
    ImageButton bt_down;
    @Bind(R.id.textViewPreviewText)
    TextView tv_text;
    @Bind(R.id.map_pager)
    ViewPager viewPager;
    @Bind(R.id.frameLayoutMapPager)
    FrameLayout fl_pager;

    int padding;
    int view_padding;

    /**
     * Same divisors as the help pager: for a 720 px screenWidth the frame is 500 px and the pager
     * 300 px tall.
     */
    float frameRatio = 1.44f;
    float pagerRatio = 2.4f;

    public PreviewFragment() {
    }

    public static PreviewFragment newInstance(MapItem item) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        // Fragment arguments are kept by the framework when the fragment is recreated, so onCreate
        // can read the item back after a restore.
        args.putSerializable(MAP_KEY, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapItem stays null until this runs, and setPageTitle and setViews both dereference it.
        mapItem = (MapItem) getArguments().getSerializable(MAP_KEY);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_preview;
    }

    @Override
    public String setPageTitle() {
        return mapItem.getTitle();
    }

    @Override
    public boolean setBackVisibility() {
        return true;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return true;
    }

    @Override
    public void setViews(View view, Bundle savedInstanceState) {
        mPresenter = new PreviewPresenter(getActivity());

        adapter = new MapPagerAdapter(mapItem.getImages(), getActivity());

        fl_pager.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenWidth / frameRatio)
                )
        );
        // The pager sits inside the FrameLayout, so it takes FrameLayout params and is centred in
        // the frame.
        viewPager.setLayoutParams(
                new FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenWidth / pagerRatio),
                        Gravity.CENTER
                )
        );

        view_padding = (int) getResources().getDimension(R.dimen.padding_huge);
        padding = (int) getResources().getDimension(R.dimen.padding_large);

        configureAdapter();
        // The caption is fixed for the item; unlike the help screen, it does not follow the
        // selected page.
        tv_text.setText(mapItem.getText());

        // Checked each time the views are set up, so a rebuilt view also hides the button for an
        // item saved earlier.
        if (mPresenter.isItemFavorite(mapItem)) {
            hideFavoriteButton();
        }
    }

    private void configureAdapter() {
        viewPager.setAdapter(adapter);
        viewPager.setPadding(view_padding, 0, view_padding, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(padding);
    }

    @OnClick(R.id.imageViewMapPreviewNext)
    void onNextClick() {
        // For an item with a single image, count - 1 is 0, so neither arrow moves the pager.
        if (viewPager.getCurrentItem() < adapter.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @OnClick(R.id.imageViewMapPreviewPrev)
    void onPrevClick() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.buttonDownload)
    void onDownloadClick() {
        mPresenter.downloadMap(mapItem.getLink());
    }

    @OnClick(R.id.imageViewAddFavorites)
    void onAddFavClick() {
        // The button is hidden right after saving, so this screen offers no second add for the
        // same item.
        mPresenter.addToFavorites(mapItem);
        hideFavoriteButton();
    }

}
