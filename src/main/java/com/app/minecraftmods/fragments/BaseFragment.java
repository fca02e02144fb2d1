/*
 * Base for the app's fragments: it inflates the layout that a subclass names, binds the shared
 * header and banner, and then hands control to the subclass. onViewCreated runs a fixed order:
 * bind the views, fill the shared variables and the header from the abstract queries, attach a
 * back-key listener when the back arrow is visible, call setViews, and finally request an ad.
 * startFragment replaces the shared container and pushes onto the back stack, and goBack pops it.
 * Subclasses can also call helpers for a header panel and a search field.
 */
package com.app.minecraftmods.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.models.Header;
import com.app.minecraftmods.utils.Share;
import com.app.minecraftmods.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.banner.Banner;

public abstract class BaseFragment extends Fragment {

    @Bind(R.id.imageViewShare)
    ImageView iv_share;
    @Bind(R.id.textViewTitle)
    TextView tv_title;
    @Bind(R.id.imageViewBack)
    ImageView iv_back;
    @Bind(R.id.imageViewAddFavorites)
    ImageView iv_add_favorites;
    @Bind(R.id.startAppBanner)
    Banner banner;
    /**
     * Filled in initialiseVariables before setViews runs, so subclasses can use it and screenWidth
     * inside setViews.
     */
    public Typeface minerTypeFace;
    public int screenWidth;
    LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: initialiseVariables and the back-visibility check read the bound
        // fields.
        ButterKnife.bind(this, view);
        initialiseVariables();
        // Checked after initialiseVariables has set the arrow's visibility from setBackVisibility,
        // so only fragments that show a back arrow take over the hardware back key.
        if(iv_back.getVisibility() == View.VISIBLE)
            setBackListener(view);
        setViews(view, savedInstanceState);
        // Requested last, after the subclass's views are set up; the layout must contain an
        // R.id.adView.
        initiateAds(view);
    }

    private void initialiseVariables() {
        minerTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/minercraftory-webfont.ttf");
        inflater = getActivity().getLayoutInflater();
        screenWidth = Utils.getScreenWidth(getActivity());
        tv_title.setText(setPageTitle());
        tv_title.setTypeface(minerTypeFace);
        iv_back.setVisibility(setBackVisibility() ? View.VISIBLE : View.INVISIBLE);
        if(!setFavoriteVisibility())
            hideFavoriteButton();
    }

    public void hideFavoriteButton(){
        // Shrinks the button to zero size instead of changing its visibility, so it takes no room;
        // the params assume a LinearLayout parent.
        iv_add_favorites.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    private void setBackListener(final View view) {
        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean status = false;
                // Only the ACTION_DOWN of the back key is consumed; its ACTION_UP and all other
                // keys return false and pass on.
                if( event.getAction() == KeyEvent.ACTION_DOWN ){
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        Utils.showLog("back");
                        goBack();
                        status = true;
                    } else status = false;
                } else status = false;
                return status;
            }
        });
    }

    private void initiateAds(View view) {
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Fall back to the StartApp banner when the AdMob ad fails
                banner.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Read once in initialiseVariables: true shows the back arrow and turns on the back-key
     * handler.
     */
    public abstract boolean setBackVisibility();

    public abstract boolean setFavoriteVisibility();

    /**
     * Inflated by onCreateView; it must contain every bound id plus R.id.adView.
     */
    public abstract int getLayout();

    /**
     * Called after binding and initialiseVariables, with the fragment's root view and its saved
     * state.
     */
    public abstract void setViews(View view, Bundle si);

    public abstract String setPageTitle();

    @OnClick(R.id.imageViewShare)
    void onShareClick(){
        // Shares the content of the activity's whole fragment container, not only this fragment's
        // view.
        FrameLayout frameLayout = (FrameLayout)getActivity().findViewById(R.id.frameLayoutContainer);
        Share.shareImage(getActivity(), frameLayout);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClick(){
        goBack();
    }

    public void hideSearchKeyboard(EditText editText) {
        // The keyboard is hidden only when something in the activity has focus; the window token
        // comes from that focused view.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * enter and exit animate forward navigation, and pop_enter and pop_exit animate a pop;
     * addToBackStack(null) lets goBack return to the fragment that was replaced.
     */
    void startFragment(Fragment fragment) {
        getActivity().getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.frameLayoutContainer, fragment).addToBackStack(null).commit();
    }

    /** Shows the content's header above a list of maps; tapping it lists the header's maps. */
    public void showHeader(View view, final Header header) {
        View fl_header = view.findViewById(R.id.frameLayoutHeader);
        TextView tv_header = (TextView) view.findViewById(R.id.textViewHeader);
        fl_header.setVisibility(View.VISIBLE);
        tv_header.setText(header.getTitle());
        tv_header.setTypeface(minerTypeFace);
        Picasso.with(getActivity()).load(Utils.formatePath(header.getBackground()))
                .into((ImageView) view.findViewById(R.id.imageViewHeaderBg));
        fl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an ItemsFragment with the header's title, false and 0 as its arguments.
                startFragment(ItemsFragment.newInstance(false, header.getTitle(), 0));
            }
        });
    }

    /** Calls onSearch as the search field's text changes, and hides the keyboard when the user is done. */
    public void setSearchListener(View view) {
        final EditText et_search = (EditText) view.findViewById(R.id.editTextSearch);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so onSearch receives the full current
                // text each time, which may be empty.
                onSearch(s.toString());
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideSearchKeyboard(et_search);
                // Any editor action, not only done, hides the keyboard and is consumed.
                return true;
            }
        });
    }

    /**
     * Does nothing by default; fragments that call setSearchListener override it to filter their
     * content.
     */
    public void onSearch(String query) {
    }

    public void goBack() {
        FragmentManager fm = getFragmentManager();
        // With an empty back stack nothing happens, so the bottom fragment is never popped.
        if(fm.getBackStackEntryCount() > 0){
            fm.popBackStack();
        }
    }
}
