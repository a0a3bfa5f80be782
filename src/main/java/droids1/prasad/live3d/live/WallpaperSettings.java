/*
 * Builds the live wallpaper's settings screen from an XML preference resource kept in its own
 * named shared-preferences file, then attaches click actions, enable dependencies and store links
 * to individual preferences. onCreate starts loading an interstitial ad, sets up the preferences,
 * and then calls AddResourceApiLessThan11 to configure items by key. The activity listens for
 * preference changes so that the light distance item follows the blending switch. It registers
 * that listener on create and resume and removes it on pause and destroy. Pressing back shows the
 * interstitial if it has finished loading, then closes the screen.
 */
package droids1.prasad.live3d.live;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import droids1.prasad.live3d.R;

public class WallpaperSettings extends PreferenceActivity 
	implements SharedPreferences.OnSharedPreferenceChangeListener{

	// preference Resource
	static final int prefs = R.xml.wallpaper_setting;
	/**
	 * Stays null until AddResourceApiLessThan11 assigns it, and onSharedPreferenceChanged checks
	 * for that.
	 */
	Preference lightdistance;
	SharedPreferences myprefs;
	static final String TAG = "3DAPP";
	
	private InterstitialAd interstitial;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  AppBrain.init(this);
		// add ads
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
		.addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
		.addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
		.addTestDevice("D358396043A9A232C55D613BBF9D3C98")
		.addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
		.addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
		.addTestDevice("C704D3196D0C1AC5F60C2B1B0B5590BF")
		.addTestDevice("E92E42BFE558F416AC228690A8D3C865")
		.addTestDevice("F314DCB9D0F2CB389537672FEECD99F4")
		.build();

         // The ad is requested here but shown only from onBackPressed, so it has the whole time
         // the screen is open to load.
         interstitial = new InterstitialAd(this);
         
         
         interstitial.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_ad_unit_id));
          interstitial.loadAd(adRequest);
          interstitial.setAdListener(new AdListener() {
         	 
              @Override
              public void onAdLoaded() {
             	 Log.d(TAG, "Showing INterstitials");
               }
              @Override
              public void onAdFailedToLoad(int errorCode)
              {
             	 super.onAdFailedToLoad(errorCode);
              }
         });
		
		// This must run before addPreferencesFromResource so that the inflated preferences read
		// and write this named file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("wallpaperapp1");
			// load xml resources
			addPreferencesFromResource(prefs);
			// register preference listener
			getPreferenceManager().getSharedPreferences()
					.registerOnSharedPreferenceChangeListener(this);
			
			// This runs after the resource is added because every lookup inside it finds
			// preferences by key on the inflated screen.
			AddResourceApiLessThan11();
		
	}
	
	protected void AddResourceApiLessThan11() {
		// Each key looked up here must exist in the XML, because findPreference returns null for
		// an unknown key and the next call on it would then throw.
		ListPreference pl = (ListPreference) getPreferenceScreen().
				findPreference("rotation_axis");
		pl.setDefaultValue("2");
		  // More application
		  Preference otherApp = getPreferenceScreen().findPreference("otherapp1");
		  otherApp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=pub:"+"Example Studio"));
				startActivity(intent);
                return true;
			}
		});
		  // Setting the dependecy of transition speed
		  Preference transition = getPreferenceScreen().findPreference("livewallpaper_testpattern");
		  // This item is greyed out while "transitimage" disables its dependents, which for a
		  // checkbox happens by default when it is unchecked. The same rule links backgroundspeed
		  // to showback and cubespeed to autorotation.
		  transition.setDependency("transitimage");
		  
		  
		  // Setting the dependecy of background speed
		  Preference background = getPreferenceScreen().findPreference("backgroundspeed");
		  background.setDependency("showback");
		  
		  // This is kept in a field so onSharedPreferenceChanged can toggle it. Its enabled state
		  // is set from the saved "blending" when the screen opens, then follows its changes.
		  lightdistance = getPreferenceScreen().findPreference("lightdistance");
		  // Passing "blending" here applies the saved value once when the screen opens, before any
		  // change event arrives.
		  onSharedPreferenceChanged(getPreferenceScreen().getSharedPreferences(), "blending");
		  
		// Setting the dependecy of rotation speed
		  Preference cubespeed = getPreferenceScreen().findPreference("cubespeed");
		  cubespeed.setDependency("autorotation");
	
		  
		  Preference rate = getPreferenceScreen().findPreference("ratings");
		  rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(Intent.ACTION_VIEW);
	            // The link is built from this app's own package name, so it opens this app's store
	            // listing.
	            Uri uri = Uri.parse("market://details?id=" + 
	            getPackageName());
	            i.setData(uri);
	            startActivity(i);
				return true;
			}
		});
		  
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// light distance is only editable while blending is off
		if( lightdistance != null &&  key.equalsIgnoreCase("blending"))
		{
		
			boolean blend = prefs.getBoolean("blending", false);
			lightdistance.setEnabled(!blend);
			
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Adds back the listener that onPause removed, so the light distance item tracks blending
		// again while the screen is visible.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		getPreferenceScreen().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void onBackPressed() {
        // The ad is shown only if loading has finished, and otherwise back closes the screen
        // without one; super.onBackPressed runs in both cases.
        if(interstitial!=null)
        	if (interstitial.isLoaded())
            interstitial.show();
        super.onBackPressed();
}
}
