/*
 * Shows the outcome of one round of Questions: the "ochko" count, and a list rebuilt from five
 * parallel lists in the extras, pairing each question with the answer it was checked against and
 * the one that was picked. davomEtish, a click handler, starts the next round by sending the saved
 * question index and category back to Questions.
 */
package uz.nisd.testbyphotorussianenglish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.adapter.NatijaAdapter;
import uz.nisd.testbyphotorussianenglish.db.DbHelper;
import uz.nisd.testbyphotorussianenglish.entity.Savollar;

public class Natija extends BaseActionBar {

	private List<Savollar> word;
	private TextView txtRight;
	private ListView list;
	private DbHelper dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.natija);
		initActionBarBackButton();
		dbHelper = new DbHelper(this);

		dbHelper.createDB();
		word = new ArrayList<Savollar>();
		AdView mAdView = findViewById(R.id.adRusEngTestPhoto3);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		AdView mAdView1 = findViewById(R.id.adRusEngTestPhoto4);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);

		Bundle b = getIntent().getExtras();

		// getExtras returns null when the intent has none, so this screen must be started with
		// extras.
		int ochko = b.getInt("ochko");

		List<Integer> sids = getIntent().getExtras().getIntegerArrayList("sid");
		List<String> question = getIntent().getExtras().getStringArrayList("question");
		List<String> natijarasm = getIntent().getExtras().getStringArrayList("natijarasm");
		List<String> lists = getIntent().getExtras().getStringArrayList("lists");
		List<String> selectres = getIntent().getExtras().getStringArrayList("selectres");
		list = findViewById(R.id.list);
		txtRight = findViewById(R.id.txtRight);

		txtRight.setText("Number of correct answers: " + String.valueOf(ochko));
		// The loop runs to lists.size(), so the other four lists must be at least as long. This
		// holds because Questions appends to all five together. Index i takes one entry from each
		// list; for example, i = 2 is the third question of the round.
		for (int i = 0; i < lists.size(); i++) {
			String savol = question.get(i);
			String rnomi = natijarasm.get(i);
			String javob = lists.get(i);
			String tanlangan = selectres.get(i);
			int id = sids.get(i);
			Savollar sav = new Savollar();
			sav.setSAVOL(savol);
			sav.setJAVOB(javob);
			sav.setRNOMI(rnomi);
			sav.setTanlangan(tanlangan);
			sav.setID(id);
			word.add(sav);

		}
		list.setAdapter(new NatijaAdapter(getApplicationContext(), word));
		Parcelable state = list.onSaveInstanceState();
		list.onRestoreInstanceState(state);
	}

	public void davomEtish(View v) {
		Intent data = getIntent();
		if (data != null) {

			Intent myTopicIntent = new Intent(this, Questions.class);
			// Defaults to -1 when absent. Questions restarts at index 0 for any value outside its
			// range, including the list size, which is what a round ending on the category's last
			// question sends back.
			int savolid = data.getIntExtra(Questions.YANGI_SAVOL_ID, -1);
			int listid = data.getIntExtra("listid", -1);
			myTopicIntent.putExtra(Questions.YANGI_SAVOL_ID, savolid);
			myTopicIntent.putExtra("listid", listid);
			startActivity(myTopicIntent);
			// Finishing keeps the result screen off the back stack once the next round opens.
			finish();
		}
	}
}
