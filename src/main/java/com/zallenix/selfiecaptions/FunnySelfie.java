/*
 * Shows a fixed set of funny selfie captions as a list or grid, copies a tapped caption to the
 * clipboard, and uses a rewarded video to unlock the FunnyRewardAd screen. onCreate sets up an
 * interstitial and a rewarded video ad, wires the reward button, inflates both view stubs, builds
 * the caption list and calls switchView with the saved view mode. Item taps show a ready
 * interstitial or request a new one, then copy the caption. The rewarded ad is paused, resumed and
 * destroyed along with the activity. Pressing back waits for a ready interstitial to close before
 * leaving.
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
 * The activity itself is the rewarded video listener registered in onCreate; onRewarded is the
 * callback that opens the unlocked screen.
 */
public class FunnySelfie extends AppCompatActivity implements RewardedVideoAdListener {
	  
    static final int VIEW_MODE_GRIDVIEW = 0;
    static final int VIEW_MODE_LISTVIEW = 1;

	/**
	 * Starts as grid mode, but onCreate overwrites it from the stored preference before switchView
	 * reads it.
	 */
	private int currentViewMode = VIEW_MODE_GRIDVIEW;

     	
		private Context context;
		    private InterstitialAd interstitialAd;
		private RewardedVideoAd mRewardedVideoAd;
		Animation animimgpage,bttone,bttwo,btthree,ltr;
		
		ImageView imgpage;
		
		TextView titlepage,rewardButton,subtitlepage;
		
		
		View bgprogress,bgprogresstop; 
	

      private Button button; 
		
		private ClipData clipData;
	    private ClipboardManager clipboardManager;
		RelativeLayout rootLayout;
		private ViewStub stubList;
		private ViewStub stubGrid;
		
		private ListView listView;
		private ListView gridView;
		/**
		 * Backing list for both adapters and for onItemClick, which indexes it by the tapped
		 * position.
		 */
		private List<Product> productList;
		
		private ListViewAdapter listViewAdapter;
		private GridViewAdapter gridViewAdapter;

		FloatingActionButton fabSwitcher;

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
	MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
getActionBar();

getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_groupfie);
	

//interstitial ADS==================================
	interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
    
    // Starts the first interstitial request early so one may be ready for the first tap or back
    // press.
    interstitialAd.loadAd(new AdRequest.Builder().build());
	//=================================================


     
     animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
	 bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
	 bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
	 btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
	 
	 ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);
	 
// button rewar ad=============================================================
 rewardButton = findViewById(R.id.fadingText);

  bgprogress = findViewById(R.id.bgprogress);
 bgprogresstop = findViewById(R.id.bgprogresstop);
 
 
  //reward ADS==========================

      // Use an activity context to get the rewarded video instance.

MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));

    // The lifecycle overrides below pass this same activity to pause, resume and destroy on this
    // instance.
    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
loadRewardedAd();
// Registers this activity so the overrides below receive the load, failure, reward and completion
// events.
mRewardedVideoAd.setRewardedVideoAdListener(this);


rewardButton.setOnClickListener(new View.OnClickListener(){
	
		@Override
		public void onClick(View view)
		{
		// A tap before the video is ready only starts a request; the user must tap again once it
		// has loaded.
		if (mRewardedVideoAd.isLoaded()) 
		{ 
			mRewardedVideoAd.show(); 
        } else 
		{           
		loadRewardedAd();
        } 
		}
    });
 
 
 
 
 
 
 
	    clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);   
		
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
		
		
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
	
        // Both stubs are inflated so that findViewById can find the list and grid views;
        // switchView then toggles their visibility through the stubs.
        stubList.inflate();
        stubGrid.inflate();
		
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

	           
        // Must run before switchView, because setAdapters passes productList to the adapter.
        getProductList();
		  SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Falls back to list mode (1) when nothing was saved under this key.
        currentViewMode = pref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        
		
		listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);       
        
		 switchView(); 
        // Opens this app's store page, falling back to the web store
        fabSwitcher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {	
			
				  try { 
    // If no activity handles the market scheme, the ActivityNotFoundException branch opens the
    // same details page as an https URL.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))); 
} catch (ActivityNotFoundException anfe) { 
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))); 
} 
             
            }
        });
    
    
    
    }  
		
		 private void loadRewardedAd() {
        // loadRewardedAd is called from onCreate, the reward button, onRewardedVideoAdFailedToLoad
        // and onRewardedVideoCompleted; this check sends a request only when no video is currently
        // loaded, using the ad_unit_id string resource.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                    new AdRequest.Builder().build());
        }
    }

	
	
	
	//=======================switch view=======================
	 private void switchView() {
        // Only list mode shows the list stub; any other value, including 0, shows the grid, and
        // only the visible view gets an adapter.
        if (VIEW_MODE_LISTVIEW == currentViewMode) 
		{
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } 
		else
		{
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }
        setAdapters();
    }

    private void setAdapters() 
	{

        if (VIEW_MODE_LISTVIEW == currentViewMode) 
		{
            // Both adapter types wrap the same productList, so a tapped position maps straight
            // back to its caption.
            listViewAdapter = new ListViewAdapter(FunnySelfie.this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        }
		else 
		{
            gridViewAdapter = new GridViewAdapter(FunnySelfie.this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }
	//==================end switch view=================
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() 
	{
        // No ad listener is set here; the only interstitial listener this activity installs comes
        // from onBackPressed, so reloading after a tap-shown ad closes depends on that listener
        // having been set.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{


//Interstitial Ads  ===============

if (interstitialAd.isLoaded()) {
        interstitialAd.show();
    } 
	else 
	{
    Log.d("TAG", "The interstitial wasn't loaded yet.");
	interstitialAd.loadAd(new AdRequest.Builder().build());
    }
          //=================================================

			
			
          
			
			
			
			
		    String clipboardString = productList.get(position).getTitle();  
		    // The clip holds the tapped item's getTitle() value as plain text under the label
		    // "text".
		    clipData = ClipData.newPlainText("text", clipboardString);
		    clipboardManager.setPrimaryClip(clipData);
			

			 Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show(); 
               
            }
			
			
       
		
	
	
        };//==================end list view button==================
		
	private List<Product> getProductList(){
		
		// Rebuilds the list on each call: 21 captions, all with the same drawable and an empty
		// third string.
		productList = new ArrayList<>();
		
		
		productList.add(new Product(R.drawable.sellogo,"A selfie a day keeps the friends away.","" ));
		productList.add(new Product(R.drawable.sellogo,"I am pure single but chat with many girls.","" ));	
    	productList.add(new Product(R.drawable.sellogo,"Today you said ?Hi? to me and I died. Lol.","" ));
		productList.add(new Product(R.drawable.sellogo,"Worst is yet to come. Lol.","" ));
		productList.add(new Product(R.drawable.sellogo,"Believe in your Selfie. Lol.","" ));
		productList.add(new Product(R.drawable.sellogo,"Life happens?Coffee helps.","" ));
		productList.add(new Product(R.drawable.sellogo,"Nope, that wasn?t me.","" ));
		productList.add(new Product(R.drawable.sellogo,"Let me send you my ugly selfies to you to scare you.","" ));
		productList.add(new Product(R.drawable.sellogo,"You?re dating my ex. Ok, I?m eating a burger?I will send you my leftovers.","" ));
		productList.add(new Product(R.drawable.sellogo,"Old people at the wedding usually poke me and say you?re the next.","" ));
		productList.add(new Product(R.drawable.sellogo,"If you gotta take 50 selfies before you get the best one. Then, you?re ugly.","" ));
		productList.add(new Product(R.drawable.sellogo,"Sit down?We need to talk?It?s time to take me seriously.","" ));
			productList.add(new Product(R.drawable.sellogo,"I like food, sleep, and fun.","" ));
    	productList.add(new Product(R.drawable.sellogo,"Evil clone activated.","" ));
		productList.add(new Product(R.drawable.sellogo,"I will poop on everything you love.","" ));
		productList.add(new Product(R.drawable.sellogo,"An apple a day keeps anyone away if you throw it hard enough. Lol.","" ));
		productList.add(new Product(R.drawable.sellogo,"I?m so funny that I can make myself laugh.","" ));
		productList.add(new Product(R.drawable.sellogo,"The selfies you don?t post, are the ones that you really look like.","" ));
		productList.add(new Product(R.drawable.sellogo,"I?m not fat?I?m Fat-Tabulous.","" ));
		productList.add(new Product(R.drawable.sellogo,"Short hair, don't care.","" ));
		productList.add(new Product(R.drawable.sellogo,"But first, let me take a selfie","" ));
		
	

		
		// onCreate relies on the productList field set above, not on this return value.
		return productList;
		
	}
	
	
	
	

	 @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
    
        return super.onCreateOptionsMenu(menu);
    }
  //Buttons on Actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection goes straight to the superclass.
        return super.onOptionsItemSelected(item);
    }
	
	


/**
 * Shows the rewarded video only when it is loaded and, unlike the reward button's handler,
 * requests nothing otherwise; the View parameter matches the signature used for layout onClick
 * handlers.
 */
public void startRewardedAd(View view)
{
	if (mRewardedVideoAd.isLoaded()) 
	{
		mRewardedVideoAd.show();
	}
}

// Watching the rewarded video unlocks the extra captions screen
@Override
public void onRewarded(RewardItem reward) 
{
		
	// Starts FunnyRewardAd without a transition animation; this activity is not finished, so back
	// returns to it.
	Intent intent = new Intent(this, FunnyRewardAd.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	startActivity(intent);
}

@Override
 public void onRewardedVideoAdLeftApplication() {
   }

   @Override
   public void onRewardedVideoAdClosed() {
   }

   @Override
   public void onRewardedVideoAdFailedToLoad(int errorCode) 
   {
	   // Each load failure starts a new request right away through loadRewardedAd.
	   loadRewardedAd();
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
   public void onRewardedVideoCompleted() 
   {
   // Requests the next video once playback finishes, so the reward button can show another one
   // later.
   loadRewardedAd();
   
   }
   @Override
   protected void onPause() 
   {
      // Forwards the activity lifecycle to the rewarded ad before the superclass call.
      mRewardedVideoAd.pause(this);
      super.onPause();
   }
   @Override
   protected void onResume() {
     mRewardedVideoAd.resume(this);
      super.onResume();
   }

   @Override
   protected void onDestroy() 
   {
     // Releases the rewarded ad together with the activity.
     mRewardedVideoAd.destroy(this);
      super.onDestroy();
   }
   @Override
   public void onBackPressed() 
   {
	   
	   
  // Installed before show so that closing the ad triggers the deferred back navigation;
  // FunnySelfie.super is needed because a plain super inside the anonymous class refers to
  // AdListener.
  interstitialAd.setAdListener(new AdListener() 	  
            			{
                            @Override
                            public void  onAdClosed() {
                            super.onAdClosed();
							// Requests the next interstitial before leaving, so later taps or back
							// presses can find one ready.
							interstitialAd.loadAd(new AdRequest.Builder().build());
                            FunnySelfie.super.onBackPressed();
							
									
                            }         
				
				 @Override
          public void 	onAdFailedToLoad(int errorCode)
	{
		 // A load failure does not navigate back; it only reaches the AdListener default.
		 super.onAdFailedToLoad(errorCode);
			}			

    });
	// With no ready ad, back is handled at once; the listener set above stays attached and will
	// handle the close of the next interstitial this activity shows.
	if (interstitialAd.isLoaded()) {
        interstitialAd.show();
    } 
	else {
         super.onBackPressed();
    }
   
	   
	   
	   
	   
	   
   }
	
}
