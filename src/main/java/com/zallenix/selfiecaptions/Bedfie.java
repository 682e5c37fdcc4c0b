/*
 * Shows a fixed set of bedtime captions as either a list or a grid, and copies a tapped caption's
 * text to the clipboard. onCreate sets up the ads, inflates both view stubs, fills productList,
 * reads the saved view mode and then calls switchView, which shows one container and attaches an
 * adapter over productList. Taps in either view go through one shared listener, which may show an
 * interstitial ad before copying the caption. A rewarded video starts from a text view, and
 * earning its reward opens BedfieRewardAd. The rewarded ad follows the activity's pause, resume
 * and destroy, and back navigation waits for a ready interstitial to close.
 */
package com.zallenix.selfiecaptions;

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
 * Acts as its own RewardedVideoAdListener, so the callbacks below are the ones registered in
 * onCreate through setRewardedVideoAdListener(this).
 */
public class Bedfie extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * These are the values stored under the "currentViewMode" preference. Only VIEW_MODE_LISTVIEW
     * (1) selects the list, and any other stored number selects the grid in switchView and
     * setAdapters.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;

    /**
     * onCreate overwrites this with the saved preference, which defaults to list mode, so the grid
     * initializer only holds until then.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;

    /**
     * The item-click handler and onBackPressed share this ad; each one shows it when it is loaded.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;


    RelativeLayout rootLayout;
    FloatingActionButton fabSwitcher;
    ImageView imgpage;
    TextView titlepage, subtitlepage;
    Animation animimgpage, bttone, bttwo, btthree, ltr;
    private Button button;

    private ListView listView;
    private ListViewAdapter listViewAdapter;

    private GridViewAdapter gridViewAdapter;
    /**
     * It is held as a ListView, so the view with id mygridview must be a ListView or a subclass,
     * or the assignment in onCreate throws ClassCastException.
     */
    private ListView gridView;

    private ViewStub stubList;
    private ViewStub stubGrid;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private Context context;
    /**
     * getProductList builds this list, and it is handed to whichever adapter is set. onItemClick
     * indexes it by the tapped position, so adapter order and list order must match.
     */
    private List<Product> productList;

    /**
     * This is the rewarded video instance from MobileAds for this activity. It loads through
     * loadRewardedAd and is paused, resumed and destroyed by the lifecycle methods below.
     */
    private RewardedVideoAd mRewardedVideoAd;
    TextView rewardButton;

    View bgprogress, bgprogresstop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();

        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_groupfie);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Requests the first interstitial at once, so it may be ready by the first item tap or
        // back press.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);


        // Despite its id, this text view acts as the button that starts the rewarded video.
        rewardButton = findViewById(R.id.fadingText);


        bgprogress = findViewById(R.id.bgprogress);
        bgprogresstop = findViewById(R.id.bgprogresstop);


        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedAd();
        mRewardedVideoAd.setRewardedVideoAdListener(this);


        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready, the tap only requests one, and the user must tap again
                // after it has loaded.
                if (mRewardedVideoAd.isLoaded()){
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

        // Both stubs are inflated up front, so both views exist at the same time and switchView
        // only toggles them. Before inflation, findViewById for mylistview and mygridview would
        // return null.
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Fills the productList field. It must run before switchView attaches adapters and before
        // any item can be tapped.
        getProductList();

        SharedPreferences settings = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // If no value has been saved, list mode (1) is used.
        currentViewMode = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Both views share one listener, so a tap behaves the same in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        switchView();

        // Opens the app's store page, falling back to the web page if no store app is installed
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Using this app's own package name makes both store links point to this app's
                // listing.
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }

    /**
     * The request is skipped while an ad is loaded, so a ready ad is not replaced. It is called
     * from onCreate, the reward-button tap and the failure and completion callbacks.
     */
    private void loadRewardedAd(){
        if(!mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id), new AdRequest.Builder().build());
        }

    }

    /**
     * The list and the grid share this listener. The caption is copied whether or not an ad is
     * shown, and when no ad is ready the tap requests one for a later tap.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // Example: tapping the third row gives position 2, so productList.get(2) supplies that
            // caption's title.
            String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Visibility is set on the stubs themselves; because both are already inflated, each ViewStub
     * applies it to the layout it inflated. Every call also shows a short toast naming the mode
     * and then rebuilds the adapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "list!",Toast.LENGTH_SHORT).show();
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "grid!",Toast.LENGTH_SHORT).show();
        }
        setAdapters();
    }

    /**
     * Only the view for the current mode gets a new adapter, and the other view keeps whatever
     * adapter it already had.
     */
    private void setAdapters() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }


    /**
     * Replaces productList with a new list of thirty captions, each with the same drawable and an
     * empty third argument, and returns that same list.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.sellogo, "The best of sleeping , is on a rainy day?with no work tomorrow!", ""));
        productList.add(new Product(R.drawable.sellogo, "Is off to give their sheets some ass ? Night all!",""));
        productList.add(new Product(R.drawable.sellogo, "...is so tired, my ass is dragging my foot prints out!!! Going to bed, good night all!!!",""));
        productList.add(new Product(R.drawable.sellogo, "I hate the feeling when I want to sleep, but when I go to bed, my body says ? just kidding.",""));
        productList.add(new Product(R.drawable.sellogo, "Sleeping is nice. You forget about everything for a little while.",""));
        productList.add(new Product(R.drawable.sellogo, "The amount of sleep required by the average person is five minutes more.",""));
        productList.add(new Product(R.drawable.sellogo, "People who say they sleep like a baby usually don?t have one.",""));
        productList.add(new Product(R.drawable.sellogo, "The most beautiful bridge between despair and hope is a good night?s sleep.",""));
        productList.add(new Product(R.drawable.sellogo, "I love sleep. My life has a tendency to fall apart when I?m awake, you know?",""));
        productList.add(new Product(R.drawable.sellogo, "Without enough sleep, we all become tall two-year old.",""));
        productList.add(new Product(R.drawable.sellogo, "There is no hope for a civilization which starts each day to the sound of an alarm clock.",""));
        productList.add(new Product(R.drawable.sellogo, "Sleeping with all of your teddy bears as a child so none of them get offended.",""));
        productList.add(new Product(R.drawable.sellogo, "Sleep is the most moronic fraternity in the world, with the heaviest dues and the crudest rituals.",""));
        productList.add(new Product(R.drawable.sellogo, "Dear sleep, I know we had problems when I was younger? but I love you now.",""));
        productList.add(new Product(R.drawable.sellogo, "My alarm clock is clearly jealous of my amazing relationship with my bed.",""));
        productList.add(new Product(R.drawable.sellogo, "If you want to get some nice sleep?go to school and attend classes.",""));
        productList.add(new Product(R.drawable.sellogo, "I?m going to bed really means, I?m going to lie in my bed and go on my phone.",""));
        productList.add(new Product(R.drawable.sellogo, "Last night I had a dream I ate a big marshmallow. When I woke up, my pillow was gone.",""));
        productList.add(new Product(R.drawable.sellogo, "Early to bed early to rise makes a man loose his mind!",""));
        productList.add(new Product(R.drawable.sellogo, "Dear mind please stop thinking so much at night, I need to sleep.",""));
        productList.add(new Product(R.drawable.sellogo, "I?m so good at sleeping, I can do it with eyes closed.",""));
        productList.add(new Product(R.drawable.sellogo, "Interrupt my sleep and I?ll interrupt your breathing.",""));
        productList.add(new Product(R.drawable.sellogo, "Sleep?? Whats that?? Oh, that?s what I didn?t get last night! Now I remember! ?Yawn?.",""));
        productList.add(new Product(R.drawable.sellogo, "The best cure for insomnia is a Monday morning.",""));
        productList.add(new Product(R.drawable.sellogo, "The worst thing in the world is to try to sleep and not to.",""));
        productList.add(new Product(R.drawable.sellogo, "I?ve had such bad insomnia the sleep cops have issued a warrant for my rest.",""));
        productList.add(new Product(R.drawable.sellogo, "A sleepless night is as long as a year",""));
        productList.add(new Product(R.drawable.sellogo, "Don?t try to solve serious matters in the middle of the night.",""));
        productList.add(new Product(R.drawable.sellogo, "sleepy, grumpy, and not in the mood to entertain others.",""));
        productList.add(new Product(R.drawable.sellogo, "My pillow is calling me ?Baby, come to me quickly.",""));

        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, and every selection is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Its single View parameter matches the shape used for layout onClick handlers. Unlike the
     * rewardButton listener, it does nothing when no ad is loaded.
     */
    public void startRewardedAd(View view){
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * These empty callbacks only satisfy the listener interface; the reward, failure and
     * completion callbacks are the ones that act.
     */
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
        // This callback means the user earned the reward. The RewardItem is not read, and the
        // second caption screen opens without a transition animation.
        Intent intent= new Intent(Bedfie.this, BedfieRewardAd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Each failure leads straight to another load request.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Loads the next ad as soon as a video finishes, so the reward button can show another one
        // later.
        loadRewardedAd();
    }

    @Override
    protected void onPause() {
        // The rewarded ad is paused, resumed and destroyed along with the activity, each time
        // before the matching superclass call.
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
        // A new listener is set on every back press and replaces any earlier one. While an
        // interstitial is showing, leaving the screen waits until the ad closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Bedfie.super is needed because a plain super here would refer to AdListener.
                // This completes the deferred back navigation after the next ad has been
                // requested.
                Bedfie.super.onBackPressed();
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            // With no ad ready, back navigation happens at once.
            super.onBackPressed();
        }

    }
}
