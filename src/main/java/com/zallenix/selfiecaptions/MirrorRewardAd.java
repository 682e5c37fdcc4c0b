/*
 * Shows a fixed set of mirror-selfie captions as either a list or a grid, and copies a tapped
 * caption to the clipboard. onCreate starts the Mobile Ads SDK and loads an interstitial. It then
 * inflates both view stubs, builds the caption list and reads the saved view mode before
 * switchView picks which stub is shown and which view gets an adapter. One click listener serves
 * both views: it shows the interstitial if one is ready or asks for another, then copies the
 * caption at the tapped position. The floating button opens this app's store page.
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

public class MirrorRewardAd extends AppCompatActivity{

    private InterstitialAd interstitialAd;

    FloatingActionButton fabSwitcher;

    private RewardedVideoAd mRewardedVideoAd;

    private Button button;

    private ListView listView;
    private ListViewAdapter listViewAdapter;

    private ListView gridView;
    private GridViewAdapter gridViewAdapter;

    RelativeLayout rootLayout;
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * Mode values compared against currentViewMode in switchView and setAdapters; any value other
     * than 1 is treated as the grid.
     */
    static final int VIEW_MODE_LISTVIEW = 1;
    static final int VIEW_MODE_GRIDVIEW = 0;

    /**
     * The grid default here is replaced in onCreate by the stored value, or by the list mode when
     * nothing is stored, before any view is shown.
     */
    private int currentViewMode = VIEW_MODE_GRIDVIEW;

    /**
     * Built once in onCreate and handed to whichever adapter is created; the click handler indexes
     * into this same list, so adapter positions and list indexes match.
     */
    private List<Product> productList;
    TextView rewardButton;
    TextView subtitlepage;
    TextView titlepage;

    Animation animimgpage;
    Animation btthree;
    Animation bttwo;
    Animation bttone;
    ImageView imgpage;
    Animation ltr;

    /**
     * Obtained once in onCreate and reused by every click to place the copied caption.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Context context;
    View bgprogresstop;
    View bgprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the interstitial below is created and asked to load.
        MobileAds.initialize(getApplicationContext() ,getString(R.string.admob_app_id));
        getActionBar();
        // Fullscreen flags are set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rewar_ad_list);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The first load starts at creation so an ad may already be ready by the time the user
        // first taps a caption.
        interstitialAd.loadAd( new AdRequest.Builder().build());

        animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
        bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
        bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
        btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
        ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);

       // Cast from the system service; the click handler assumes this is non-null.
       clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        fabSwitcher = findViewById(R.id.fab_switcher);

        rootLayout = findViewById(R.id.root_layout);
        // Both stubs must be looked up before inflation; after inflate() a stub removes itself
        // from the layout and its id no longer resolves to it.
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStubs before get view reference.
        stubList.inflate();
        // Both stubs are inflated up front so that both findViewById calls below return real
        // views. The inflated layouts must contain ids mylistview and mygridview, or the listener
        // calls that follow would fail on null.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

        // getProductList already assigns the field itself; this assignment stores the same list
        // again.
        productList = getProductList();

        // Get value from SharedPreferences to set ViewMode (ListView or GridView),
        // default is ListView.
        SharedPreferences myPrefs = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // With no stored key the list mode is used. For example, on first launch currentViewMode
        // becomes 1, so switchView shows the list stub and gives only the list view an adapter.
        currentViewMode = myPrefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        listView.setOnItemClickListener(onItemClick);
        // Both views share one listener, so a click behaves the same in either mode.
        gridView.setOnItemClickListener(onItemClick);
        // Must run after productList is built, since setAdapters passes that list to the new
        // adapter.
        switchView();

        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The market scheme is handled by a store app if one is installed. If no
                    // activity can take it, ActivityNotFoundException is thrown and the web store
                    // URL for the same package is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }
    /**
     * After inflation, a ViewStub passes setVisibility on to the view it inflated, so these calls
     * show or hide the real list and grid. Only the visible mode gets an adapter from setAdapters;
     * the hidden view keeps whatever adapter it had, or none on the first call.
     */
    private void switchView() {
        // Shows the stub for the current view mode, ListView or GridView.
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        // Change data reference used by Adapter when change view.
        setAdapters();
    }

    /**
     * A fresh adapter is created on every call and replaces the field for the chosen mode; the
     * other mode's adapter field is left untouched.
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
     * Rebuilds the field as a new list of 59 captions and returns it. Every entry uses the sellogo
     * drawable and an empty description, except one whose description is a single space. Order
     * matters, because a click at position n copies the title of entry n.
     */
    private List<Product> getProductList() {

        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.sellogo, "Beauty attracts the eye, but personality captures the heart.", ""));
        productList.add(new Product(R.drawable.sellogo, "Reflecting on the most important things.", ""));
        productList.add(new Product(R.drawable.sellogo, "Some call it arrogance, I call it confidence.", ""));
        productList.add(new Product(R.drawable.sellogo, "Seek respect, not attention. It lasts longer.", ""));
        productList.add(new Product(R.drawable.sellogo, "Why so serious?", ""));
        productList.add(new Product(R.drawable.sellogo, "Have you ever looked in the mirror and thought ?God, I?m so hot!?", ""));
        productList.add(new Product(R.drawable.sellogo, "The mirror reflects all objects without being sullied.", ""));
        productList.add(new Product(R.drawable.sellogo, "Haha! So we meet again, my fabulous mirror image!", ""));
        productList.add(new Product(R.drawable.sellogo, "Life is like a mirror?we get the best results when we smile.", ""));
        productList.add(new Product(R.drawable.sellogo, "Elegance is the only beauty that never fades.", ""));
        productList.add(new Product(R.drawable.sellogo, "I was born to stand out.", ""));
        productList.add(new Product(R.drawable.sellogo, "I don?t need your approval to be me.", ""));
        productList.add(new Product(R.drawable.sellogo, "How rare and beautiful it is to even exist", ""));
        productList.add(new Product(R.drawable.sellogo, "I love looking in the mirror and feeling good about what I see", ""));
        productList.add(new Product(R.drawable.sellogo, "I?m actually not taking a mirror selfie. I?m just showing you my new phone.", ""));
        productList.add(new Product(R.drawable.sellogo, "We are all mirrors, and what we see in others reflects what we see inside ourselves.", ""));
        productList.add(new Product(R.drawable.sellogo, "A happy soul is the best shield against the cruel world.", ""));
        productList.add(new Product(R.drawable.sellogo, "I hate it when I?m about to hug someone really sexy and my face hits the mirror. ", ""));
        productList.add(new Product(R.drawable.sellogo, "Mirrors can?t talk. Lucky for you, they can?t laugh either.", ""));
        productList.add(new Product(R.drawable.sellogo, "I love this look!", ""));
        productList.add(new Product(R.drawable.sellogo, "Sometimes, I look at myself in the mirror and I wonder: ?How the f*ck did I ever become this awesome?", " "));
        productList.add(new Product(R.drawable.sellogo, "If you have eyes, look at me now", ""));
        productList.add(new Product(R.drawable.sellogo, "Trust nobody! Not even your reflection.", ""));
        productList.add(new Product(R.drawable.sellogo, "Stress doesn't really go with my outfit.", ""));
        productList.add(new Product(R.drawable.sellogo, "Self love isn?t selfish!", ""));
        productList.add(new Product(R.drawable.sellogo, "Ah, the reflection of true beauty and strength", ""));
        productList.add(new Product(R.drawable.sellogo, "I used to be vain, but now I?m perfect.", ""));
        productList.add(new Product(R.drawable.sellogo, "Don?t take mirrors too seriously. Your true reflection is in your heart.", ""));
        productList.add(new Product(R.drawable.sellogo, "I don?t always take selfies.", ""));
        productList.add(new Product(R.drawable.sellogo, "My mirror and my camera have two completely different ideas of what I look like", ""));
        productList.add(new Product(R.drawable.sellogo, "Eyes are never silent.", ""));
        productList.add(new Product(R.drawable.sellogo, "Mirrors?because not everyone is cool enough to have a friend to take their picture", ""));
        productList.add(new Product(R.drawable.sellogo, "Mirror, mirror, on the wall, you?re not playing fair at all!", ""));
        productList.add(new Product(R.drawable.sellogo, "Don't be ashamed of who you are. That's your parents' job.", ""));
        productList.add(new Product(R.drawable.sellogo, "A selfie a day, keeps insecurities away!", ""));
        productList.add(new Product(R.drawable.sellogo, "I only see the truth when I?m staring at the mirror.", ""));
        productList.add(new Product(R.drawable.sellogo, "Focus on the good stuff.", ""));
        productList.add(new Product(R.drawable.sellogo, "Look at what I have become!", ""));
        productList.add(new Product(R.drawable.sellogo, "Objects in mirror are closer than they appear.", ""));
        productList.add(new Product(R.drawable.sellogo, "I may be bad, but I?m perfectly good at it.", ""));
        productList.add(new Product(R.drawable.sellogo, "Beauty is eternity gazing at itself in the mirror.", ""));
        productList.add(new Product(R.drawable.sellogo, "Whether you like it or not, you will eventually become a reflection of the company you keep.", ""));
        productList.add(new Product(R.drawable.sellogo, "Confidence Level: Mirror selfie with no filter.", ""));
        productList.add(new Product(R.drawable.sellogo, "There is no such thing as a perfect person, but someone?s heart can have the perfect intention.", ""));
        productList.add(new Product(R.drawable.sellogo, "I know that looks aren't everything, but I have them just in case.", ""));
        productList.add(new Product(R.drawable.sellogo, "This is my dumb mirror selfie of the day.", ""));
        productList.add(new Product(R.drawable.sellogo, "My time is now.", ""));
        productList.add(new Product(R.drawable.sellogo, "I used to look in the mirror and feel shame, I look in the mirror now and I absolutely love myself.", ""));
        productList.add(new Product(R.drawable.sellogo, "By the way, I?m wearing the smile you gave me.", ""));
        productList.add(new Product(R.drawable.sellogo, "Most of the mirrors I stand in front of are not made of glass?they?re made of flesh.", ""));
        productList.add(new Product(R.drawable.sellogo, "Mirror, mirror on the wall, who?s the fairest of them all", ""));
        productList.add(new Product(R.drawable.sellogo, "When life gives you curves, flaunt them!", ""));
        productList.add(new Product(R.drawable.sellogo, "Mirrors show us what we look like, not who we are", ""));
        productList.add(new Product(R.drawable.sellogo, "Everybody else needs mirrors to remind themselves who they are. You?re no different.", ""));
        productList.add(new Product(R.drawable.sellogo, "It's like you're my mirror, my mirror starin? back at me.", ""));
        productList.add(new Product(R.drawable.sellogo, "We look into mirrors but we only see the effects of our times on us?not our effects on others.", ""));
        productList.add(new Product(R.drawable.sellogo, "There?s a good-looking person in my mirror. Oh wait, it?s just me", ""));
        productList.add(new Product(R.drawable.sellogo, "Everybody else needs mirrors to remind themselves who they are. You?re no different", ""));
        productList.add(new Product(R.drawable.sellogo, "Let us be grateful to the mirror for revealing to us our appearance only.", ""));

        return productList;
    }

    /**
     * The listener is held in a final field so the same instance can be attached to both views in
     * onCreate.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            // When no ad is ready, this tap shows nothing and only requests a new load; a later
            // tap may then show the ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // A new listener replaces the previous one on every click. After an ad is closed or
            // fails to load, it requests another, so an ad can be ready for a later tap.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }
                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }
                @Override
                public void onAdClosed() {
                    // Code to be executed when when the interstitial ad is closed.
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
            });

            // Uses the clicked position directly as an index into productList. This holds because
            // both adapters were built over this list in this order. The caption is copied whether
            // or not an ad was shown.
            String title = productList.get(position).getTitle();
            // The label "text" is only the clip's description; the caption itself is the clip's
            // content.
            clipData = ClipData.newPlainText("text" ,title);
            // Set it to clipboard
            clipboardManager.setPrimaryClip(clipData);


            // The toast uses the application context and appears on every click, right after the
            // clipboard is set.
            Toast.makeText(getApplicationContext(),"Captions Copied!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Fills the action bar menu from R.menu.main; the superclass result decides whether the
        // menu is displayed.
        getMenuInflater().inflate(R.menu.main,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * No items are handled here; every selection goes to the superclass, which returns false for
     * items it does not know.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        return super.onOptionsItemSelected(item);

    }

}
