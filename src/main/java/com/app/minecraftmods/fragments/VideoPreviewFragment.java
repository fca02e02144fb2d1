/*
 * Plays a video item inside a web view. newInstance saves the video as an argument and onCreate
 * restores it. setViews then sizes the preview frame with margins, hides the favorite button if
 * the item is saved, configures the web view, and loads an HTML page holding an iframe when the
 * video has a link. A web view client hides the background image and progress bar once the page
 * finishes, and destroying the view loads a blank page into the web view.
 */
package com.app.minecraftmods.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.presenters.VideoPreviewPresenter;

public class VideoPreviewFragment extends BaseFragment {

    /**
     * The one key used both to store the video in newInstance and to read it in onCreate.
     */
    private static final String VIDEO_EXTRA = "video";

    Video video;
    @Bind(R.id.webViewVideo)
    WebView wv_video;
    @Bind(R.id.frameLayoutVideoPreview)
    FrameLayout fl_preview;
    @Bind(R.id.progressBarVideoPreview)
    ProgressBar pb_loading;
    @Bind(R.id.imageViewVideoPreviewBg)
    ImageView iv_pw_bg;
    VideoPreviewPresenter mPresenter;

    private int padding;
    /**
     * For a 1080 px screenWidth the frame is 750 px tall, spanning the width minus the padding
     * margin on each side.
     */
    private float imgRatio = 1.44f;

    public VideoPreviewFragment() {
    }

    public static VideoPreviewFragment newInstance(Video video) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIDEO_EXTRA, video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = (Video) getArguments().getSerializable(VIDEO_EXTRA);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_video_preview;
    }

    @Override
    public String setPageTitle() {
        return video.getTitle();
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
        mPresenter = new VideoPreviewPresenter(getActivity());

        // Read in pixels and applied below as the margin on all four sides of the frame.
        padding = (int) getActivity().getResources().getDimension(R.dimen.padding_large);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth / imgRatio));
        params.setMargins(padding, padding, padding, padding);

        fl_preview.setLayoutParams(params);

        if (mPresenter.isItemFavorite(video)) {
            hideFavoriteButton();
        }

        // JavaScript is turned on so scripts in the embedded player page can run in the web view.
        wv_video.getSettings().setJavaScriptEnabled(true);
        wv_video.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_video.setWebChromeClient(new WebChromeClient());
        wv_video.setVerticalScrollBarEnabled(false);
        wv_video.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE hides both views but keeps their layout space, so the frame does not
                // shift when loading ends.
                iv_pw_bg.setVisibility(View.INVISIBLE);
                pb_loading.setVisibility(View.INVISIBLE);
            }
        });


        // With no link nothing is loaded, so onPageFinished never fires and the background image
        // is made visible here instead.
        if (video.getLink() != null) {
            String html = getHTML(video.getLink());
            // loadDataWithBaseURL renders the given HTML string directly instead of fetching a
            // page.
            wv_video.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        } else {
            iv_pw_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * htmlEncode escapes the link before it goes into the src attribute, so a quote cannot end the
     * attribute early: a"b becomes a&quot;b. The query ?fs=0 is then appended. The width above
     * 100% and the negative margin let the iframe spill past the web view's edges.
     */
    public String getHTML(String url) {
        return "<iframe class=\"youtube-player\" "
            + "style=\"border: 0; width: 104.5%; height: 99%;"
            + "padding:0px; margin:-7px\" id=\"ytplayer\" type=\"text/html\" src=\""
            + TextUtils.htmlEncode(url)
            + "?fs="
            + "0\" frameborder=\"0\" allowfullscreen autobuffer controls "
            + "onclick=\"this.play()\">\n</iframe>\n";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading about:blank replaces the player page, so the embedded video stops once the view
        // is gone.
        clearWebView();
    }

    @OnClick(R.id.imageViewAddFavorites)
    void onAddFavClick() {
        // The button is hidden right after saving, so this screen offers no second add for the
        // same video.
        mPresenter.addToFavorite(video);
        hideFavoriteButton();
    }

    private void clearWebView() {
        wv_video.loadUrl("about:blank");
    }
}
