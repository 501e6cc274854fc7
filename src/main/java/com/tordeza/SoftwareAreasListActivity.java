/*
 * Lists the areas of one software entry chosen on the previous screen and opens the shortcut page
 * for the area the user taps. onCreate reads software_id from the intent and starts
 * LoadSoftwareAreas. Its background step builds a fixed JSON catalog, finds the entry whose id
 * equals software_id and copies that entry's areas into softwareAreasList as maps. onPostExecute
 * then binds the list through a SimpleAdapter. The click listener reads the values back from the
 * row views and passes them to ShortCutListActivity as extras.
 */
package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ksoft.ksoftwriter1.R;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftwareAreasListActivity extends ListActivity {

	/**
	 * TAG_NAME is the key of an area's display name, while TAG_SOFTWAREAREAS is the key of the
	 * array of areas inside a software entry; the two keys differ by one letter.
	 */
	private static final String TAG_NAME = "softwareareas";
	private static final String TAG_ID = "id";
	private static final String TAG_SOFTWARE = "software";
	private static final String TAG_SOFTWAREAREAS = "softwarearea";
	
	/**
	 * Set from the launching intent; the background task compares every catalog id with it.
	 */
	String software_id;
	/**
	 * Set by the background task and used as the screen title in onPostExecute.
	 */
	String software_name;
	
	/**
	 * Filled by LoadSoftwareAreas.doInBackground and bound to the list in onPostExecute.
	 */
	ArrayList<HashMap<String, String>> softwareAreasList;
	AlertDialogManager alert = new AlertDialogManager();
	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	JSONArray softwareareas = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwareareas);
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get the selected software id
		Intent i = getIntent();
		software_id = i.getStringExtra("software_id");

		// The list must exist before the task starts, because doInBackground adds to it.
		softwareAreasList = new ArrayList<HashMap<String, String>>();
		new LoadSoftwareAreas().execute();
		ListView lv = getListView();
		// on selecting a software area
		// launching the shortcut details screen for that area
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Reads the row views that the SimpleAdapter filled: album_id holds the software id,
			// song_id holds the area id such as "511", and album_name holds the area name.
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
				// getting values from selected ListItem
				String software_id;
				String software_area_id;
				String category_name;
				
				Intent i = new Intent(getApplicationContext(),
						ShortCutListActivity.class);
					
				software_id = ((TextView) view.findViewById(R.id.album_id))
						.getText().toString();
				// This area id is the value ShortCutListActivity.DisplayData matches to choose its
				// page.
				software_area_id = ((TextView) view.findViewById(R.id.song_id))
						.getText().toString();
				category_name = ((TextView) view.findViewById(R.id.album_name))
						.getText().toString();

				// sending data to new activity
				i.putExtra("software_id", software_id);
				i.putExtra("software_area_id", software_area_id);
				i.putExtra("category_name", category_name);
				startActivity(i);
			}
		});

	}


	/**
	 * Inflates the same short_cut_list menu as ShortCutListActivity, so the home item handled
	 * below is present here too.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.short_cut_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_item_homescreen:
			Intent i = new Intent(getApplicationContext(),
					SoftwareListActivity.class);
			startActivity(i);
			break;
		default:
		}
		// Returns true for every item, whether or not the switch handled it.
		return true;
	}

	/**
	 * Runs in three steps: onPreExecute shows a dialog, doInBackground fills softwareAreasList off
	 * the UI thread, and onPostExecute dismisses the dialog and binds the list.
	 */
	class LoadSoftwareAreas extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareAreasListActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user waits until onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Builds a fixed array of six software entries with ids "1" to "6", each holding a
		 * one-item softwarearea array. It picks the entry whose id equals software_id and turns
		 * that entry's areas into maps. Only JSONException is caught, so software_id must be
		 * non-null when equals is called on it. Always returns null.
		 */
		protected String doInBackground(String... args) {
			
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(TAG_ID, software_id));

			// Starts as an empty object and stays that way when no id matches.
			JSONObject jsonObj = new JSONObject();
			JSONArray jsonArrAll = new JSONArray();
			try {
				
				//----------------------------------------------------------------
				   JSONObject jsonWordObject = new JSONObject();
				 	jsonWordObject.put("id", "1");
	 
			        jsonWordObject.put("software", "Copy Text or Objects");
			        
			        
				   JSONArray jsonWord = new JSONArray();
				   
				   JSONObject jsonWord1 = new JSONObject();
				   jsonWord1.put("id", "1");
				   jsonWord1.put("softwareareas", "Copy Text or Objects");
				   // Software ids map to area ids one to one: 1 holds area 1, 2 holds 6, 3 holds
				   // 102, 4 holds 51, 5 holds 511 and 6 holds 60.
				   jsonWord1.put("areascount", "3");
				   // Adding the above object in a JSON list
				   jsonWord.put(jsonWord1);
				   
				   // Now add the above combined object to the whole list
				 	jsonWordObject.put("softwarearea", jsonWord);
	 
			        	// Adding the above object in a JSON list
				  jsonArrAll.put(jsonWordObject);

				// ------------------------------------------------------------------
			     JSONObject jsonObj2 = new JSONObject();
				 	jsonObj2.put("id", "2");
	 			  	jsonObj2.put("software", "Move Text or Objects");
	 			  	JSONArray jsonSongExcel =  new JSONArray();
	 			  	JSONObject jsonWord6 = new JSONObject();
	 			  	jsonWord6.put("id", "6");
	 			  	jsonWord6.put("softwareareas", "Move Text or Objects");
	 			  	jsonWord6.put("areascount", "6");
	 			  	
	 			  jsonSongExcel.put(jsonWord6);
	 			  jsonObj2.put("softwarearea", jsonSongExcel);
	 		
		        	// Adding the above object in a JSON list
			      jsonArrAll.put(jsonObj2);
	 	     
	 	  // ------------------------------------------------------------------
 			     
				 JSONObject jsonObj3 = new JSONObject();
			 	 jsonObj3.put("id", "3");
			 	 jsonObj3.put("software", "Delete Text or Objects");
			 	 

  			  	JSONArray jsonWorkingMicrosoftOutLook =  new JSONArray();
  			  	JSONObject jsonSong102 = new JSONObject();
  			 	jsonSong102.put("id", "102");
  			 	jsonSong102.put("softwareareas", "Delete Text or Objects");
  			 	jsonSong102.put("areascount", "6");
	 			  	
  			 	jsonWorkingMicrosoftOutLook.put(jsonSong102);
      			jsonObj3.put("softwarearea", jsonWorkingMicrosoftOutLook);
	 		
		        	// Adding the above object in a JSON list
 			      jsonArrAll.put(jsonObj3);
 	     
 			  //----------------------------------------------------------------------
             
 			 JSONObject jsonObj4 = new JSONObject();
		 	 jsonObj4.put("id", "4");
		 	 jsonObj4.put("software", "Undo and Redo");
		 	 
	        
  			  	JSONArray jsonMicrosoftOutLook =  new JSONArray();
  			  	JSONObject jsonSong52 = new JSONObject();
  			 	jsonSong52.put("id", "51");
  			 	jsonSong52.put("softwareareas", "Undo and Redo");
  			 	jsonSong52.put("areascount", "6");
	 			  	
  			 	jsonMicrosoftOutLook.put(jsonSong52);
    			jsonObj4.put("softwarearea", jsonMicrosoftOutLook);
	 		
		        	// Adding the above object in a JSON list
 			      jsonArrAll.put(jsonObj4);
//-----------------------------------------------------------------------------
                 
                 JSONObject jsonObj5 = new JSONObject();
   		 	  	  jsonObj5.put("id", "5");
   		 	      jsonObj5.put("software", "Select Text and Objects");
   		 	 
   	        
     			  	JSONArray jsonTables =  new JSONArray();
     			  	JSONObject jsonSong511 = new JSONObject();
     			 	jsonSong511.put("id", "511");
     			 	jsonSong511.put("softwareareas", "Select Text and Objects");
     			 	jsonSong511.put("areascount", "6");
             			  	
     			 	jsonTables.put(jsonSong511);
       				jsonObj5.put("softwarearea", jsonTables);
     		
     				        	// Adding the above object in a JSON list
     			    jsonArrAll.put(jsonObj5);
     			    
     			                 JSONObject jsonObj6 = new JSONObject();
         		 	  	  jsonObj6.put("id", "6");
         		 	      jsonObj6.put("software", "Paste Text Smart Labels");
         		 	 
         	        
           			  	JSONArray jsonTables6 =  new JSONArray();
           			  	JSONObject jsonSong60 = new JSONObject();
           			 	jsonSong60.put("id", "60");
           			 	jsonSong60.put("softwareareas", "Paste Text Smart Labels");
           			 	jsonSong60.put("areascount", "6");
                   			  	
           			 jsonTables6.put(jsonSong60);
             				jsonObj6.put("softwarearea", jsonTables6);
           		
           				        	// Adding the above object in a JSON list
           			    jsonArrAll.put(jsonObj6);
				
				//---------------------------------------------------------------------------
				for (int i = 0; i < jsonArrAll.length(); i++) {

					// Storing each json item in variable
					JSONObject c = jsonArrAll.getJSONObject(i);
					String software_id_json = c.getString(TAG_ID);
					// Linear search by string id where the first match wins, so a later duplicate
					// id is never reached; for software_id "5" the loop stops at index 4.
					if (software_id.equals(software_id_json)) {
						jsonObj = jsonArrAll.getJSONObject(i);
						break;
					}
				}
			}catch (JSONException ex) {
				ex.printStackTrace();
	      }
			
			
			JSONObject json = null;
			try {
				// Read the entry whose id matched the selected software
				json = jsonObj;

				// json is never null here, because jsonObj always refers to an object. With no
				// match, getString throws JSONException on the empty object; the exception is
				// caught, the list stays empty and software_name stays null.
				if (json != null) {
					// This local shadows the field but holds the same value, since the entry was
					// chosen by that id.
					String software_id = json.getString(TAG_ID);
					software_name = json.getString(TAG_SOFTWARE);
					softwareareas = json
							.getJSONArray(TAG_SOFTWAREAREAS);

					if (softwareareas != null) {
						for (int i = 0; i < softwareareas.length(); i++) {
							JSONObject c = softwareareas.getJSONObject(i);

							// Storing each json item in variable
							String softwarearea_id = c.getString(TAG_ID);
							// The 1-based row number shown in track_no, so index 0 becomes "1.".
							String track_no = String.valueOf(i + 1);
							String name = c.getString(TAG_NAME);

							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();

							// adding each child node to HashMap key => value
							map.put("software_id", software_id);
							// These keys match the from array of the SimpleAdapter in
							// onPostExecute, which puts each value into its row view.
							map.put("id", softwarearea_id);
							map.put("softwarearea_id", track_no + ".");
							map.put("softwareareas", name);

							// adding HashList to ArrayList
							softwareAreasList.add(map);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * AsyncTask runs this on the UI thread after doInBackground returns, so the Runnable
		 * passed to runOnUiThread runs at once.
		 */
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after loading all areas
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				// The from and to arrays pair by position: software_id goes to album_id, id to
				// song_id, softwarearea_id to track_no and softwareareas to album_name. The click
				// listener in onCreate reads album_id, song_id and album_name back.
				public void run() {
					// Updating parsed JSON data into ListView
					ListAdapter adapter = new SimpleAdapter(
							SoftwareAreasListActivity.this, softwareAreasList,
							R.layout.list_item_softwareareas, new String[] {
									"software_id", "id", "softwarearea_id",
									"softwareareas" }, new int[] {
									R.id.album_id, R.id.song_id, R.id.track_no,
									R.id.album_name });

					setListAdapter(adapter);
					setTitle(software_name);

				}
			});
		}
	}

}
