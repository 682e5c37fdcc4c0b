/*
 * Shows a fixed set of pout-selfie captions in a list or a grid, and copies a tapped caption's
 * title to the clipboard, showing or requesting an interstitial on each tap. onCreate loads the
 * interstitial, inflates both view stubs, fills productList and reads the saved mode. switchView
 * then attaches one adapter over that list. The floating button opens the app's store listing. No
 * rewarded video is loaded or listened for on this screen.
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

/**
 * Implements no ad-listener interface; its interstitial listener is attached inside the item-click
 * handler instead.
 */
public class PoutRewardAd extends AppCompatActivity {
    private RewardedVideoAd mRewardedVideoAd;
    private ListView listView, gridView;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Context context;
    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * Filled by getProductList in onCreate and shared by the active adapter and the click
     * listener, so a tapped position indexes straight into it.
     */
    private List<Product> productList;
    private Button button;
    RelativeLayout rootLayout;
    TextView rewardButton, titlepage, subtitlepage;
    View bgprogress, bgprogresstop;
    FloatingActionButton fabSwitcher;
    /**
     * Interstitial whose listener is replaced on every item tap.
     */
    private InterstitialAd interstitialAd;
    Animation animimgpage, bttone, bttwo, btthree, ltr;
    private ViewStub stubList;
    private ViewStub stubGrid;
    ImageView imgpage;
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;
    /**
     * Overwritten in onCreate by the stored preference, which falls back to list mode.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the mobile ads SDK with the app id from resources before the interstitial is
        // created.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The rewar_ad_list layout must hold the stub, list, grid and button ids looked up below,
        // or those lookups return null.
        setContentView(R.layout.rewar_ad_list);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Requested at creation so an ad may be ready by the first tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);

        // The clipboard service is fetched once and reused by every item tap.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList =  findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // inflate ViewStubs before get view reference.
        stubList.inflate();
        // Both stubs are inflated so both views exist; switchView's setVisibility calls then reach
        // the inflated views.
        stubGrid.inflate();

        // These ids live in the inflated layouts, so the lookups must follow the inflate calls.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        getProductList();
        SharedPreferences settings = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // With no stored value this yields 1, so the list stub is shown; a stored 0 picks the
        // grid.
        currentViewMode  = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // One listener serves both views, since both adapters wrap the same productList.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // Runs after productList and the mode are set, because setAdapters relies on both.
        switchView();
        // Opens this app's store listing, falling back to the web URL when no app handles the
        // market scheme.
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));


                    }

            }
        });

    }


    /**
     * Shows the current mode's stub and hides the other, then binds the matching adapter; mode 1
     * yields the list with a ListViewAdapter.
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
     * A new adapter over the shared productList is created on each call; the hidden view is left
     * as it was.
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
     * Final field set up before onCreate, so it can be registered on both views there.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // As on the category screens' item taps, a missing ad here triggers a load at this
            // point.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // Set after the show or load call above and replacing the previous tap's listener;
            // from then on, a failed load or a closed ad triggers a new request.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load retries at once with a new request.
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
                @Override
                public void onAdOpened() {
                }
                @Override
                public void onAdClicked() {
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdClosed() {
                    // Requests the next interstitial as soon as one is dismissed, so a later tap
                    // can show it.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });







            // Position indexes productList directly; for example, position 6 copies "Pout it
            // out.".
            String title = productList.get(position).getTitle();



            // A plain-text clip labelled "text" replaces the clipboard's primary clip.
            clipData = ClipData.newPlainText("text",title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Rebuilds the list on each call; every item shares one drawable and one second string. The
     * same caption sits at indexes 1 and 11, so both rows copy identical text, and the last
     * title's trailing newline is copied with it.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.sellogo,"Beautiful beings do not ask for attention.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Fresh out of shower…No makeup.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"There’s always a wild side to an innocent face.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"#Selfie#POut Please.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Being Pouty is trendy.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Every pout is dedicated to my soul-mate.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Pout it out.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"A pout a day keeps the doctor away." ,"\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"I love my hairstyle in this selfie.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"I am born to stand Pout.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Yeah! Another selfie.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Fresh out of shower…No makeup.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"I’m not trying to be cool. It’s what I am.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Smile a little more…Regret a little less.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"High tides love good vibes.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"When you take a selfie so good…you can’t believe it’s you.","\u274F Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo,"Pouting doesn’t mean that you’re a spoiled brat.\n","\u274F Click to Copy!"));
        return productList;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No menu item is handled here; each selection goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
