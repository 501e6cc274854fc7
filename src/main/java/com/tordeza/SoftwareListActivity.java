package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ksoft.ksoftwriter1.R;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top screen: lists six software entries built in memory. Tapping one opens
 * SoftwareAreasListActivity with that entry's id.
 */
public class SoftwareListActivity extends ListActivity {

	// ALL JSON node names
	// Software Titles JSONArray
	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "id";
	private static final String TAG_SOFTWARE_COUNT = "software_count";
	/**
	 * This key holds a drawable resource id, stored as a number and read back as its decimal text.
	 */
	private static final String TAG_IMAGE = "imagesource";

	private ShareActionProvider mShareActionProvider;
	
	ArrayList<HashMap<String, String>> softwareList;
	AlertDialogManager alert = new AlertDialogManager();
	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	JSONArray software = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwares);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Created before the task starts so doInBackground can add rows to it.
		softwareList = new ArrayList<HashMap<String, String>>();
		
		// loading Software Titles in background thread
		new LoadSoftwares().execute();

	
		// Get listview
		ListView lv = getListView();
	

		// on seleting single album
		// launching sofware area titles screen
		// which displays all area titles for selected software titles
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
				// on selecting single album get software id and send to next activity
				// launching Sofware Areas activity
				String software_id;

				Intent i = new Intent(getApplicationContext(),
						SoftwareAreasListActivity.class);

				// send software id to sofware area list page
				// to get areas
				software_id = ((TextView) view.findViewById(R.id.software_id))
						.getText().toString();

				// sending software id to softwareAreas list page
				i.putExtra("software_id", software_id);
				startActivity(i);
			}
		});

	}

	

	/**
	 * Background Async Task that builds the list of Software titles
	 * */
	class LoadSoftwares extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareListActivity.this);
			pDialog.setMessage("Listing ...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the dialog stays until the list is ready.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * building the Software titles JSON
		 * */
		protected String doInBackground(String... args) {
				
			JSONArray jsonArr = new JSONArray();
			try {
		
				// ---------------------------------------------------------------------------
				JSONObject jsonObjWord = new JSONObject();

				// Ids "1" to "6" must match the ids searched in SoftwareAreasListActivity; an id
				// with no entry there shows an empty area list.
				jsonObjWord.put("id", "1");
				jsonObjWord.put("imagesource", R.drawable.project);
				jsonObjWord.put("name", "Copy Text or Objects");
				// Stored as text and shown as is in the softwares_count view.
				jsonObjWord.put("software_count", "10");

				// Adding the above object in a JSON list
				jsonArr.put(jsonObjWord);

				// ------------------------------------------------------------------
				JSONObject jsonObjExcel = new JSONObject();

				jsonObjExcel.put("id", "2");
				jsonObjExcel.put("imagesource", R.drawable.project);
				jsonObjExcel.put("name", "Move Text or Objects");
				jsonObjExcel.put("software_count", "11");

				// Adding the above object in a JSON list
				jsonArr.put(jsonObjExcel);

				// ------------------------------------------------------------------
				JSONObject jsonObj3 = new JSONObject();

				jsonObj3.put("id", "3");
				jsonObj3.put("imagesource", R.drawable.project);
				jsonObj3.put("name", "Delete Text or Objects");
				jsonObj3.put("software_count", "11");

				// Adding the above object in a JSON list
				jsonArr.put(jsonObj3);

				// ------------------------------------------------------------------
				JSONObject jsonObj4 = new JSONObject();

				jsonObj4.put("id", "4");
				jsonObj4.put("imagesource", R.drawable.project);
				jsonObj4.put("name", "Undo and Redo");
				jsonObj4.put("software_count", "11");

				// Adding the above object in a JSON list
				jsonArr.put(jsonObj4);

				// ------------------------------------------------------------------
				JSONObject jsonObj44 = new JSONObject();

				jsonObj44.put("id", "5");
				jsonObj44.put("imagesource", R.drawable.project);
				jsonObj44.put("name", "Select Text and Objects");
				jsonObj44.put("software_count", "11");

				// Adding the above object in a JSON list
				jsonArr.put(jsonObj44);
				
				// ------------------------------------------------------------------
				
				JSONObject jsonObjExcel1 = new JSONObject();

				jsonObjExcel1.put("id", "6");
				jsonObjExcel1.put("imagesource", R.drawable.project);
				jsonObjExcel1.put("name", "Paste Text Smart Labels");
				jsonObjExcel1.put("software_count", "11");
				
				// Adding the above object in a JSON list
				jsonArr.put(jsonObjExcel1);

			}catch (JSONException ex) {
				// Entries put before a failure stay in jsonArr and are still listed.
				ex.printStackTrace();
	      }
		
			try {
				software = jsonArr;
				if (software != null) {
					for (int i = 0; i < software.length(); i++) {
						JSONObject c = software.getJSONObject(i);

						// Storing each json item in variable
						String id = c.getString(TAG_ID);
						String name = c.getString(TAG_NAME);
						String software_count = c.getString(TAG_SOFTWARE_COUNT);
						// getString converts the stored int to its decimal text, so every map
						// value is a String.
						String imagesource = c.getString(TAG_IMAGE);
						
						

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(TAG_ID, id);
						map.put(TAG_NAME, name);
						map.put(TAG_SOFTWARE_COUNT, software_count);
						map.put(TAG_IMAGE, imagesource);

						// adding HashList to ArrayList
						softwareList.add(map);
					}
				}

			} catch (JSONException e) {
				// A failing entry stops the loop; entries already added stay in the list.
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after listing all software titles
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				// Runs at once, since onPostExecute is already on the UI thread. The from and to
				// arrays pair by position, so the software_id view gets TAG_ID, which the click
				// handler reads back.
				@Override
				public void run() {
					// Updating parsed JSON data into ListView
					ListAdapter adapter = new SimpleAdapter(
							SoftwareListActivity.this, softwareList,
							R.layout.list_item_softwares, new String[] {TAG_ID,
									 TAG_IMAGE,TAG_NAME,TAG_SOFTWARE_COUNT},
							new int[] { R.id.software_id,R.id.img,
									R.id.software_name, R.id.softwares_count});

					// updating listview
					setListAdapter(adapter);
				}
			});

		
		    
		}
		
		  /**
		   * True when any network reported as WIFI or MOBILE is connected; networks of other types
		   * are ignored, and an empty array gives false.
		   */
		  private boolean haveNetworkConnection() {
		        boolean haveConnectedWifi = false;
		        boolean haveConnectedMobile = false;

		        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		        for (NetworkInfo ni : netInfo) {
		            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
		                if (ni.isConnected())
		                    haveConnectedWifi = true;
		            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
		                if (ni.isConnected())
		                    haveConnectedMobile = true;
		        }
		        return haveConnectedWifi || haveConnectedMobile;
		    }
		
	}

	
	

}
