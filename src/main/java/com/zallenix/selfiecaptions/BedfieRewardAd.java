/*
 * Shows a second fixed set of thirty sleep captions, which Bedfie opens after a rewarded video is
 * earned. It uses the same list-or-grid layout and tap-to-copy behavior. onCreate loads an
 * interstitial, inflates both view stubs, fills productList, reads the shared view-mode preference
 * and calls switchView, which shows one container and attaches an adapter over productList. Taps
 * in either view go to one listener that may show the interstitial, keeps it reloading through an
 * AdListener, and copies the tapped caption to the clipboard. Unlike Bedfie, it shows no rewarded
 * video, no mode toasts and does not override back handling.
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
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class BedfieRewardAd extends AppCompatActivity {

    static final int VIEW_MODE_LISTVIEW = 1; // "list view" mode
    static final int VIEW_MODE_GRIDVIEW = 0; // "grid view" mode

    /**
     * onCreate replaces this with the saved mode, which defaults to list mode.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;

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
     * It is held as a ListView, so the view with id mygridview in this layout must be a ListView
     * or a subclass, or the assignment throws ClassCastException.
     */
    private ListView gridView;

    private ViewStub stubList; // «заготовка» для ListView
    private ViewStub stubGrid; // «заготовка» для GridView
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private Context context;
    /**
     * Positions passed to onItemClick index this list directly, because the adapters are built
     * over the same list.
     */
    private List<Product> productList;

    TextView rewardButton;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This layout must provide fab_switcher, stub_list, stub_grid, mylistview and mygridview,
        // because onCreate uses each of those lookups right away.
        setContentView(R.layout.rewar_ad_list);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Requests the first interstitial now, so it may be ready by the first caption tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);


        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // The stubs must be inflated before mylistview and mygridview can be found; both stay
        // inflated, and only their visibility changes later.
        stubList.inflate();
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Fills productList before switchView hands it to an adapter.
        getProductList();

        // Uses the same preference file, key and list default as Bedfie, so both screens open in
        // the same mode.
        SharedPreferences settings = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        switchView();

        // Opens the app's store page, falling back to the web page if no store app is installed
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String appPackageName = getPackageName();
                try {
                    // The package name makes both links open this app's own listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }


    /**
     * One listener serves both the list and the grid.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            // As in Bedfie, this branch requests a load when no ad is ready. The listener below,
            // installed on the first tap, also reloads after a close or a failed load.
            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // Every tap sets a new listener that replaces the previous one, so only one is
            // attached at a time.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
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
                public void onAdClosed(){
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
            });
            // The caption is copied whether or not an ad was shown. Example: the first row is
            // position 0, which copies "Nap time is my happy hour.".
            String title = productList.get(position).getTitle();
            clipData = ClipData.newPlainText("text", title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(getApplicationContext(), "Captions Copied!",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Because both stubs were inflated, setVisibility here applies to the inflated layouts. Unlike
     * Bedfie's version, this shows no toast before rebuilding the adapter.
     */
    private void switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        setAdapters();
    }

    /**
     * Only the view for the current mode gets a fresh adapter over productList.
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
     * Replaces productList with thirty new captions that share one drawable and an empty third
     * argument, and returns that same list.
     */
    private List<Product> getProductList() {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.sellogo, "Nap time is my happy hour.", ""));
        productList.add(new Product(R.drawable.sellogo, "Life is better in pajamas", ""));
        productList.add(new Product(R.drawable.sellogo, "But first, sleep", ""));
        productList.add(new Product(R.drawable.sellogo, "Just sleep on it.", ""));
        productList.add(new Product(R.drawable.sellogo, "Let's start by taking a smallish nap or two.", ""));
        productList.add(new Product(R.drawable.sellogo, "50 shades of dark circle under my eyes", ""));
        productList.add(new Product(R.drawable.sellogo, "I'm like 104% tired", ""));
        productList.add(new Product(R.drawable.sellogo, "Being a sleepy girl with a busy life is hard.", ""));
        productList.add(new Product(R.drawable.sellogo, "Prioritizing good sleep is self-love.", ""));
        productList.add(new Product(R.drawable.sellogo, "I want to be like a caterpillar. Eat a lot. Sleep for a while. Wake up beautiful.", ""));
        productList.add(new Product(R.drawable.sellogo, "A good laugh and a long sleep are the two best cures for anything.", ""));
        productList.add(new Product(R.drawable.sellogo, "Always remember to fall sleep with a dream and wake up with a purpose.", ""));
        productList.add(new Product(R.drawable.sellogo, "Dear bed, I love you", ""));
        productList.add(new Product(R.drawable.sellogo, "Those who date to dream must first go to sleep.", ""));
        productList.add(new Product(R.drawable.sellogo, "I've forgotten what it's like to have a normal sleeping pattern.", ""));
        productList.add(new Product(R.drawable.sellogo, "If you're reading this, I'm sleeping", ""));
        productList.add(new Product(R.drawable.sellogo, "I'd rather be sleeping.", ""));
        productList.add(new Product(R.drawable.sellogo, "I love sleep because it's like a time machine to breakfast.", ""));
        productList.add(new Product(R.drawable.sellogo, "All you need is love? More like all you need is sleep", ""));
        productList.add(new Product(R.drawable.sellogo, "If you get tired, learn to rest. Not to quit.", ""));
        productList.add(new Product(R.drawable.sellogo, "Dream big. Goodnight.", ""));
        productList.add(new Product(R.drawable.sellogo, "The whole world is great! That is ?until you wake up", ""));
        productList.add(new Product(R.drawable.sellogo, "Pillow and blanket are feeling neglected, so I?m off to tend to my duties of cuddling and sleeping.", ""));
        productList.add(new Product(R.drawable.sellogo, "Some people talk in their sleep. Lecturers talk while other people sleep.", ""));
        productList.add(new Product(R.drawable.sellogo, "To achieve the impossible dream, try going to sleep", ""));
        productList.add(new Product(R.drawable.sellogo, "I?m great in bed, I can sleep for days.", ""));
        productList.add(new Product(R.drawable.sellogo, "Early to bed, early to rise, keeps a man healthy, wealthy and wise.", ""));
        productList.add(new Product(R.drawable.sellogo, "Sleep is the golden chain that ties health and our bodies together.", ""));
        productList.add(new Product(R.drawable.sellogo, "I have a very important meeting with my pillow?I?ll let you know how it goes!", ""));
        productList.add(new Product(R.drawable.sellogo, "Early to bed and early to rise probably indicates unskilled labor.", ""));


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
        // No menu item is handled here, and every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
