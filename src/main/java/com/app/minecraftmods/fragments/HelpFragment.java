/*
 * Shows a help screen as a swipeable image pager with a caption under it. setViews creates the
 * presenter and asks it for usage data, passing the fragment as the listener. When onUsageParsed
 * fires, the fragment stores the data back in the presenter, builds the pager adapter from its
 * images, sizes the frame and pager from the inherited screenWidth, and shows the caption for page
 * 0. After that, arrow clicks and swipes change the page, and a page-change listener updates the
 * caption by asking the presenter for the text at the selected position.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.MapPagerAdapter;
import com.app.minecraftmods.interfaces.HelpParserListener;
import com.app.minecraftmods.models.Usage;
import com.app.minecraftmods.presenters.HelpPresenter;

public class HelpFragment extends BaseFragment implements HelpParserListener {
    @Bind(R.id.frameLayoutHelpPager)
    FrameLayout fl_pager;
    @Bind(R.id.help_pager)
    ViewPager pager;
    @Bind(R.id.textViewHelp)
    TextView tv_text;

    /**
     * Created only in onUsageParsed; the next-arrow handler reads its page count.
     */
    MapPagerAdapter adapter;

    int padding;
    int view_padding;

    HelpPresenter mPresenter;

    /**
     * Height divisors: the frame is screenWidth/1.44 tall and the pager inside it screenWidth/2.4,
     * so a 1080 px width gives a 750 px frame around a 450 px pager.
     */
    float frameRatio = 1.44f;
    float pagerRatio = 2.4f;

    public HelpFragment() {}

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help;
    }

    @Override
    public String setPageTitle() {
        return getString(R.string.help_title);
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
    public void setViews(View view, Bundle savedInstanceState) {
        mPresenter = new HelpPresenter(getActivity());
        mPresenter.getUsage(this);
    }

    @Override
    public void onUsageParsed(Usage usage) {
        // Stored before any caption lookup, since getTextFromPosition is called from this data
        // just below.
        mPresenter.setUsage(usage);

        adapter = new MapPagerAdapter(usage.getImages(), getActivity());

        fl_pager.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenWidth / frameRatio)
            )
        );
        // The pager sits inside the FrameLayout, so it takes FrameLayout params and is centred
        // vertically in the taller frame.
        pager.setLayoutParams(
                new FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (screenWidth / pagerRatio),
                        Gravity.CENTER
                )
        );

        // getDimension returns pixels as a float; the int cast drops the fraction.
        view_padding = (int) getResources().getDimension(R.dimen.padding_huge);
        padding = (int) getResources().getDimension(R.dimen.padding_large);

        configureAdapter();

        // Page 0's caption is set by hand because the change listener is registered afterwards and
        // reports only later selections.
        tv_text.setText(mPresenter.getTextFromPosition(0));
        setListener();
    }

    @OnClick(R.id.imageViewHelpPrev)
    void onPrevClick() {
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.imageViewHelpNext)
    void onNextClick() {
        // With 3 images the last index is 2, so on page 2 the test 2 < 2 fails and the pager stays
        // put.
        if (pager.getCurrentItem() < adapter.getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private void configureAdapter() {
        pager.setAdapter(adapter);
        // Side padding with clipping turned off lets the neighbouring pages show at the edges, and
        // the page margin keeps them apart.
        pager.setPadding(view_padding, 0, view_padding, 0);
        pager.setClipToPadding(false);
        pager.setPageMargin(padding);
    }

    private void setListener() {
        // Only onPageSelected does work; the two scroll callbacks are left empty.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_text.setText(mPresenter.getTextFromPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
