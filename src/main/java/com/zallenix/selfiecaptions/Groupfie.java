/*
 * Shows a screen of fixed captions. onCreate loads the layout, both ad formats and the caption
 * list, then binds that list to whichever of two inflated views, list or grid, the saved view mode
 * selects. Tapping a row copies its title to the clipboard, showing an interstitial first when one
 * is ready. A separate text view plays a rewarded video, and the reward callback opens
 * GroupfieRewardAd. productList is shared by the adapters and the click listener, so a click
 * position indexes the same list the adapter displays, and the back key may show an interstitial
 * before leaving.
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

public class Groupfie extends AppCompatActivity implements RewardedVideoAdListener {

    FloatingActionButton fabSwitcher;
    RelativeLayout rootLayout;
    Animation animimgpage,bttone,bttwo,btthree,ltr;
    private InterstitialAd interstitialAd;
    private Button button;
    TextView titlepage,subtitlepage,rewardButton;
    View bgprogress,bgprogresstop;
    private ListView listView;
    private ListView gridView;
    ImageView imgpage;
    // data list
    private List<Product> productList;

    /**
     * Only the adapter for the current mode is built by setAdapters; the other field stays null
     * until that mode is used.
     */
    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;

    // view stub
    private ViewStub stubList;
    private ViewStub stubGrid;

    // Constants (1 for ListView and 0 for GridView)
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;

    //copy
    private Context context;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    // Current view mode
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    /**
     * The one rewarded video object for this activity, used by the click handler, loadRewardedAd,
     * the listener callbacks and the pause, resume and destroy overrides.
     */
    private RewardedVideoAd mRewardedVideoAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any ad object is created or asked to load below.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before every findViewById below, which finds nothing until a layout is set.
        setContentView(R.layout.activity_groupfie);

        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        //load animation
        animimgpage= AnimationUtils.loadAnimation(this,R.anim.animimgpage);
        bttone= AnimationUtils.loadAnimation(this,R.anim.bttone);
        bttwo= AnimationUtils.loadAnimation(this,R.anim.bttwo);
        btthree= AnimationUtils.loadAnimation(this,R.anim.btthree);
        ltr= AnimationUtils.loadAnimation(this,R.anim.ltr);

        // The view with id fadingText serves as the button that plays the rewarded video.
        rewardButton = findViewById(R.id.fadingText);
        bgprogress  = findViewById(R.id.bgprogress);
        bgprogresstop  = findViewById(R.id.bgprogresstop);


        // Loading starts before the listener is attached; loadRewardedAd checks isLoaded, so the
        // later calls from the click handler and callbacks skip the request while an ad is ready.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedAd();
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the video when ready; otherwise only requests one, so a later tap can play
                // it.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }else{
                    loadRewardedAd();
                }
            }
        });


        // Fetched once here and reused by every item click.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // initialise fab, layout, viewstub
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // inflate layout resource
        stubList.inflate();
        // Both stubs are inflated up front, so both lists exist and get the click listener;
        // switchView then only toggles visibility, which a ViewStub passes on to the view it
        // inflated.
        stubGrid.inflate();

        // These ids exist only in the layouts the stubs inflated, so the lookups must follow the
        // inflate calls.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // get the product list
        productList = getProductList();

        // get last view mode from prefs
        SharedPreferences prefs = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // When the currentViewMode key is absent the default 1 selects list view, replacing the
        // field's initial grid value.
        currentViewMode = prefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // One listener serves both views; its position argument indexes productList, the list both
        // adapters are built from.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // load list view or grid view
        switchView();

        // click listener for fab button: opens the app's store page
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market URI first; if no activity can handle it,
                    // ActivityNotFoundException leads to the web store page for the same package
                    // name.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
    }

    /**
     * Asks for a rewarded video only when none is loaded, so repeated calls do not start a new
     * request while one is ready.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }
    }

    // switch from grid view to list view and vice versa
    private void switchView() {
        // A mode of 1 shows the list; any other value, including 0, shows the grid. It must run
        // after the stubs are inflated and productList is filled, since setAdapters binds that
        // list.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // display list view
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            // display grid view
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // set the adapters
        setAdapters();
    }

    // set adapter for list or grid view
    private void setAdapters() {
        // A fresh adapter is built only for the visible view; the hidden view keeps whatever
        // adapter it had, none on the first call.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            // set list view adapter
            listViewAdapter = new ListViewAdapter(this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            // set grid view adapter
            gridViewAdapter = new GridViewAdapter(this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    // item click listener called on item click
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Shows a ready interstitial, or starts a load so a later click can show one; the copy
            // below runs in both cases.
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // For example, tapping the third row (position 2) copies "Friends make life
            // memorable."
            String title = productList.get(position).getTitle();

            // Replaces the primary clip with the title as plain text labelled "text".
            clipData = ClipData.newPlainText("text",title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };


    // create a list that contains the product object
    private List<Product> getProductList() {
        // data dummy
        productList = new ArrayList<>();

        // Each entry uses the same drawable and an empty description; only the title differs, and
        // it is what a click copies. Some titles end in a newline, which is copied too.
        productList.add(new Product(R.drawable.sellogo,"Me and My group of friends are the funniest humans I know.", ""));
        productList.add(new Product(R.drawable.sellogo,"Friends are recipe to life.", ""));
        productList.add(new Product(R.drawable.sellogo,"Friends make life memorable.", ""));
        productList.add(new Product(R.drawable.sellogo,"Memories keep a song in your heart. Memories keep a song in your heart.", ""));
        productList.add(new Product(R.drawable.sellogo,"Best friends are meant to last forever.", ""));
        productList.add(new Product(R.drawable.sellogo,"We?re like the super friends. We?re a highly animated group.", ""));
        productList.add(new Product(R.drawable.sellogo,"Friendship is the only cement that will ever hold the world together.", ""));
        productList.add(new Product(R.drawable.sellogo,"A day spent with friends is always a day well spent", ""));
        productList.add(new Product(R.drawable.sellogo,"WELCOME..Enter as guest and leave as friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"It?s the friends we meet along the way that help us appreciate the journey.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Friends buy you a lunch. Best friends eat your lunch.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Thank you for making me laugh.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"I Love The Nights I Can?t Remember With The Friends I?ll Never Forget.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"No man is a failure who has friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"I don?t know what?s tighter, our jeans or our friendship.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"I and my best friends can communicate just with?face expressions.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Forever and Always.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"When a group of best friends meet..the humor is higher than comedy show.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Do you remember the times we had? Let?s bring it back.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"We take photos as a return ticket to a moment otherwise gone.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Best friends are the people you can do anything and nothing with and still have the best time.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Truly great friends are hard to find, difficult to leave and impossible to forget.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Years from now, I hope we are still in each other?s lives.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Nobody really likes us except for us.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"True friends don?t judge each other. They judge other people..Together!\n", ""));
        productList.add(new Product(R.drawable.sellogo,"I?m one of the girls that you would love to have in your group of friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Love me now, hate me never, and best friends forever.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"One friend can change your whole life.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Friendship isn?t a big thing it?s a million little things.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"True friendship is not being inseparable, it?s being separated and nothing changes.\n", ""));




        // Returns the same list object this method just stored in the field, so the assignment in
        // onCreate stores it again.
        return productList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Adds the items of R.menu.main to the menu passed in; the superclass result decides
        // whether it is shown.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Its single View parameter fits the android:onClick form used by layout XML; unlike the
     * rewardButton listener, it does nothing when no video is loaded.
     */
    public void startRewardedAd(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Called by the ads SDK when the user earns the reward; the extra caption screen opens with
     * FLAG_ACTIVITY_NO_ANIMATION, so it appears without a transition.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Reward the user with the extra captions screen.
        Intent rewardintent= new Intent(this,GroupfieRewardAd.class);
        rewardintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(rewardintent);
    }

    /**
     * This and the other empty callbacks are required by RewardedVideoAdListener and do nothing
     * here.
     */
    public void onRewardedVideoAdLeftApplication() {
    }

    public void onRewardedVideoAdClosed() {
    }

    /**
     * Retries after a failed load by calling loadRewardedAd again, whatever the error code.
     */
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedAd();
    }

    public void onRewardedVideoAdLoaded() {
    }

    public void onRewardedVideoAdOpened() {
    }

    public void onRewardedVideoStarted() {
    }

    /**
     * Once a video plays to the end, the next one is requested so the button has an ad to show.
     */
    public void onRewardedVideoCompleted() {
        loadRewardedAd();
    }

    @Override
    protected void onPause() {
        // The rewarded ad is paused before the activity itself pauses.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed before the activity's own onResume.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the rewarded ad as the activity is destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sets the mode to list view when the activity comes back from being stopped; only the
        // field changes, since switchView is not called here.
        currentViewMode = VIEW_MODE_LISTVIEW;
    }

    @Override
    public void onBackPressed() {
        // Each back press installs a new listener, replacing the previous one. When a shown
        // interstitial is closed, it requests the next ad and then runs the activity's own back
        // action through Groupfie.super.
        interstitialAd.setAdListener(new AdListener()

        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Groupfie.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load does not move back; here, leaving depends only on the isLoaded
                // check below.
                super.onAdFailedToLoad(errorCode);
            }
        });

        // With an ad ready, leaving waits for onAdClosed above; otherwise back proceeds at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            super.onBackPressed();
        }
    }



}
