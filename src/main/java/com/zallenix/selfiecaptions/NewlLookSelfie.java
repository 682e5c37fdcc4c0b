/*
 * Shows a fixed set of hair-themed captions in either a list or a grid, and copies a tapped
 * caption's title to the clipboard, with ads woven through the flow. onCreate sets up the ads,
 * inflates both view stubs, builds productList and reads the saved view mode. switchView then
 * shows one stub and gives only the matching view an adapter over that shared list. Item taps show
 * a loaded interstitial, or request one, before copying. The reward text starts a rewarded video,
 * and a granted reward opens NewRewardAd. The back key leaves only after a shown interstitial is
 * closed.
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

/**
 * Acts as its own rewarded-video listener, registered in onCreate, so the callbacks below drive
 * the reloading and the reward hand-off.
 */
public class NewlLookSelfie extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Single rewarded-video instance for this activity; it is paused, resumed and destroyed along
     * with the activity lifecycle further down.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Both fields are ListViews; gridView is found inside the grid stub's layout, and each
     * switchView call gives only one of the two an adapter.
     */
    private ListView listView, gridView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Context context;
    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * Built by getProductList in onCreate and shared by whichever adapter is set and by the
     * item-click listener, so a tapped position indexes straight into it.
     */
    private List<Product> productList;
    private Button button;
    RelativeLayout rootLayout;
    TextView rewardButton, titlepage, subtitlepage;
    View bgprogress, bgprogresstop;
    FloatingActionButton fabSwitcher;
    /**
     * Shared by the item-click listener and the back key.
     */
    private InterstitialAd interstitialAd;
    Animation animimgpage, bttone, bttwo, btthree, ltr;
    private ViewStub stubList;
    private ViewStub stubGrid;
    ImageView imgpage;
    /**
     * Mode codes: 1 selects the list stub and 0 the grid stub; any other stored value also falls
     * into the grid branch of switchView and setAdapters.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;
    /**
     * The grid default here is overwritten in onCreate by the saved preference, which falls back
     * to list mode when nothing is stored.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the mobile ads SDK with the app id from resources before any ad object is
        // created below.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();
        // The full-screen flag lets the window cover the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_groupfie);
        // The interstitial is requested as soon as the screen is created, so it has time to be
        // ready by the first item tap or back press.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);

        // The view with id fadingText serves as the trigger for the rewarded video.
        rewardButton = findViewById(R.id.fadingText);
        bgprogress = findViewById(R.id.bgprogress);
        bgprogresstop = findViewById(R.id.bgprogresstop);
        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        // The listener set just after the load request routes this ad's callbacks to the methods
        // of this activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        loadRewardedAd();
        mRewardedVideoAd.setRewardedVideoAdListener(this);
                // If a video is ready it is shown; otherwise the tap only requests one, so the
                // user has to tap again once it has loaded.
                rewardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }else {
                            loadRewardedAd();
                        }

                    }
                });

        // The clipboard service is fetched once and reused by every item tap.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList =  findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // inflate ViewStubs before get view reference.
        stubList.inflate();
        // Both stubs are inflated up front, so both views exist even though only one is shown.
        // Later setVisibility calls on an inflated stub are passed on to its inflated view.
        stubGrid.inflate();

        // These ids exist only in the inflated stub layouts, so these lookups must come after the
        // inflate calls above.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Called for its side effect of filling productList; the returned list is not needed here.
        getProductList();
        // Reads the private preferences file "ViewMode". Nothing in this class writes to it, so
        // without a stored value the list mode (1) is used.
        SharedPreferences settings = getSharedPreferences("ViewMode", MODE_PRIVATE);
        currentViewMode  = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Both views share one listener. Its positions are valid for either view because both
        // adapters wrap the same productList.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Must run after getProductList and the mode read, since setAdapters passes productList
        // and branches on currentViewMode.
        switchView();
        // The floating button opens this app's store listing. It tries the market scheme first and
        // falls back to the web URL when no app can handle that intent.
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));


                    }

            }
        });

    }    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }
    }


    /**
     * Shows the stub for the current mode, hides the other one, then binds that mode's adapter.
     * For example, mode 1 shows the list stub, hides the grid stub and sets a ListViewAdapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        }else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        setAdapters();
    }
    /**
     * Creates a new adapter over the shared productList on each call; the hidden view keeps
     * whatever adapter it had before, or none.
     */
    private void setAdapters() {
        if( VIEW_MODE_LISTVIEW == currentViewMode ) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        }
        else {
            gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * This final field is set up before onCreate runs, so onCreate can register it on both views.
     * Its body uses interstitialAd, clipboardManager and productList, which onCreate assigns
     * before any tap can arrive.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A ready interstitial is shown at once, but the caption below is copied either way
            // without waiting for the ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // Position comes from the tapped row or cell; for example, position 2 copies the third
            // title, "Back to my roots.".
            String title = productList.get(position).getTitle();



            // A plain-text clip labelled "text" replaces the clipboard's primary clip.
            clipData = ClipData.newPlainText("text",title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Rebuilds the list from scratch on each call, assigns the field and returns it. Every item
     * uses the same drawable and an empty second string.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.sellogo,"New hair, who dis?",""));
        productList.add(new Product(R.drawable.sellogo,"Life is too short to have boring hair.",""));
        productList.add(new Product(R.drawable.sellogo,"Back to my roots.",""));
        productList.add(new Product(R.drawable.sellogo,"A woman who cuts her hair is about to change her life",""));
        productList.add(new Product(R.drawable.sellogo,"Invest in your hair. It's the crown you never take off.",""));
        productList.add(new Product(R.drawable.sellogo,"Life is short. Make each hair flip fabulous.",""));
        productList.add(new Product(R.drawable.sellogo,"Your hair tells a lot about you. Make sure it's telling the right story.",""));
        productList.add(new Product(R.drawable.sellogo,"That's why her hair's so big, it's full of secrets.",""));
        productList.add(new Product(R.drawable.sellogo,"Sorry, I can't hear you over the volume of my hair.",""));
        productList.add(new Product(R.drawable.sellogo,"Love is in the hair.",""));
        productList.add(new Product(R.drawable.sellogo,"Life isn't perfect, but your hair can be.",""));
        productList.add(new Product(R.drawable.sellogo,"I whip my hair back and forth.",""));
        productList.add(new Product(R.drawable.sellogo,"Flips hair.*",""));
        productList.add(new Product(R.drawable.sellogo,"Happy hair, happy life." ,""));
        productList.add(new Product(R.drawable.sellogo,"My goals include making my own money and perfecting my hair flip.",""));
        productList.add(new Product(R.drawable.sellogo,"I?m as free as my hair",""));
        productList.add(new Product(R.drawable.sellogo,"Lettin' my hair do the talking.",""));
        productList.add(new Product(R.drawable.sellogo,"Hello, gorgeous",""));
        productList.add(new Product(R.drawable.sellogo,"Hair doesn't make the woman, but good hair definitely helps.",""));
        productList.add(new Product(R.drawable.sellogo,"Great hair. Because you only get one first impression",""));
        productList.add(new Product(R.drawable.sellogo,"Hair is jewelry. It's an accessory.",""));
        productList.add(new Product(R.drawable.sellogo,"Better call Becky with the good hair.",""));
        productList.add(new Product(R.drawable.sellogo,"People will stare. Make it worth their while.",""));
        productList.add(new Product(R.drawable.sellogo,"Nothing makes a woman more beautiful than the belief that she is beautiful.",""));
        productList.add(new Product(R.drawable.sellogo,"A woman's hair is her glory.",""));
        productList.add(new Product(R.drawable.sellogo,"Bad hair day? I don't know her.",""));
        productList.add(new Product(R.drawable.sellogo,"Gorgeous hair is the best revenge.",""));
        productList.add(new Product(R.drawable.sellogo,"Who runs the world? Curls.",""));
        productList.add(new Product(R.drawable.sellogo,"Long hair, don't care.",""));
        productList.add(new Product(R.drawable.sellogo,"Live colorfully or dye trying.",""));
        productList.add(new Product(R.drawable.sellogo,"his hair was made for flipping",""));
        productList.add(new Product(R.drawable.sellogo,"I didn?t want to go out, buy my hair looked too good to stay home.",""));
        productList.add(new Product(R.drawable.sellogo,"It's hairy possible that I got a haircut.",""));
        productList.add(new Product(R.drawable.sellogo,"Too glam to give a damn.",""));
        return productList;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No menu item is handled here; every selection goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    /**
     * Its View parameter fits the signature that a layout onClick attribute expects. Unlike the
     * reward text's listener, it does nothing when no ad is loaded.
     */
    public void startRewardedAd(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * The reward is granted by opening NewRewardAd without a transition animation; rewardItem
     * itself is not read.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Intent intent = new Intent(this, NewRewardAd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * A failed load requests again right away, with no delay between attempts.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedAd();
    }

    /**
     * Preloads the next rewarded video once the current one has finished playing.
     */
    @Override public void onRewardedVideoCompleted() {
        loadRewardedAd();
    }
    /**
     * The remaining rewarded-video callbacks need no action.
     */
    @Override
    public void onRewardedVideoAdClosed() {}

    @Override
    public void onRewardedVideoAdLeftApplication() {}

    @Override
    public void onRewardedVideoAdLoaded() {}

    @Override
    public void onRewardedVideoAdOpened() {}
    @Override
    public void onRewardedVideoStarted() {}
    /**
     * Keeps the rewarded video in step with the activity: it pauses here, resumes in onResume and
     * is released in onDestroy, each time before the superclass call.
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
     * A new listener is installed on each press, replacing any earlier one. Closing the ad
     * requests a fresh interstitial and then performs the default back action. With no loaded ad,
     * the screen leaves at once.
     */
    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The qualified super call reaches the activity's own onBackPressed from inside
                // the anonymous listener, so the screen closes only after the ad is dismissed.
                NewlLookSelfie.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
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
