/*
 * Shows a fixed set of selfie captions as either a list or a grid, and copies a tapped caption to
 * the clipboard. onCreate starts an interstitial ad request and loads the animations. It then
 * inflates both view stubs, builds the caption list, reads the saved view mode and calls
 * switchView, which shows one stub and attaches an adapter over the same list. Every item tap goes
 * through one shared listener that first shows or requests an interstitial and then copies the
 * caption. The floating button opens the app's store listing.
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

public class FunnyRewardAd extends AppCompatActivity{
	  
    /**
     * The two view modes; switchView and setAdapters compare only against VIEW_MODE_LISTVIEW, so
     * any stored value other than 1 shows the grid.
     */
    static final int VIEW_MODE_GRIDVIEW = 0;
    static final int VIEW_MODE_LISTVIEW = 1;

	/**
	 * Starts as grid mode, but onCreate overwrites it from the preference before switchView reads
	 * it.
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
		 * Backing list for both adapters and for the click handler; a tapped position indexes this
		 * list directly, so it must be the same list that is handed to the adapter.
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

// Hides the status bar for this activity's window.
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.rewar_ad_list);
	
	
//interstitial ADS==================================
	interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
    
    // Starts the first interstitial request at creation, so one may be ready by the first item
    // tap.
    interstitialAd.loadAd(new AdRequest.Builder().build());
	//=================================================


     
     animimgpage = AnimationUtils.loadAnimation(this, R.anim.animimgpage);
	 bttone = AnimationUtils.loadAnimation(this, R.anim.bttone);
	 bttwo = AnimationUtils.loadAnimation(this, R.anim.bttwo);
	 btthree = AnimationUtils.loadAnimation(this, R.anim.btthree);
	 
	 ltr = AnimationUtils.loadAnimation(this, R.anim.ltr);

	    clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);   
		
        fabSwitcher = findViewById(R.id.fab_switcher);
        rootLayout = findViewById(R.id.root_layout);
		
		
        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);
	
        // Both stubs are inflated up front so that the list and grid views exist for the
        // findViewById calls below; after inflation a ViewStub forwards setVisibility to its
        // inflated view, which is what switchView relies on.
        stubList.inflate();
        stubGrid.inflate();
		
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);

	           
        // Must run before switchView, because setAdapters passes productList to the adapter.
        getProductList();
		  SharedPreferences pref = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Falls back to list mode (1) when nothing was saved under this key.
        currentViewMode = pref.getInt("currentViewMode", VIEW_MODE_LISTVIEW);
        
		
		// Both views share one listener, so a tap behaves the same in either mode.
		listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);       
        
		 switchView(); 
        // Opens this app's store page, falling back to the web store
        fabSwitcher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {	
			
				  try { 
    // If no installed activity handles the market scheme, startActivity throws
    // ActivityNotFoundException and the same details page is opened as an https URL instead.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))); 
} catch (ActivityNotFoundException anfe) { 
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))); 
} 
             
            }
        });
    
    
    
    }  
	//=======================switch view=======================
	 private void switchView() {
        // Only list mode shows the list stub; every other value, including 0, shows the grid, and
        // setAdapters then gives an adapter only to the visible view.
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
            // A new adapter is built on each call; both adapter types wrap the same productList,
            // so positions in the click listener line up with the shown rows.
            listViewAdapter = new ListViewAdapter(FunnyRewardAd.this, R.layout.list_item, productList);
            listView.setAdapter(listViewAdapter);
        }
		else 
		{
            gridViewAdapter = new GridViewAdapter(FunnyRewardAd.this, R.layout.grid_item, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }
	//==================end switch view=================
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() 
	{
        // An ad is shown only if one has already loaded; otherwise a new request starts. In both
        // cases the caption below is copied right away, so copying never waits on the ad.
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
	
	
			// Attached after the show call and replaced on every tap; once attached, it requests a
			// new interstitial whenever one closes or fails to load, so a later tap can find one
			// ready.
			interstitialAd.setAdListener(new AdListener() {
				
					
					@Override
                     public void onAdLoaded() 
					 {
                    }
                    @Override
					
                      public void onAdFailedToLoad(int errorCode)
					  {
                      // Code to be executed when an ad request fails.
				interstitialAd.loadAd(new AdRequest.Builder().build());
                     }
                   @Override
                      public void onAdOpened() 
					  {
			                }
                     @Override
                    public void onAdLeftApplication() 
					{
                    }
                     @Override
                      public void onAdClosed() {
                      // Code to be executed when when the interstitial ad is closed.
					  
					  
					 
						interstitialAd.loadAd(new AdRequest.Builder().build());
                   
   }
});


           //=================================================

			
			
          
			
			
			
			
		    String clipboardString = productList.get(position).getTitle();  
		    // The clip holds the tapped item's getTitle() value as plain text under the label
		    // "text", and setPrimaryClip replaces whatever the clipboard held before.
		    clipData = ClipData.newPlainText("text", clipboardString);
		    clipboardManager.setPrimaryClip(clipData);
			

			 Toast.makeText(getApplicationContext(), "Captions Copied!", Toast.LENGTH_SHORT).show(); 
               
            }
			
			
        };
		//==================end list view button==================
		
	private List<Product> getProductList(){
		
		// Rebuilds the list from scratch on each call: 20 captions, all with the same drawable and
		// the same third string.
		productList = new ArrayList<>();
		
		
		productList.add(new Product(R.drawable.sellogo, "I may not have a six-pack, but I like to think of myself as sexy in my own way.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "I know that looks aren't everything, but I have them just in case.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "50% Savage. 50% Sweetness.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Wanna know what else is bigger than my smile? My heart", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "This girl is on fire! No really, my muscles are burning from all the exercising I did", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Always classy, never trashy, and a little bit sassy.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "I don’t always surf the internet, but when I do, eyebrows!", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Stress doesn’t really go with my outfit.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Who is that girl I see, staring straight back at me?", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "This is the most magical picture you’ll ever see in your life.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "All of my imaginary friends says I need therapy.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "This is called a ‘selfie’ because ‘narcissistic’ is too hard to spell.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "How do I get out of this glass prison? Someone please help me!", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Don't be ashamed of who you are. That's your parents' job.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "This selfie is so good, I can’t believe it’s me.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Posting this to make everyone else feel better about themselves. You’re welcome", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Showing myself at my worst, so the next time I post a selfie, you’ll all be astounded by my stunning transformation.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "I walk around like everything is fine, but deep down, inside my shoe, my sock is sliding off.", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Hey, don’t be sad. Just so you know, sad backwards is das—and das not good!", "❏ Click to Copy!"));
		productList.add(new Product(R.drawable.sellogo, "Always remember that you’re unique...just like everyone else.", "❏ Click to Copy!"));

		
		// onCreate uses the productList field assigned above, not this return value.
		return productList;
		
	}
	
	
	
	

	 @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
    
        // Inflates the main menu, then defers to the superclass for the result.
        return super.onCreateOptionsMenu(menu);
    }
  //Buttons on Actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item has its own handling here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
	
}
