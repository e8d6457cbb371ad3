/*
 * Hosts the cocos2d-x game activity and builds ad, purchase and rewarded-video managers in
 * onCreate from string resources. Lifecycle events are then forwarded to the managers that take
 * them. Back presses and activity results are offered to a manager first. Static helpers let game
 * code open links and send analytics events and screen views through the most recently created
 * activity. Those helpers therefore need onCreate to have run.
 */
package com.drarara.towerdefenseisiswar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lorsarix.extensions.AdMobManager;
import com.lorsarix.extensions.ChartboostManager;
import com.lorsarix.extensions.IAPManager;
import com.lorsarix.extensions.SupersonicManager;
import com.supersonic.mediationsdk.integration.IntegrationHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	
	/**
	 * Set in onCreate and read by every static helper, which reach the application and start
	 * activities through it.
	 */
	private static AppActivity sharedInstance;

	private AdMobManager admob;
	private ChartboostManager chartboost;
	private IAPManager iap;
	private SupersonicManager sonic;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sharedInstance = this;
		
		String GoogleAdMobInterstitialId = getString(R.string.google_admob_interstitial_id);
		String IAPLicenseKey = getString(R.string.iap_license_key);
		String SupersonicAppKey = getString(R.string.supersonic_app_key);
		String ChartboostId = getString(R.string.chartboost_id);
		String ChartboostSignature = getString(R.string.chartboost_signature);

        admob = new AdMobManager(this, GoogleAdMobInterstitialId);
        chartboost = new ChartboostManager(this, ChartboostId, ChartboostSignature);
        iap = new IAPManager(this, IAPLicenseKey);
        sonic = new SupersonicManager(this, SupersonicAppKey);
        
        // Runs the Supersonic SDK's integration check against this activity.
        IntegrationHelper.validateIntegration(this);
	}
	
	@Override
    public void onDestroy() {
		
		// Null guards let each lifecycle call run even when a manager was never created. Managers
		// are released before the base activity tears down.
		if(iap != null) iap.onDestroy();
		if(chartboost != null) chartboost.onDestroy();
		if(sonic != null) sonic.onDestroy();

        super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		
		// Managers pause before the base activity and resume after it, so they always wrap the
		// game's own pause and resume.
		if(chartboost != null) chartboost.onPause();
		if(sonic != null) sonic.onPause();
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(chartboost != null) chartboost.onResume();
		if(sonic != null) sonic.onResume();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        
        if(chartboost != null) chartboost.onStart();
        
        // Keeps the display awake while the game is visible.
        super.setKeepScreenOn(true);
        
    }


    @Override
    protected void onStop() {
    	
    	if(chartboost != null) chartboost.onStop();
    	
        super.onStop();
        
    }
    
    @Override
    public void onBackPressed(){
    	
    	// Chartboost gets the first chance to consume the back press. Default back handling runs
    	// only when it is absent or returns false.
    	if(chartboost == null || !chartboost.onBackPressed())  {
    		super.onBackPressed();
    	}
    }
    
    @Override
    protected void onNewIntent(Intent intent){
    	super.onNewIntent(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The purchase manager sees each result first. Results it reports as unhandled go on to
    	// the base activity.
    	if(iap == null || !iap.onActivityResult(requestCode, resultCode, data)) {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    public static void openUrl(String URL) {
    	
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setData(Uri.parse(URL));
    	sharedInstance.startActivity(i);
    	
    }
    
    public static void trackEvent(String category, String action, String label, int value){
	    
    	Tracker t = ((AnalyticsApplication) sharedInstance.getApplication()).getDefaultTracker();
	    
	    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label);	    
	    // A value of -1 means no value, so trackEvent(c, a, l, -1) sends the event without one,
	    // while 5 attaches value 5.
	    if(value != -1) builder.setValue(value);
	    
		t.send(builder.build());
	}
	
	public static void trackScreen(String screenName){
		final Tracker t = ((AnalyticsApplication) sharedInstance.getApplication()).getDefaultTracker();	    
		// The screen name stays set on the shared tracker, so later hits also carry it until the
		// next trackScreen call.
		t.setScreenName(screenName);
	    t.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
