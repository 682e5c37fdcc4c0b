/*
 * Shows a fixed set of beach captions as a list or a grid, copies the tapped caption to the
 * clipboard, and uses two kinds of ads. An interstitial is loaded in onCreate, shown on item taps
 * when ready, and shown on back press before leaving. A rewarded video, loaded through
 * loadRewardedAd and shown from the fadingText view, opens BeachRewardAd once the user earns the
 * reward. The activity itself listens for rewarded-ad events: it reloads after completion or
 * failure, and it passes pause, resume and destroy on to the rewarded ad.
 */
package com.zallenix.selfiecaptions;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class BeachSelfie extends AppCompatActivity implements RewardedVideoAdListener {
    FloatingActionButton fabSwitcher;
    RelativeLayout rootLayout;
    private ViewStub stubList;
    private ViewStub stubGrid;

    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;

    /**
     * Replaced from preferences in onCreate before switchView reads it.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;

    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;

    /**
     * Built by getProductList. Tapped positions index into it directly, so it must match the list
     * the adapters were given.
     */
    private List<Product> productList;

    private ListView listView;
    /**
     * Typed as ListView but bound to the mygridview id from the grid stub.
     */
    private ListView gridView;

    private Button button;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private Context context;
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd interstitialAd;

    Animation bttone,bttwo,btthree,ltr,animimgpage;
    TextView rewardButton,titlepage,subtitlepage;
    ImageView imgpage;
    View bgprogress,bgprogresstop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes the Mobile Ads SDK with the resource app id before any ad objects are
        // created.
        MobileAds.initialize(this.getApplicationContext(),getString(R.string.admob_app_id));

        this.getActionBar();

        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_groupfie);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Requested at once; item taps and back presses show it only when isLoaded reports true.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage= AnimationUtils.loadAnimation(this,R.anim.animimgpage);
        bttone= AnimationUtils.loadAnimation(this,R.anim.bttone);
        bttwo= AnimationUtils.loadAnimation(this,R.anim.bttwo);
        btthree= AnimationUtils.loadAnimation(this,R.anim.btthree);
        ltr= AnimationUtils.loadAnimation(this,R.anim.ltr);


        // The view with id fadingText works as the button that shows the rewarded ad.
        rewardButton=findViewById(R.id.fadingText);
        bgprogress=findViewById(R.id.bgprogress);
        bgprogresstop=findViewById(R.id.bgprogresstop);


        MobileAds.initialize(this.getApplicationContext(),getString(R.string.admob_app_id));
        // One rewarded-ad instance from the SDK; loadRewardedAd, the button and the lifecycle
        // overrides all use this field, so it must be set here first.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedAd();
        // Registers this activity for the rewarded callbacks, which show the load toast, reload,
        // and start the reward navigation.
        mRewardedVideoAd.setRewardedVideoAdListener(this);



        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Shows the ad when ready; otherwise it only starts a load, so the user taps again
                // after the "Ad loaded." toast appears.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    loadRewardedAd();
                }

            }

        });



        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated, so both views exist and switchView only toggles which one is
        // visible.
        stubGrid.inflate();

        // These ids belong to the inflated stub layouts and resolve only after the inflation
        // above.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Sets productList before switchView passes it to an adapter.
        getProductList();

        // Restore preferences
        SharedPreferences settings = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // List mode is used when nothing is saved, and any other stored value selects grid mode.
        currentViewMode = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // The same listener serves both views, so copying and ads behave alike in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Shows the view for the restored mode and gives it its adapter.
        switchView();

        // Opens the app's store page, falling back to the web page without a store app
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });

    }

    /**
     * Sends a load request with the unit id from resources only when no ad is loaded, so calls
     * after completion or failure do not repeat a request for an ad that is already waiting.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }


    }

    /**
     * Makes one inflated view visible and toasts its mode, then sets that view's adapter. For
     * example, a stored 1 gives the list and "list!", and 0 or any other value gives the grid and
     * "grid!".
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "list!", Toast.LENGTH_SHORT).show();

        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "grid!", Toast.LENGTH_SHORT).show();

        }

        setAdapters();
    }

    /**
     * Builds a new adapter over productList only for the visible view.
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(BeachSelfie.this, R.layout.list_item,
                    productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridViewAdapter = new GridViewAdapter(BeachSelfie.this, R.layout.grid_item,
                    productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * This handler installs no ad listener, so an interstitial shown here uses whatever listener
     * onBackPressed last set, or none if back was never pressed.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Shows the interstitial only when it is ready; otherwise it requests a load for a
            // later tap.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // The position comes from an adapter built over productList, so it indexes the same
            // entry that was tapped.
            String title = productList.get(position).getTitle();

            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);


            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();


        }
    };

    /**
     * Replaces productList with a new list of 21 entries, all with the same drawable and an empty
     * third argument, and returns it.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.sellogo, "The beach is calling, I must go..", ""));
        productList.add(new Product(R.drawable.sellogo, "The sea lives in every one of us.", ""));
        productList.add(new Product(R.drawable.sellogo, "A pineapple a day keeps the worries away.", ""));
        productList.add(new Product(R.drawable.sellogo, "Here comes the sun", ""));
        productList.add(new Product(R.drawable.sellogo, "The tan lines will fade but the memories won?t.", ""));
        productList.add(new Product(R.drawable.sellogo, "I think it?s time for a trip to the beach", ""));
        productList.add(new Product(R.drawable.sellogo, "In the waves of change we find our direction.", ""));
        productList.add(new Product(R.drawable.sellogo, "The sun and the sand and a drink in my hand", ""));
        productList.add(new Product(R.drawable.sellogo, "Namast?ay at the beach", ""));
        productList.add(new Product(R.drawable.sellogo, "The ocean roar is music to the soul.", ""));
        productList.add(new Product(R.drawable.sellogo, "My dreams are made of sand and waves", ""));
        productList.add(new Product(R.drawable.sellogo, "Let the currents guide your heart.", ""));
        productList.add(new Product(R.drawable.sellogo, "I followed my heart, it leads me to the Beach.", ""));
        productList.add(new Product(R.drawable.sellogo, "The beach is always a good idea", ""));
        productList.add(new Product(R.drawable.sellogo, "Positive mind, Postive vibes, Positive life.", ""));
        productList.add(new Product(R.drawable.sellogo, "Even castles made from sand fall to the ocean.", ""));
        productList.add(new Product(R.drawable.sellogo, "Every season is bikini season", ""));
        productList.add(new Product(R.drawable.sellogo, "I need vitamin Sea.", ""));
        productList.add(new Product(R.drawable.sellogo, "Seas the Day!", ""));
        productList.add(new Product(R.drawable.sellogo, "Tropic like its hot.", ""));
        productList.add(new Product(R.drawable.sellogo, "Resting Beach Face.", ""));


        return productList;
    }


    /**
     * Inflates R.menu.main into the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles no items itself and passes every selection to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the rewarded ad only if it is loaded and, unlike the fadingText listener, asks for no
     * load when it isn't.
     */
    public void startRewardedAd(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }


    /**
     * Only reports readiness with a toast; the ad is shown when the user taps.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        Toast.makeText(getBaseContext(), "Ad loaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Called when the SDK grants the reward; it opens BeachRewardAd with its transition animation
     * turned off.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        // The reward unlocks the extra caption list
        Intent intent = new Intent(this, BeachRewardAd.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Each failed load leads straight to a new request, so requests repeat until one succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

        loadRewardedAd();
    }

    /**
     * Asks for the next ad once a video finishes, so the button can show another later.
     */
    @Override
    public void onRewardedVideoCompleted() {

        loadRewardedAd();
    }

    /**
     * Passes the activity's lifecycle on to the rewarded ad so it pauses with the activity,
     * resumes with it, and is destroyed with it.
     */
    @Override
    protected void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
    /**
     * With an interstitial ready, back first shows the ad, and the real back navigation runs only
     * in onAdClosed after the next ad is requested; with none ready, back proceeds at once. The
     * listener replaces any earlier one and stays set, so any later close of this interstitial
     * also runs the back navigation.
     */
    @Override
    public void onBackPressed() {

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                super.onAdClosed();

                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The qualified super call reaches the activity's own back handling, not the
                // AdListener superclass.
                BeachSelfie.super.onBackPressed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Only hands the failure to the base AdListener; no new load is requested here.
                super.onAdFailedToLoad(errorCode);
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }



}
