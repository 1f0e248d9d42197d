/*
 * Start screen: it calls DbHelper.createDB, lists the categories that allCategories returns, and
 * opens Questions for a tapped category with its id, title, image and a counter value. It also
 * loads a banner ad and logs whatever extras the launching intent carries.
 */
package uz.nisd.testbyphotorussianenglish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.adapter.ListCategoryAdapter;
import uz.nisd.testbyphotorussianenglish.db.DbHelper;
import uz.nisd.testbyphotorussianenglish.entity.Category;

public class MainActivity extends BaseActionBar {
	private ListView listView;
	private DbHelper dbHelper;
	/**
	 * Each entry maps the key "category" to one Category, and list order matches the adapter's
	 * rows, which the click handler relies on when it indexes by position.
	 */
	private List<HashMap<String, Category>> categ;
	private static final String TAG = "MainActivity";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		initActionBar();
		dbHelper = new DbHelper(this);
		dbHelper.createDB();
		// createDB is called first, before allCategories reads categories through the helper.
		categ = dbHelper.allCategories(this);
		listView = findViewById(R.id.listView);
		listView.setAdapter(new ListCategoryAdapter(getApplicationContext(), categ));
		Parcelable state = listView.onSaveInstanceState();
		listView.onRestoreInstanceState(state);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Reset followed by the increment leaves counter at 1 after every click (0 becomes
				// 1; 1 becomes 0, then 1), so Questions always receives 1 from here.
				if (counter == 1) {
					counter = 0;
				}
				counter++;
				Intent intent = new Intent(getApplicationContext(), Questions.class);
				intent.putExtra("listid", categ.get(position).get("category").getId());
				intent.putExtra("category_name", categ.get(position).get("category").getTitle());
				intent.putExtra("category_icons", categ.get(position).get("category").getImage());
				intent.putExtra("counter", counter);
				startActivity(intent);
			}
		});
		// Gets the ad view defined in layout/activity_main.xml.
		AdView adView = findViewById(R.id.adRusEngTestPhoto);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The extras are only logged; nothing on this screen reads them.
		if (getIntent().getExtras() != null) {
			for (String key : getIntent().getExtras().keySet()) {
				String value = String.valueOf(getIntent().getExtras().get(key));
				Log.d(TAG, "Key: " + key + " Value: " + value);
			}
		}
	}

}
