/*
 * Shows the steps or keyboard shortcuts for one editing task as HTML in a WebView, with a banner
 * ad and an interstitial ad. onCreate reads the software_id, software_area_id and category_name
 * extras that SoftwareAreasListActivity sends and uses the category name as the title. It then
 * calls DisplayData to build the page in the data field and bindWebView to load it; the order
 * matters because bindWebView loads whatever data holds at that moment. The home menu item opens
 * SoftwareListActivity.
 */
package com.tordeza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ksoft.ksoftwriter1.R;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class ShortCutListActivity extends Activity {

	private InterstitialAd interstitial;
	String software_id;
	String software_area_id;
	String category_name;
	String album_name;
	
	private static final String URL_ALBUMS = "";

	// ALL JSON node names
	private static final String TAG_ALBUM = "album";
	private static final String TAG_SONGS = "songs";
	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "id";
	private static final String TAG_DURATION = "duration";

	ArrayList<HashMap<String, String>> tracksList;
	AlertDialogManager alert = new AlertDialogManager();
	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	JSONArray albums = null;
	String data = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_cut_list);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdView mAdView = (AdView) findViewById(R.id.adView);
		// One AdRequest is built here and used for both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);
		// The listener shows the interstitial from onAdLoaded, so it covers this screen as soon as
		// loading finishes; isLoaded is checked again before show.
		interstitial.setAdListener(new AdListener() {
			// Show the interstitial as soon as it has loaded.
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
		// Read the selected software area from the intent
		Intent i = getIntent();

		// The extras are read without defaults; software_area_id must be non-null because
		// DisplayData calls equals on it.
		software_id = i.getStringExtra("software_id");
		software_area_id = i.getStringExtra("software_area_id");
		category_name = i.getStringExtra("category_name");
		
		setTitle(category_name);
		
		DisplayData(software_area_id);

		bindWebView();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.short_cut_list, menu);
		return true;
	}

	@Override
	// The home menu item returns to the software list.
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_item_homescreen:
			// Starts SoftwareListActivity with no intent flags set here.
			Intent i = new Intent(getApplicationContext(),
					SoftwareListActivity.class);
			startActivity(i);
			break;
		default:
		}
		// Returns true for every item, including ones the switch does not handle.
		return true;
	}

	/**
	 * Picks an HTML fragment by area id and then wraps it in a full page. The ids 1, 6, 102, 51,
	 * 511 and 60 are the area ids that SoftwareAreasListActivity stores in its list rows. Any
	 * other id matches no branch and leaves data as it was before the call, so only the page
	 * wrapper is added around it.
	 */
	void DisplayData(String software_area_id) {

		if (software_area_id.equals("1")) {
			data = "<b><font size='4' color='blue'>Copy Text or Objects</font></b><br><br>1. Select the text or object<br>" +
					"2. Right click -> Copy<br>"+
					"3. Right click paste in the insertion point<br>";
					
		}else if (software_area_id.equals("6")) {	
			data = "<b><font size='4' color='blue'>Move Text or Objects</font></b><br><br>1. Select the text or object<br>" +
					"2. Right click -> Cut<br>"+
					"3. Right click paste in the insertion point<br>";
		} else if (software_area_id.equals("102")) {		
			data = "<b><font size='4' color='blue'>Delete Text or Objects</font></b><br><br>Press Delete or Right click -> Cut<br>";
		}else if (software_area_id.equals("51")) {		
			data = "<b><font size='4' color='blue'>Undo and Redo</font></b><br><br>Undo : Ctrl+Z<br>Redo : Ctrl+Y<br>";
		} else if (software_area_id.equals("511")) {
			data = "<b><font size='4' color='blue'>Select Text and Objects</font></b><br><br>" +
					"1.Shift ＋ ↑&emsp;Select a row above<br>" + 
					"2.Shift ＋ ↓&emsp;Select a row below<br>" +
					"3.Shift ＋ ←&emsp;Select a character to the left<br>" +
					"4.Shift ＋ →&emsp;Select a character to the right<br>" + 
			 		"5.Ctrl ＋ Shift ＋ ←&emsp;Select everything up to the end of the last word or sentence<br>" +
					"6.Ctrl ＋ Shift ＋ →&emsp;Select everything up to the end of the next word or sentence<br>" +
					"7.Ctrl ＋ Shift ＋ ↑&emsp;Select everything up to the beginning of the paragraph<br>" +
					"8.Ctrl ＋ Shift ＋ ↓&emsp;Select everything up to the end of the paragraph<br>" + 
					"9.Shift ＋ Home&emsp;Select everything up to the beginning of the line<br>" +
					"10.Shift ＋ End&emsp;Select everything up to the end of line<br>" +
					"11.Shift ＋ PgUp&emsp;Select everything up to the last screen<br>" +
					"12.Shift ＋ PgDn&emsp;Select everything up to the next screen<br>" +
					"13.Ctrl ＋ Shift ＋ Home&emsp;Select everything up to the beginning of the file<br>" +
					"14.Ctrl ＋ Shift ＋ End&emsp;Select everything up to the end of the file<br>" +
					"15.Ctrl ＋ A&emsp;Select the entire file<br>";
			
		} else if (software_area_id.equals("60")) {
			data = "<b><font size='4' color='blue'>Paste Text Smart Labels</font></b><br><br>1. Click Application menu in the top left hand corner<br>2. Select Options" +
					"<br>3. Select Edit tab -> Cut and Paste options" +
					"<br><p align='center'><img src='1.GIF'></p><br>";
		
			
		}
			
		// We are using HTML and CSS to display this HTML string in the WebView.
		data =  "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body style=\"text-align:justify\">"
				+ data + "</body></Html>";
	
	}
	
	// For showing WebView

	@SuppressLint("NewApi") void bindWebView() {

		// Expects a WebView with id WebView in the activity_short_cut_list layout; the lookup
		// result is not null-checked.
		WebView webView = (WebView) findViewById(R.id.WebView);

		// Text autosizing is only available from API 19 on.
		if (Build.VERSION.SDK_INT >= 19) {
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.NORMAL);
		}

		// The asset base URL lets relative references such as 1.GIF load from the assets folder;
		// the history URL is null.
		webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html",
				"utf-8", null);

	}
}
