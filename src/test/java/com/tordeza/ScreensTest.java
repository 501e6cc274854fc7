/*
 * Tests the three screens by driving them through RunApp. Its follow method opens the launcher and
 * replays taps, tap returns the intent a screen started, and rows reads each row's visible texts.
 * Screens are reached through the intents the app itself builds, or opened directly with hand-made
 * extras to check unmatched ids. Page content is read from the WebView shadow's last
 * loadDataWithBaseURL call, and ad behaviour from log lines tagged "Ads".
 */
package com.tordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belnolin.ksoftOffice.Manifest;
import com.ksoft.ksoftwriter1.R;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The three screens, opened from the intents that the app itself starts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launcherListsSixTopicsAndOpensTheTappedOnesAreas() throws Exception {
		// With no taps, follow returns only the launcher screen, so index 0 is the activity the
		// package manager names as the launcher.
		ListActivity topics = (ListActivity) RunApp.follow().get(0);
		assertEquals(SoftwareListActivity.class, topics.getClass());
		// Each row is its visible TextViews joined by one space, so the trailing number comes from
		// a second text view, not from the title text.
		assertEquals(Arrays.asList("Copy Text or Objects 10", "Move Text or Objects 11",
				"Delete Text or Objects 11", "Undo and Redo 11", "Select Text and Objects 11",
				"Paste Text Smart Labels 11"), RunApp.rows(topics));
		ListView list = topics.getListView();
		// A null convertView makes the adapter build a fresh row, so this checks that the row
		// itself sets an image.
		ImageView img = list.getAdapter().getView(0, null, list).findViewById(R.id.img);
		assertNotNull(img.getDrawable());

		// Tap "5" clicks list position 4, and the started intent carries "5" as a string extra, so
		// topic ids are passed from 1 and as text.
		Intent next = RunApp.tap(topics, "5");
		assertEquals(SoftwareAreasListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("software_id"));
	}

	@Test
	public void areasScreenListsTheTopicsAreaAndOpensItsHelpPage() throws Exception {
		ListActivity areas = (ListActivity) RunApp.follow("5").get(1);
		assertEquals("Select Text and Objects", areas.getTitle());
		assertEquals(Collections.singletonList("1. Select Text and Objects"), RunApp.rows(areas));

		Intent next = RunApp.tap(areas, "1");
		assertEquals(ShortCutListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("software_id"));
		assertEquals("511", next.getStringExtra("software_area_id"));
		assertEquals("Select Text and Objects", next.getStringExtra("category_name"));
	}

	@Test
	public void areasScreenOfAnUnknownSoftwareIsEmpty() throws Exception {
		// Opened directly with an id the launcher never sends, so an unmatched software_id must
		// give an empty list rather than a failure.
		ListActivity areas = (ListActivity) RunApp.open(new Intent(RuntimeEnvironment.getApplication(),
				SoftwareAreasListActivity.class).putExtra("software_id", "9"));
		assertEquals(0, areas.getListAdapter().getCount());
	}

	@Test
	public void helpScreenLoadsTheAreasPageAndShowsTheInterstitial() throws Exception {
		ShortCutListActivity help = (ShortCutListActivity) RunApp.follow("5", "1").get(2);
		assertEquals("Select Text and Objects", help.getTitle());
		ShadowWebView.LoadDataWithBaseURL page = page(help);
		assertEquals("file:///android_asset/", page.baseUrl);
		assertTrue(page.data.contains("<br>14.Ctrl ＋ Shift ＋ End&emsp;Select everything up to the end of the file<br>"
				+ "15.Ctrl ＋ A&emsp;Select the entire file<br></body>"));
		// open idles the main looper, so the interstitial's posted load has run; the last "Ads"
		// entry must be the interstitial's, coming after any banner line.
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
		assertTrue(ads.get(ads.size() - 1).msg.startsWith("interstitial"));
	}

	@Test
	public void helpPageImageOpensFromTheAssets() throws Exception {
		ShortCutListActivity help = (ShortCutListActivity) RunApp.follow("6", "1").get(2);
		assertTrue(page(help).data.contains("<img src='1.GIF'>"));
		// GIF files begin with the bytes "GIF", so reading 'G' shows the asset named in the page
		// exists and opens.
		InputStream gif = help.getAssets().open("1.GIF");
		assertEquals('G', gif.read());
		gif.close();
	}

	@Test
	public void helpPageOfAnUnknownAreaHasAnEmptyBody() throws Exception {
		// Area "7" is paired with software "5" so that no help text matches and the body comes out
		// empty.
		Activity help = RunApp.open(new Intent(RuntimeEnvironment.getApplication(), ShortCutListActivity.class)
				.putExtra("software_id", "5").putExtra("software_area_id", "7").putExtra("category_name", "x"));
		assertTrue(page(help).data.contains("<body style=\"text-align:justify\"></body>"));
	}

	@Test
	public void homeMenuItemOfAreasAndHelpScreensOpensTheTopics() throws Exception {
		List<Activity> screens = RunApp.follow("6", "1");
		// subList(1, 3) holds the areas and help screens and skips the launcher, which has no home
		// item to test.
		for (Activity screen : screens.subList(1, 3)) {
			assertEquals(SoftwareListActivity.class.getName(),
					RunApp.tap(screen, "home").getComponent().getClassName());
		}
	}

	@Test
	public void manifestDeclaresTheC2dMessagePermission() throws Exception {
		PermissionInfo permission = RuntimeEnvironment.getApplication().getPackageManager()
				.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		// Signature protection lets only apps signed with the same key hold this permission.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
	}

	/**
	 * The shadow records each loadDataWithBaseURL call; only the most recent one is returned,
	 * holding both base URL and HTML.
	 */
	private static ShadowWebView.LoadDataWithBaseURL page(Activity help) {
		return shadowOf((WebView) help.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL();
	}
}
