/*
 * Hosts the app's main screen: a background image, four tab images that swap the fragment in the
 * container, and interstitial ads. onCreate binds the views, builds the presenter and opens the
 * first tab, then requests storage permission or checks for updates directly. The update check
 * runs only on older APIs or after the permission is granted. Gesture taps reach onShowAd through
 * TouchListener, which loads an interstitial that shows itself as soon as it loads and falls back
 * to a StartApp ad if loading fails. Back asks for confirmation, and "yes" ends the process.
 */
package com.app.minecraftmods;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.minecraftmods.dialogs.Dialogs;
import com.app.minecraftmods.fragments.CategoryFragment;
import com.app.minecraftmods.fragments.FavoritesFragment;
import com.app.minecraftmods.fragments.HelpFragment;
import com.app.minecraftmods.fragments.ItemsFragment;
import com.app.minecraftmods.fragments.VideosFragment;
import com.app.minecraftmods.interfaces.DialogListener;
import com.app.minecraftmods.interfaces.TouchListener;
import com.app.minecraftmods.operations.GestureTap;
import com.app.minecraftmods.presenters.MainPresenter;
import com.app.minecraftmods.utils.Preferences;
import com.app.minecraftmods.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends AppCompatActivity implements DialogListener, TouchListener {

    /**
     * Tab indices compared against curTab; setCheckedView and the click guards rely on these four
     * values staying distinct.
     */
    private final int TAB_MAPS = 0;
    private final int TAB_USAGE = 1;
    private final int TAB_VIDEO = 2;
    private final int TAB_FAVORITES = 3;

    @Bind(R.id.imageViewTabMods)
    ImageView iv_maps;
    @Bind(R.id.imageViewTabUsage)
    ImageView iv_usage;
    @Bind(R.id.imageViewTabVideo)
    ImageView iv_video;
    @Bind(R.id.imageViewTabFavorites)
    ImageView iv_favorites;
    @Bind(R.id.imageViewMainBg)
    ImageView iv_bg;

    /**
     * Index of the visible tab. It is set before setCheckedView, so the highlighted icon always
     * matches the fragment being shown.
     */
    private int curTab;

    MainPresenter mPresenter;
    Dialogs dialogs;

    GestureDetector detector;
    StartAppAd startAppAd;
    InterstitialAd mInterstitialAd;

    String bgPath = "images/background.png";



    /**
     * Only one permission is requested, so onRequestPermissionsResult checks just grantResults[0].
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    final int permsRequestCode = 355;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any use of iv_* fields; they are null until bound.
        ButterKnife.bind(this);


        mPresenter = new MainPresenter(this);

        // Loads the asset background through Utils with a requested size of 720x1280.
        iv_bg.setImageBitmap(Utils.getBitmapFromAsset(this, bgPath, 720, 1280));

        startMapsFragment();

        // LOLLIPOP_MR1 is API 22, so runtime permission requests happen on API 23 and above; older
        // devices get the permission at install and go straight to the update check.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            requestPermissions(perms, permsRequestCode);
        }
        else{

            mPresenter.checkUpdates();
        }

        dialogs = new Dialogs(this, this);

        Preferences mPreferences = mPresenter.getPreferences();

        // The stored alert is shown once, and then the flag is cleared so later launches skip it.
        if(mPreferences.getBoolean("if_need_alert")){
            dialogs.showAlert(mPreferences.getString("db_message"), mPreferences.getString("db_title"));
            mPreferences.saveBoolean("if_need_alert", false);
        }

        // Stored as true on every creation of this activity.
        mPreferences.saveBoolean("is_locked", true);

        startAppAd = new StartAppAd(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));

        setAdListener();

        // GestureTap receives this activity as its TouchListener and its Context.
        detector = new GestureDetector(this, new GestureTap(this, this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the detector first; its result is ignored and the event is always
        // passed on, so child views still receive it.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setAdListener() {
        // A loaded interstitial is shown immediately; if loading fails, the StartApp ad loaded in
        // onShowAd is shown instead.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startAppAd.showAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Leaving the screen restores the App counters to their onCreate values, 0 and true.
        super.onStop();
        ((App)getApplication()).counter = 0;
        ((App)getApplication()).isTwoClicks = true;
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @OnClick(R.id.imageViewTabMods)
    void onMapsClick(){
        // Tapping the tab already shown does nothing, so its fragment is not recreated.
        if(curTab != TAB_MAPS){

            startMapsFragment();
        }
    }

    @OnClick(R.id.imageViewTabUsage)
    void onUsageClick(){
        if(curTab != TAB_USAGE){

            startUsageFragment();
        }
    }

    @OnClick(R.id.imageViewTabVideo)
    void onVideoClick(){

        if(curTab != TAB_VIDEO){

            startVideoFragment();
        }
    }

    @OnClick(R.id.imageViewTabFavorites)
    void onFavoritesClick(){
        if(curTab != TAB_FAVORITES){

            startFavoritesFragment();
        }
    }

    private void startMapsFragment(){
        curTab = TAB_MAPS;
        setCheckedView();

        // The first tab shows either a category list or, when the presenter reports no categories,
        // an items list titled with the app name.
        if(mPresenter.isCategories()) {
            startFragment(CategoryFragment.newInstance());
        }
        else{
            startFragment(ItemsFragment.newInstance(true, getString(R.string.app_name), 1));
        }
    }

    private void startUsageFragment(){
        curTab = TAB_USAGE;
        setCheckedView();
        startFragment(HelpFragment.newInstance());
    }

    private void startVideoFragment(){
        curTab = TAB_VIDEO;
        setCheckedView();
        startFragment(VideosFragment.newInstance());
    }

    private void startFavoritesFragment(){
        curTab = TAB_FAVORITES;
        setCheckedView();
        startFragment(FavoritesFragment.newInstance());
    }

    private void setCheckedView(){
        // Each icon uses its "_p" drawable only when it matches curTab, and every other icon is
        // reset to its plain drawable.
        iv_maps.setImageResource(curTab == TAB_MAPS ? R.drawable.ic_mods_p : R.drawable.ic_mods);
        iv_usage.setImageResource(curTab == TAB_USAGE ? R.drawable.ic_usage_p : R.drawable.ic_usage);
        iv_video.setImageResource(curTab == TAB_VIDEO ? R.drawable.ic_video_p : R.drawable.ic_video);
        iv_favorites.setImageResource(curTab == TAB_FAVORITES ? R.drawable.ic_favorites_p : R.drawable.ic_favorites);

    }

    private void startFragment(Fragment fragment){
        android.app.FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container; nothing is added to the back
        // stack, so Back goes to onBackPressed.
        transaction.replace(R.id.frameLayoutContainer, fragment);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {

            case permsRequestCode:

                // An empty result (a cancelled request) or a denial skips the update check
                // entirely.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    mPresenter.checkUpdates();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Dialog id 0; DialogListener calls onDialogYesClick when the user confirms.
        dialogs.showSelectDialog(0, getString(R.string.dialog_exit_yes),
                getString(R.string.dialog_exit_no), getString(R.string.dialog_exit_title),
                getString(R.string.dialog_exit_message));
    }

    @Override
    public void onDialogYesClick(int id) {
        // Ends the whole process rather than just finishing this activity.
        System.exit(0);
    }

    @Override
    public void onShowAd() {
        // Starts both ad loads together: the interstitial shows when loaded, and the StartApp ad
        // is only displayed if the interstitial fails.
        requestNewInterstitial();
        startAppAd.loadAd();
    }
}
