/*
 * Shows a fixed set of morning selfie captions in either a list or a grid, copies the title of a
 * tapped caption to the clipboard, and runs two kinds of ads around that. onCreate sets everything
 * up in one pass. It starts the ad loads, inflates both view stubs, fills productList, reads the
 * saved view mode and then calls switchView. switchView picks the visible container and builds the
 * matching adapter from that same productList. A row tap shows an interstitial when one is ready
 * and copies the caption either way. The rewarded video is loaded at startup and again after a
 * failure or a completed play, and the lifecycle overrides pass pause, resume and destroy on to
 * it.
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
 * Caption screen for morning selfies. Tapping a row copies that caption's title to the clipboard.
 * The activity is its own rewarded-video listener, and a granted reward opens MirrorRewardAd.
 */
public class MorningSelfie extends AppCompatActivity implements RewardedVideoAdListener {
    ImageView imgpage;
    TextView subtitlepage, titlepage;
    Animation animimgpage, bttwo, bttone, btthree, ltr;
    FloatingActionButton fabSwitcher;
    RelativeLayout rootLayout;
    TextView rewardButton;
    private ViewStub stubList;
    private ViewStub stubGrid;
    private Button button;
    private RewardedVideoAd mRewardedVideoAd;
    private ListView listView;
    private ListViewAdapter listViewAdapter;
    private List<Product> productList;
    private ListView gridView;
    private GridViewAdapter gridViewAdapter;
    /**
     * Starts in grid mode, but onCreate always overwrites this with the stored preference before
     * switchView reads it, so this initial value never picks the layout.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    /**
     * Only the value 1 selects the list; switchView and setAdapters treat any other stored number
     * as grid mode.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;
    View bgprogresstop;
    View bgprogress;
    private Context context;
    private ClipboardManager clipboardManager;
    /**
     * Holds the most recently copied caption and is rebuilt on every tap rather than reused.
     */
    private ClipData clipData;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(getApplicationContext(),
                getString(R.string.admob_app_id));
        getActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_groupfie);
        // The interstitial gets its first load here; in this class, later loads come only from a
        // row tap that finds it not ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);
        // This text view with id fadingText is what the user taps to start the rewarded video.
        rewardButton = findViewById(R.id.fadingText);

        bgprogress = findViewById(R.id.bgprogress);
        bgprogresstop = findViewById(R.id.bgprogresstop);

        MobileAds.initialize(getApplicationContext(),
                this.getString(R.string.admob_app_id));
        // The rewarded instance is fetched after initialization and a load is requested; then this
        // activity is registered as the listener, so the failure and completion callbacks below
        // can trigger reloads.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedAd();
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while nothing is loaded only requests a load and shows nothing, so the
                // video appears on a later tap once loading has finished.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    loadRewardedAd();
                }
            }
        });

        // Row taps depend on this manager, so it must be assigned before the item listeners can
        // fire.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both containers must exist before the lookups below; switchView then hides one of them,
        // and after inflation ViewStub.setVisibility acts on the inflated layout.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // productList must be filled before switchView, because setAdapters hands this list to
        // whichever adapter it builds and the click listener indexes into the same list.
        getProductList();

        // Read current view from preferences
        SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no stored value the list layout (1) is used; for example, a stored 0 shows the
        // grid.
        currentViewMode = pref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        listView.setOnItemClickListener(onItemClick);
        // Both containers share one listener, so a tapped position maps into productList whichever
        // layout is visible.
        gridView.setOnItemClickListener(onItemClick);

        switchView();

        // Open the app's store page, falling back to the web page when no market app is installed
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

    }

    private void loadRewardedAd() {
        // The guard stops a tap or a callback from starting a second request while a video is
        // already waiting to be shown.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }
    }

    /**
     * The caption is copied on every tap, whether or not an ad is shown. position indexes
     * productList directly because both adapters are built from that list in its original order;
     * for example, position 2 copies "For every good selfie, there are 50 failed ones."
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Ad wasn't loaded.
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                // The ad requested here can only be shown on a later tap; this tap goes straight
                // on to copy the caption.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    private void switchView() {
        // Only the container for the current mode is made visible; the other is set to GONE so it
        // takes no space.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {

            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);

        } else {

            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // Only the visible container receives an adapter; the hidden one keeps none.
        setAdapters();
    }

    private void setAdapters() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {

            // A new adapter is built on each call, over the shared productList.
            listViewAdapter = new ListViewAdapter(MorningSelfie.this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridViewAdapter = new GridViewAdapter(MorningSelfie.this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Rebuilds productList from scratch with 23 captions, all using the same drawable and an empty
     * subtitle. It assigns the field and also returns the same list, and onCreate relies on the
     * field, not on the return value.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();

        productList.add(new Product(R.drawable.sellogo, "Got that sunshine in my pocket.", ""));
        productList.add(new Product(R.drawable.sellogo, "I woke up like this.", ""));
        productList.add(new Product(R.drawable.sellogo, "For every good selfie, there are 50 failed ones.", ""));
        productList.add(new Product(R.drawable.sellogo, "Be Yourself. There?s no one better than you.", ""));
        productList.add(new Product(R.drawable.sellogo, "Girls like my selfie because I clean my teeth thrice a day.", ""));
        productList.add(new Product(R.drawable.sellogo, "A selfie you would like to see.", ""));
        productList.add(new Product(R.drawable.sellogo, "Finding my sunny side.", ""));
        productList.add(new Product(R.drawable.sellogo, "How do I look in the mornings?", ""));
        productList.add(new Product(R.drawable.sellogo, "The best time of the day to take selfies.", ""));
        productList.add(new Product(R.drawable.sellogo, "I?m not lazy, but I just love mornings.", ""));
        productList.add(new Product(R.drawable.sellogo, "Best sleeping time starts in the mornings.", ""));
        productList.add(new Product(R.drawable.sellogo, "No makeup selfie.", ""));
        productList.add(new Product(R.drawable.sellogo, "Good morning, make it an awesome day.", ""));
        productList.add(new Product(R.drawable.sellogo, "Tea in the morning is my best friend.", ""));
        productList.add(new Product(R.drawable.sellogo, "Rise up, start fresh?Good morning.", ""));
        productList.add(new Product(R.drawable.sellogo, "Realize the god within you and others?Good morning.", ""));
        productList.add(new Product(R.drawable.sellogo, "What do you think of the view?", ""));
        productList.add(new Product(R.drawable.sellogo, "I wake up early in the morning. My good habit.", ""));
        productList.add(new Product(R.drawable.sellogo, "Morning erases all night thoughts.", ""));
        productList.add(new Product(R.drawable.sellogo, "After a good dream, it?s time to start a good day.", ""));
        productList.add(new Product(R.drawable.sellogo, "Good morning, Let the stress begin.", ""));
        productList.add(new Product(R.drawable.sellogo, "Let?s start the bUllshit, Good morning.", ""));
        // This last caption ends with a newline, and that newline is copied to the clipboard along
        // with the text.
        productList.add(new Product(R.drawable.sellogo, "With the new day comes new strengths and new meaning to life.\n", ""));


        return productList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu from R.menu.main is inflated, but onOptionsItemSelected adds no handling, so
        // selecting an item falls through to the default behaviour.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * This shows a loaded video only. Unlike the rewardButton handler, it never requests a load.
     */
    public void startRewardedAd(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * The loaded, opened, started, closed and left-application callbacks are empty, so those
     * events trigger nothing here.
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

    /**
     * Reaching MirrorRewardAd depends on this callback, so it opens only after a reward is
     * granted. FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        Intent intent = new Intent(this, MirrorRewardAd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Each failed load requests another one at once, with no delay, through the same guard in
        // loadRewardedAd.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // After a video has played through, another one is requested so the reward trigger can
        // show it on a later tap.
        loadRewardedAd();
    }

    @Override
    protected void onPause() {
        // Pause, resume and destroy reach the rewarded ad before the superclass call, which keeps
        // the ad in step with this activity's lifecycle.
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

}
