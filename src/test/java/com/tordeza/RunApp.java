package com.tordeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ksoft.ksoftwriter1.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app in its host, Robolectric: the launcher activity that the package manager names,
 * then, for each of -Dtaps (a row number from 1, or "home" for the menu item), the activity that
 * the screen starts. Prints each screen. Run with: mvn -q test -Dtest=RunApp [-Dtaps=5,1]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		for (Activity activity : follow(System.getProperty("taps", "").split(","))) {
			System.out.println("== " + activity.getTitle());
			if (activity instanceof ListActivity) {
				List<String> rows = rows((ListActivity) activity);
				for (int i = 0; i < rows.size(); i++) {
					System.out.println("row " + (i + 1) + ": " + rows.get(i));
				}
			} else {
				ShadowWebView.LoadDataWithBaseURL page = shadowOf(
						(WebView) activity.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL();
				System.out.println("base URL " + page.baseUrl);
				System.out.println(page.data);
			}
		}
	}

	/** Opens the launcher, then the screen that each tap starts; returns every screen opened. */
	static List<Activity> follow(String... taps) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		List<Activity> screens = new ArrayList<Activity>();
		screens.add(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
		for (String tap : taps) {
			if (!tap.isEmpty()) {
				screens.add(open(tap(screens.get(screens.size() - 1), tap)));
			}
		}
		return screens;
	}

	/** Builds the intent's activity and lets its AsyncTask and the main looper finish. */
	static Activity open(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps a row (from 1) or, for "home", the menu item; returns the intent the screen started. */
	static Intent tap(Activity activity, String tap) {
		if (tap.equals("home")) {
			activity.getWindow().performPanelIdentifierAction(
					Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_homescreen, 0);
		} else {
			ListView list = ((ListActivity) activity).getListView();
			int position = Integer.parseInt(tap) - 1;
			list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The texts that each list row shows, joined by spaces. */
	static List<String> rows(ListActivity activity) {
		ListAdapter adapter = activity.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ViewGroup row = (ViewGroup) adapter.getView(i, null, activity.getListView());
			StringBuilder shown = new StringBuilder();
			for (int c = 0; c < row.getChildCount(); c++) {
				View child = row.getChildAt(c);
				if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
					shown.append(shown.length() > 0 ? " " : "").append(((TextView) child).getText());
				}
			}
			rows.add(shown.toString());
		}
		return rows;
	}
}
