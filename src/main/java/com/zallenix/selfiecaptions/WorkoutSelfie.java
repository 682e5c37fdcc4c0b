/*
 * Runs the caption screen: onCreate makes the window fullscreen, starts loading an interstitial
 * and a rewarded video ad, inflates both list containers, builds the caption list and shows the
 * list or grid according to a mode saved in SharedPreferences. A tap on any row tries to show the
 * interstitial and then copies that caption to the clipboard. The rewarded ad is shown from the
 * fading text view, and earning the reward opens PoutRewardAd. Pause, resume and destroy are
 * passed on to the rewarded ad, and a loaded interstitial delays leaving the screen until it is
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
 * Shows the caption list as a list or a grid. Tapping an item copies its title to the clipboard,
 * and a rewarded video opens PoutRewardAd once it has been watched.
 */
public class WorkoutSelfie extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Only VIEW_MODE_LISTVIEW is tested for; any other mode value, including VIEW_MODE_GRIDVIEW,
     * takes the grid branch in switchView and setAdapters.
     */
    static final int VIEW_MODE_GRIDVIEW = 0;
    static final int VIEW_MODE_LISTVIEW = 1;
    private Context context;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Button button;

    private ListView listView;
    private ListView gridView;
    private List<Product> productList;
    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;
    private ViewStub stubList;
    private ViewStub stubGrid;
    /**
     * onCreate replaces this start value with the stored "currentViewMode", which falls back to
     * VIEW_MODE_LISTVIEW when nothing is stored.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    FloatingActionButton fabSwitcher;
    RelativeLayout rootLayout;
    /**
     * Shared by row taps and the back button, so showing it on either path uses up the same loaded
     * ad.
     */
    private InterstitialAd interstitialAd;

    ImageView imgpage;
    TextView titlepage;
    TextView subtitlepage;
    View bgprogress;
    View bgprogresstop;
    TextView rewardButton;

    /**
     * A single instance is used for the activity's whole life, and its lifecycle is driven from
     * onPause, onResume and onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    Animation animimgpage,bttone,bttwo,btthree,ltr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_groupfie);

        // Interstitial ad

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());


        animimgpage=AnimationUtils.loadAnimation(this,R.anim.animimgpage);
        bttone=AnimationUtils.loadAnimation(this,R.anim.bttone);
        bttwo=AnimationUtils.loadAnimation(this,R.anim.bttwo);
        btthree=AnimationUtils.loadAnimation(this,R.anim.btthree);
        ltr=AnimationUtils.loadAnimation(this,R.anim.ltr);

        // A TextView that acts as the button for the rewarded video.
        rewardButton=findViewById(R.id.fadingText);
        bgprogress=findViewById(R.id.bgprogress);
        bgprogresstop=findViewById(R.id.bgprogresstop);

        // Rewarded video ad
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        loadRewardedAd();

        mRewardedVideoAd.setRewardedVideoAdListener(this);

        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no ad is ready, this tap only starts a load; the user must tap again once
                // it has loaded, because onRewardedVideoAdLoaded does nothing.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    loadRewardedAd();
                }
            }
        });


        //clipboard
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStubs before get view reference.
        stubList.inflate();
        // Both stubs must be inflated before the next two lookups, since those views only exist in
        // the inflated layouts.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Fills the productList field and ignores the return value; it must run before switchView,
        // because the adapters are built from productList.
        getProductList();

        // Read saved view mode in SharedPreferences.
        SharedPreferences sharedPref = this.getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = sharedPref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Set onItemClickListener.
        listView.setOnItemClickListener(onItemClick);

        gridView.setOnItemClickListener(onItemClick);

        // Shows the container for the saved mode and gives it its adapter.
        this.switchView();

        // Fab opens the app's store page
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the store app's market scheme first; if no activity can handle it, the
                    // catch opens the same page over https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

    }

    /**
     * Asks for a new ad only when none is loaded, so a ready ad is never replaced.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id), new AdRequest.Builder().build());
        }

    }

    /**
     * These stubs have already been inflated, so setting their visibility changes the inflated
     * list or grid; only one of the two is shown at a time.
     */
    private void switchView()   {
        if( VIEW_MODE_LISTVIEW == currentViewMode )  {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        setAdapters();
    }
    /**
     * Only the container that is showing gets an adapter, and a new adapter is made on each call
     * from the same productList.
     */
    private void setAdapters() {
        if(VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        }
        else   {
            gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * One listener serves both views; position indexes productList directly because both adapters
     * are built from that list in its order, so position 0 copies "Sleep. Work. Train. Repeat.".
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            //admob
            if (interstitialAd.isLoaded())   {
                interstitialAd.show();
            }else {
                Log.d("TAG" , "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // Clipboard clip data.
            String title = productList.get(position).getTitle();
            // The clip label is "text", and the copied value is the caption title itself.
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!"  , Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Makes a new list on each call and stores it in productList before returning it; every item
     * uses the same drawable and an empty third argument, and the order in which items are added
     * fixes their tap positions.
     */
    private List<Product> getProductList()    {

        //List of workout
        productList = new ArrayList<Product>();

        productList.add(new Product(R.drawable.sellogo,"Sleep. Work. Train. Repeat.",""));

        productList.add(new Product(R.drawable.sellogo, "Pain is temporary, pride is forever", ""));

        productList.add(new Product(R.drawable.sellogo, "When my body shouts ?STOP?, my mind screams ?NEVER?.", ""));

        productList.add(new Product(R.drawable.sellogo, "Train like a beast, look like a beauty.", ""));

        productList.add(new Product(R.drawable.sellogo, "Winners Train, Losers Complain.", ""));

        productList.add(new Product(R.drawable.sellogo, "The hardest lift of all is lifting your butt off the couch.", ""));

        productList.add(new Product(R.drawable.sellogo, "Get ripped, get laid", ""));

        productList.add(new Product(R.drawable.sellogo, "Pain is weakness leaving the body", ""));

        productList.add(new Product(R.drawable.sellogo, "Being defeated is often a temporary condition. Giving up is what makes it permanent.", ""));

        productList.add(new Product(R.drawable.sellogo, "Failure is only a temporary change in direction to set you straight for your next success.", ""));

        productList.add(new Product(R.drawable.sellogo, "Fitness is not about being better than someone else, it?s about being better than you used to be.", ""));

        productList.add(new Product(R.drawable.sellogo, "If you fail to prepare, you prepare to failIf you fail to train, you train to fail.", ""));

        productList.add(new Product(R.drawable.sellogo, "Weights before dates.", ""));

        productList.add(new Product(R.drawable.sellogo, "When it starts to hurt, that?s when the set starts.", ""));

        productList.add(new Product(R.drawable.sellogo, "Doubt me, hate me, you?re the inspiration I need", ""));

        productList.add(new Product(R.drawable.sellogo, "Hard work beats talent when talent doesn?t work hard.", ""));

        productList.add(new Product(R.drawable.sellogo, "Build your body, build your character", ""));

        productList.add(new Product(R.drawable.sellogo, "I?m not on steroids, but thanks for asking?", ""));

        productList.add(new Product(R.drawable.sellogo, "When the going gets tough the tough gets going\n", ""));

        productList.add(new Product(R.drawable.sellogo, "Rise & Grind", ""));

        productList.add(new Product(R.drawable.sellogo, "You can?t flex fat so shut up and lift.", ""));

        productList.add(new Product(R.drawable.sellogo, "With great size comes great responsibility", ""));

        productList.add(new Product(R.drawable.sellogo, "Go hard or go home.", ""));

        productList.add(new Product(R.drawable.sellogo, "To achieve something you?ve never had before, you must do something you?ve never done before.", ""));

        productList.add(new Product(R.drawable.sellogo, "In training, you listen to your body. In competition, you tell your body to shut up.", ""));

        productList.add(new Product(R.drawable.sellogo, "When you have a clear vision of your goal, it?s easier to take the first step toward it.", ""));

        productList.add(new Product(R.drawable.sellogo, "Ability is limitless. Be more| Do more", ""));

        productList.add(new Product(R.drawable.sellogo, "Even if you fail on your face. You?re still moving forward.", ""));

        productList.add(new Product(R.drawable.sellogo, "There?s no secret formula. I lift heavy, work hard, and aim to be the best.", ""));

        productList.add(new Product(R.drawable.sellogo, "You don?t always get what you wish for but you always get what you work for.", ""));

        productList.add(new Product(R.drawable.sellogo, "You don?t always get what you wish for but you always get what you work for.", ""));

        productList.add(new Product(R.drawable.sellogo, "The greatest pleasure in life is doing what people say you cannot do.", ""));

        productList.add(new Product(R.drawable.sellogo, "Most people give up right before the big break comes?don?t let that person be you.", ""));

        productList.add(new Product(R.drawable.sellogo, "Sweat is just fat crying", ""));

        productList.add(new Product(R.drawable.sellogo, "Sweat + Sacrifice = Success.", ""));

        productList.add(new Product(R.drawable.sellogo, "Some people dream of success, while I wake up and train hard at it.", ""));

        productList.add(new Product(R.drawable.sellogo, "Don?t wait for inspiration, be the inspiration.", ""));

        productList.add(new Product(R.drawable.sellogo, "Keep calm and lift that shit.", ""));


        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Inflates R.menu.main; onOptionsItemSelected passes every choice straight to the
        // superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Its View parameter fits a layout onClick handler; unlike the rewardButton listener, it does
     * nothing when no ad is loaded.
     */
    public void startRewardedAd(View v) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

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

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Runs when the reward is earned, not when the video closes, so PoutRewardAd opens while
        // the ad may still be on screen.
        Intent nextScreen = new Intent(WorkoutSelfie.this, PoutRewardAd.class);

        // With this flag, the activity that starts the new one is not counted as the top activity
        // when the system decides where to deliver this intent.
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        startActivity(nextScreen);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Each failed load starts another load right away, through the same isLoaded guard.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
 // Starts loading the next ad as soon as this one finishes, so a later tap can show it.
 loadRewardedAd();

    }

    @Override
    protected void onPause() {
        // The rewarded ad is paused before the activity pauses and resumed before it resumes, and
        // it is destroyed in onDestroy.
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


    @Override
    public void onBackPressed() {
        // A new listener replaces the last one on each back press; when an ad is shown, leaving
        // the screen waits until onAdClosed runs.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                interstitialAd.loadAd(new AdRequest.Builder().build());


                // Written with WorkoutSelfie.super because a plain super here would refer to
                // AdListener; this finishes the back navigation after the ad closes.
                WorkoutSelfie.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        } else {
            // With no ad ready, the screen is left at once, and the listener set above stays
            // attached.
            super.onBackPressed();
        }
    }
}
