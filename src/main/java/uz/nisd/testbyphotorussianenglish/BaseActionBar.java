/*
 * Base activity that the shown screens extend. On creation it makes the framework treat the device
 * as having no hardware menu key, so the action bar shows an overflow button, then it creates one
 * interstitial ad and starts loading it for subclasses to show later. Subclasses call
 * initActionBar or initActionBarBackButton after setContentView, and only then setActionBarTitle,
 * which needs localActionBar. Both Back and the action bar's home item end in onBackPressed, so a
 * subclass override of it covers both.
 */
package uz.nisd.testbyphotorussianenglish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public class BaseActionBar extends AppCompatActivity {
	/**
	 * Null until initActionBar runs; setActionBarTitle reads it without a check.
	 */
	public ActionBar localActionBar;
	/**
	 * Loaded once per activity creation; Questions.onBackPressed shows it only if loading has
	 * already finished.
	 */
	public InterstitialAd interstitial;
	/**
	 * Per-instance value that MainActivity sets on each item click and forwards as the "counter"
	 * extra.
	 */
	public int counter=0;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Runs before any menu is built, so the changed menu-key flag is already in place when the
		// action bar decides whether to add an overflow button.
		getOverFlowMenu();
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}
	/********************initAction******************************/
	protected void initActionBar() {
		localActionBar = getSupportActionBar();
		localActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		localActionBar.setDisplayShowTitleEnabled(true);
		localActionBar.setDisplayHomeAsUpEnabled(true);
		localActionBar.setDisplayShowHomeEnabled(true);
		localActionBar.setHomeButtonEnabled(true);
		localActionBar.setDisplayShowCustomEnabled(true);
		localActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.act_bar)));
	}
	/**
	 * initAction with back button
	 */
	protected void initActionBarBackButton() {
		initActionBar();
		// With home-as-up enabled, a tap on this icon arrives in onOptionsItemSelected as
		// android.R.id.home.
		localActionBar.setIcon(R.mipmap.back);
	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	/**
	 * Set custom title by res
	 * 
	 * @param - resId the id res of title
	 */
	protected void setActionBarTitle(int resId) {
		// Replaces the custom view on every call before writing into its acb_title TextView.
		localActionBar.setCustomView(R.layout.acb_title);
		((TextView) localActionBar.getCustomView().findViewById(R.id.acb_title)).setText(resId);
	}

	protected void setActionBarTitle(String title) {
		localActionBar.setCustomView(R.layout.acb_title);
		((TextView) localActionBar.getCustomView().findViewById(R.id.acb_title)).setText(title);
	}

	private void getOverFlowMenu() {
		try {
			// Get the ViewConfiguration.
			ViewConfiguration config = ViewConfiguration.get(this);
			// Get hold of a MenuKeyEvent field
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				// Now set the value. We specify the instance to have the field
				// set on, and the value to set
				menuKeyField.setAccessible(true);
				// Sets the private static flag through the shared instance, so hasPermanentMenuKey
				// then reports no hardware key.
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			// Any reflection failure, such as the field being absent, is printed and ignored, and
			// the menu keeps the device default.
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		int id = menuItem.getItemId();
		// After opening the browser this branch does not return, so it falls through to the log
		// and the super call.
		if (id == R.id.privacy) {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse("https://developer.example/privacy-policy/testbyphotoall.html"));
			startActivity(i);
		}

		if (id == android.R.id.home) {

			// Routed through onBackPressed so that a subclass override, as in Questions, handles
			// the home button as well.
			onBackPressed();
			return true;

		}
		Log.d("MENU", "Cliced MenuItem is " + menuItem.getTitle() + " " + menuItem.getItemId());
		return super.onOptionsItemSelected(menuItem);
	}
	// VERIFY NETWORK

	//Internet Tekshirish
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Any active network counts, whether or not it has finished connecting.
		return activeNetworkInfo != null;
	}
	// AlertDialog:
	public void showAlertDialog() {
		ImageView fImage = new ImageView(this);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(R.string.int_connec);
		fImage.setImageResource(R.drawable.no_internet);
		// With a network present nothing is shown and the builder is dropped.
		if (!isNetworkAvailable()) {
			alert.setView(fImage);
			alert.setCancelable(false);
			// Because the dialog can't be cancelled, this button is its only exit: it opens
			// MainActivity and finishes the current screen.
			alert.setPositiveButton(R.string.int_connec2, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(BaseActionBar.this, MainActivity.class));
					finish();
				}
			});
			AlertDialog alertDialog = alert.create();
			alertDialog.setTitle(getApplicationContext().getString(R.string.inter_conn_two));
			alertDialog.show();
		}
	}

}
