/*
 * Shows twenty fixed captions in either a list or a grid and copies the title of a tapped caption
 * to the clipboard, showing an interstitial ad on a tap when one is ready. onCreate starts the
 * first interstitial load and inflates both view stubs. It then fills productList, reads the saved
 * view mode from the same ViewMode preferences and calls switchView, which shows one container and
 * builds its adapter over productList. Nothing here loads or shows a rewarded video. The
 * interstitial's listener is attached on the tap path, and its failure and close callbacks request
 * new loads.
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

public class NewRewardAd extends AppCompatActivity {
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
     * Starts in grid mode, but onCreate overwrites this from the ViewMode preferences before
     * switchView reads it.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;
    /**
     * Only the value 1 selects the list; any other stored number is treated as grid mode.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;
    View bgprogresstop;
    View bgprogress;
    private Context context;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(getApplicationContext(),
                getString(R.string.admob_app_id));
        getActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The findViewById calls below need the rewar_ad_list layout to provide fab_switcher,
        // root_layout, stub_list and stub_grid, and the stubs to inflate views with ids mylistview
        // and mygridview.
        setContentView(R.layout.rewar_ad_list);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // This is the only interstitial request made before the first row tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);

        // Row taps depend on this manager, so it must be set before the item listeners can fire.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated so that both lookups below succeed; switchView then hides one,
        // and after inflation ViewStub.setVisibility acts on the inflated layout.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Must run before switchView, since setAdapters passes productList to the adapter it
        // builds and the click listener indexes the same list.
        getProductList();

        // Read current view from preferences
        SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // With no stored value the list layout (1) is used; a stored 0 selects the grid.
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

    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A load is requested here when the ad isn't ready; the listener's failure and close
            // callbacks also request new loads.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Ad wasn't loaded.
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // A fresh listener replaces the previous one on every tap. Until the first tap, no
            // listener is set, so a failed initial load is retried only by that tap.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each failed load starts another one at once, so loading repeats until an
                    // attempt succeeds.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Reloading on close starts fetching the next ad as soon as the shown one is
                    // dismissed.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {
                }
            });

            // position indexes productList directly because the adapters are built from this list
            // in its original order.
            String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    private void switchView() {
        // Only the container for the current mode is made visible; the other is set to GONE.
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
            listViewAdapter = new ListViewAdapter(NewRewardAd.this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        } else {
            gridViewAdapter = new GridViewAdapter(NewRewardAd.this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    /**
     * Rebuilds productList from scratch with 20 captions, each using the same drawable and the
     * subtitle "❏ Click to Copy!". It assigns the field and returns the same list, and onCreate
     * uses only the field.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<Product>();


        productList.add(new Product(R.drawable.sellogo, "It’s going to happen because I’m going to make it happen", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "It doesn’t matter where you are, you are nowhere compared to where you can go.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Nobody can go back and start a new beginning, but anyone can start today and make a new ending.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Whenever you find yourself on the side of the majority, it’s time to pause and reflect", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "“Sometimes good things fall apart so better things can fall together.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "The great thing about new friends is that they bring new energy to your soul.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "I don’t know what’s tighter, our jeans or our friendship.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "You and me, we are like a small gang!", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "3 Things I learned in school: Texting without looking, sleeping without getting caught and team-work on tests.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Stay strong. Make them wonder why you are still smiling.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Maybe she’s born with it; maybe it’s an Instagram filter.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Reality called, so I hung up.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "When nothing goes right, go left instead.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "There may be no excuse for laziness, but I’m still looking.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "Always remember that you’re unique. Just like everyone else.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "If you think nobody cares if you’re alive, try missing a couple of car payments.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "If at first, you don’t succeed, skydiving is not for you.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "A selfie a day keeps the mental breakdown away.", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "I don’t have ex’s; I have Y’s. Like, “Why did I ever date you?", "❏ Click to Copy!"));
        productList.add(new Product(R.drawable.sellogo, "I had fun once—it was horrible. Never again.", "❏ Click to Copy!"));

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
}
