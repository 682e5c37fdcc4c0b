/*
 * Shows a second screen of fixed captions, the one Groupfie opens from its reward callback.
 * onCreate sets its own layout, requests an interstitial, inflates both list and grid stubs and
 * binds the captions to whichever one the saved view mode selects. Tapping an item shows a ready
 * interstitial or requests one, attaches a listener that keeps the interstitial reloading, and
 * copies the item's title to the clipboard. productList is shared by the adapter and the click
 * handler, so a click position indexes the caption on screen.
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

public class GroupfieRewardAd extends AppCompatActivity {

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
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the interstitial below is created and loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        getActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The lookups below expect rewar_ad_list to hold the fab_switcher, root_layout, stub_list
        // and stub_grid ids; a missing id gives null.
        setContentView(R.layout.rewar_ad_list);

        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Requested at creation so an ad may be ready by the first item click.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        //load animation
        animimgpage= AnimationUtils.loadAnimation(this,R.anim.animimgpage);
        bttone= AnimationUtils.loadAnimation(this,R.anim.bttone);
        bttwo= AnimationUtils.loadAnimation(this,R.anim.bttwo);
        btthree= AnimationUtils.loadAnimation(this,R.anim.btthree);
        ltr= AnimationUtils.loadAnimation(this,R.anim.ltr);

        // Fetched once and reused by every item click.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // initialise fab, layout, viewstub
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // inflate layout resource
        stubList.inflate();
        // Both stubs are inflated so that mylistview and mygridview can be found and given the
        // listener; switchView afterwards only toggles which one is visible.
        stubGrid.inflate();

        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // get the product list
        productList = getProductList();

        // get last view mode from prefs
        SharedPreferences prefs = getSharedPreferences("ViewMode", MODE_PRIVATE);
        // Reads the same ViewMode prefs file and key as Groupfie, so both screens follow one
        // stored mode; an absent key gives 1, list view.
        currentViewMode = prefs.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // One listener serves both views; position indexes productList, the list both adapters are
        // built from.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);

        // load list view or grid view
        switchView();

        // click listener for fab button: opens the app's store page
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market URI first and falls back to the web store page
                    // if no activity handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }


    // switch from grid view to list view and vice versa
    private void switchView() {
        // A mode of 1 shows the list and any other value the grid; setAdapters then binds
        // productList to the visible one.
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
        // Only the visible view gets a new adapter; the hidden one has none after the first call.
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

            // A load is requested here when no ad is ready; the listener below also reloads
            // after a close or a failed load.
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // setAdListener keeps a single listener, so each click swaps in a new one of the same
            // kind. Attaching it after show() still catches the close, which comes only when the
            // user dismisses the ad. Until the first click no listener is attached, so a failed
            // load started in onCreate is not retried.
            interstitialAd.setAdListener(new AdListener()

            {
                @Override
                public void onAdClosed() {

                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Asks again straight away for any error code.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

            });

            // For example, tapping the first row copies "No man is a failure who has group of
            // friends." with its trailing newline.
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

        // Each caption ends in a newline that is kept in the copied text; the drawable and the
        // empty description are the same for every entry.
        productList.add(new Product(R.drawable.sellogo,"No man is a failure who has group of friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"A sweet friendship refreshes the soul.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"A good friend knows all your stories. A best friend helped you write them.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Life was meant for Best Friends and Good Adventures.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"I would rather walk with a friend in the dark, than alone in the light.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Best Friends make good times better and hard times easier.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"With You, I forget all my problems. With You, Time Stands Still.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"A friend will always make you Smile, especially when you don?t want to..\n", ""));
        productList.add(new Product(R.drawable.sellogo,"If you never had friends..you never lived life.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Sometimes being with your best friend is all the therapy you need.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Good friends are hard to find, harder to leave & impossible to forget.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Friends are God?s way of looking after us.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"The only way to have a best friend is to be one.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"FRIENDS are the most important ingredient in the recipe of life.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Side by side or miles apart, real friends are always close to the heart.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Hard times will always reveal true friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Besides chocolate, my friends are my favorite.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Good friends show their love in times of trouble, not just in times of happiness.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Friendship is a knot tied by angels hands.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"The road to a friend?s home is never long.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"The ornament of a house is the friends who frequent it.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Friends are people who see you the way no one else can..\n", ""));
        productList.add(new Product(R.drawable.sellogo,"If friendship is your weakest point then you are the strongest person in the world.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Only those who care about you can hear you when you?re quiet.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Life would be so boring without my crazy friends.\n", ""));
        productList.add(new Product(R.drawable.sellogo,"Unexpected friendships are the best ones.\n", ""));

        // Returns the list just stored in the field, which onCreate then assigns to the field
        // again.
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



}
