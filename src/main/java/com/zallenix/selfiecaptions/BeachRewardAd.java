/*
 * Shows a fixed set of beach captions as either a list or a grid, copies the tapped caption to the
 * clipboard, and shows an interstitial ad on taps when one is ready. onCreate loads the
 * interstitial and the animations, inflates both ViewStubs, builds productList, reads the saved
 * view mode and calls switchView. switchView shows one of the two inflated views and gives it an
 * adapter over productList. The item listener shared by both views indexes productList by the
 * tapped position, so the list must exist before any adapter is set. The floating button opens the
 * app's store page.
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
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class BeachRewardAd extends AppCompatActivity {
    FloatingActionButton fabSwitcher;
    RelativeLayout rootLayout;
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * Values compared with the int stored under the "currentViewMode" preference key; switchView
     * and setAdapters both branch only on equality with VIEW_MODE_LISTVIEW.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;

    /**
     * onCreate overwrites this from preferences before switchView runs, so this initial value
     * never picks the view.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;

    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;

    /**
     * Filled by getProductList in onCreate. Item positions from either view index straight into
     * it, so the adapters and the click handler must see this same list.
     */
    private List<Product> productList;

    private ListView listView;
    /**
     * Typed as ListView although it holds the view with id mygridview from the grid stub; it
     * shares the click listener with listView.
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
        // Initializes the Mobile Ads SDK with the app id from resources before any ad object below
        // is created.
        MobileAds.initialize(this.getApplicationContext(),getString(R.string.admob_app_id));

        this.getActionBar();

        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.rewar_ad_list);

        //interstitial ad

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The request goes out at once so an ad may be ready by the first item tap; taps check
        // isLoaded before showing it.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage= AnimationUtils.loadAnimation(this,R.anim.animimgpage);
        bttone= AnimationUtils.loadAnimation(this,R.anim.bttone);
        bttwo= AnimationUtils.loadAnimation(this,R.anim.bttwo);
        btthree= AnimationUtils.loadAnimation(this,R.anim.btthree);
        ltr= AnimationUtils.loadAnimation(this,R.anim.ltr);

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated up front, so both views exist whatever the mode; switchView
        // afterwards only toggles visibility, which an inflated ViewStub passes on to the view it
        // inflated.
        stubGrid.inflate();

        // These ids live in the stubs' layouts, so the lookups succeed only after the inflation
        // above.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // Must run before switchView, which hands productList to an adapter; the return value is
        // ignored because the method also sets the field.
        getProductList();

        // Restore preferences
        SharedPreferences settings = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // With nothing saved, list mode is used. Any stored value other than VIEW_MODE_LISTVIEW
        // selects grid mode.
        currentViewMode = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Both views get the same listener, so tapping behaves the same in either mode.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Shows the view for the restored mode and attaches its adapter; only the visible view
        // receives a new adapter.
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
     * Requests a rewarded ad with the unit id from resources, but only when none is loaded yet.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }


    }

    /**
     * Makes exactly one inflated view visible and shows a toast on every call plus one naming the
     * mode, then sets the adapter for that view. For example, a stored value of 1 shows the list
     * and toasts "list!", while 0 or any other value shows the grid and toasts "grid!".
     */
    private void switchView() {
        Toast.makeText(getApplicationContext(), "working!", Toast.LENGTH_SHORT).show();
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
     * Builds a fresh adapter over productList for whichever view is showing; the hidden view keeps
     * whatever adapter it had before, possibly none.
     */
    private void setAdapters() {
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            listViewAdapter = new ListViewAdapter(BeachRewardAd.this, R.layout.list_item,
                    productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridViewAdapter = new GridViewAdapter(BeachRewardAd.this, R.layout.grid_item,
                    productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Final and created with the instance, so it already exists when onCreate attaches it to both
     * views.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Shows the ad only if it is ready; otherwise it asks for a new load, so a later tap
            // may find one.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // A new listener is installed on every tap, replacing the previous one. It requests
            // the next ad after this one closes or fails to load, so later taps can show an ad
            // again.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    interstitialAd.loadAd(new AdRequest.Builder()
                            .build());
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {

                    interstitialAd.loadAd(new AdRequest.Builder()
                            .build());
                }
            });

            // The position comes from an adapter built over productList, so it maps one-to-one
            // onto the list.
            String title = productList.get(position).getTitle();

            // The label "text" only describes the clip; the copied content is the title.
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);


            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();


        }
    };

    /**
     * Replaces productList with a new list of 20 entries and returns it. Every entry uses the same
     * drawable and an empty third argument.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();
        productList.add(new Product(R.drawable.sellogo, "Aquaholic.", ""));
        productList.add(new Product(R.drawable.sellogo, "If there?s a will, there?s a wave.", ""));
        productList.add(new Product(R.drawable.sellogo, "Shell we dance?", ""));
        productList.add(new Product(R.drawable.sellogo, "Beach life is shore perfect.", ""));
        productList.add(new Product(R.drawable.sellogo, "Adios beaches!", ""));
        productList.add(new Product(R.drawable.sellogo, "Water we doing here?", ""));
        productList.add(new Product(R.drawable.sellogo, "Beach you to it.", ""));
        productList.add(new Product(R.drawable.sellogo, "You used to call me on my shellphone.", ""));
        productList.add(new Product(R.drawable.sellogo, "The beach gives me porpoise.", ""));
        productList.add(new Product(R.drawable.sellogo, "Water we waiting for!", ""));
        productList.add(new Product(R.drawable.sellogo, "Let the sea set you free.", ""));
        productList.add(new Product(R.drawable.sellogo, "An ocean breeze puts the mind at ease.", ""));
        productList.add(new Product(R.drawable.sellogo, "Sandy toes. Sunkissed nose.", ""));
        productList.add(new Product(R.drawable.sellogo, "Don?t need a man if you?ve got a tan.", ""));
        productList.add(new Product(R.drawable.sellogo, "You, me, a drink and the sea.", ""));
        productList.add(new Product(R.drawable.sellogo, "The sun and the sand and a drink in my hand.", ""));
        productList.add(new Product(R.drawable.sellogo, "Gone to the beach. Be back never.", ""));
        productList.add(new Product(R.drawable.sellogo, "Currently pretending I?m at the beach.", ""));
        productList.add(new Product(R.drawable.sellogo, "Life is a beach, I?m just playing in the sand.", ""));
        productList.add(new Product(R.drawable.sellogo, "B.E.A.C.H = Best Escape Anyone Can Have", ""));



        return productList;
    }


    /**
     * Inflates R.menu.main. onOptionsItemSelected handles no item itself and passes every
     * selection to the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }





}
