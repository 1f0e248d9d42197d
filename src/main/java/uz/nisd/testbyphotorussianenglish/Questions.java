/*
 * Runs one round of at most SIKLDAGI_SAVOLLAR_SONI questions from one category, starting at the
 * index given in YANGI_SAVOL_ID, then hands the results to Natija. sid is the shared cursor:
 * setSavollarView shows savollar and then advances sid, so between presses sid is the next index
 * and sid - 1 is the question on screen. Each Next press checks the chosen radio button against
 * getJAVOB, counts it into ochko or xato, stores the pick, and either shows the next question or,
 * once sid reaches oxirgiSavol, opens Natija. The translate button fills and reveals extra text
 * views for the question on screen.
 */
package uz.nisd.testbyphotorussianenglish;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.db.DbHelper;
import uz.nisd.testbyphotorussianenglish.entity.Savollar;

public class Questions extends BaseActionBar {
	Button butNext, btnLang;
	int rasm;
	Context context;
	ImageView imageDetail;
	String tanlangan;
	TextView savollarSoni, tvJa, tvJb, tvJc, tvJd, tvUzbSavol;
	RadioButton togri;
	RadioGroup grp;
	public static final String YANGI_SAVOL_ID = "yangi_savol_id";
	public static final int SIKLDAGI_SAVOLLAR_SONI = 5;
	int sid = 1, ochko = 0, xato = 0, listId = -1, barchaSavollarSoni = 0;
	Savollar savollar;
	List<Savollar> savollarList;
	List<String> tanlaganjavob;
	List<String> natijarasm, natijaSavol, natijalist;
	List<Integer> natijalar;
	TextView korSavol;
	RadioButton r1, r2, r3, r4;
	private DbHelper dbHelper;
	String str;
	private int oxirgiSavol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows its blocking dialog only when no network is active; the quiz is still built
		// underneath.
		showAlertDialog();
		setContentView(R.layout.questions);
		dbHelper = new DbHelper(this);
		initActionBar();
		setActionBarTitle(getIntent().getStringExtra("category_name"));
		AdView mAdView = findViewById(R.id.adRusEngTestPhoto2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		this.natijaSavol = new ArrayList<String>();
		this.natijarasm = new ArrayList<String>();
		this.natijalist = new ArrayList<String>();
		this.natijalar = new ArrayList<Integer>();
		tanlaganjavob = new ArrayList<String>();

		// getExtras is null without extras, so every caller must pass listid.
		listId = getIntent().getExtras().getInt("listid");
		savollarList = dbHelper.getAllSavollar(listId);
		barchaSavollarSoni = savollarList.size();

//		Davom etish uchun, oxirgi sidni qaytaramiz

		Intent data = getIntent();
		if (data != null) {
			int oxirgiSavolid = data.getIntExtra(YANGI_SAVOL_ID, -1);

			// Example with 12 questions: 7 resumes at index 7, while -1 (no extra) or 12 both
			// start from 0.
			if (oxirgiSavolid > -1 && oxirgiSavolid < barchaSavollarSoni) {
//				shu id, shu kategoriyadagi oxirgi id dan kichkina bo'lishi shart, aks holda 0 dan boshlanadi
				sid = oxirgiSavolid;
			} else {
				sid = 0;
			}
		}

		// The category must hold at least one question, because index 0 is read even on a restart.
		savollar = savollarList.get(sid);
		// oxirgiSavol is the exclusive end of the round, capped at the list size. For example, sid
		// 10 with 12 questions gives 15, capped to 12.
		oxirgiSavol = sid + SIKLDAGI_SAVOLLAR_SONI;

		if (oxirgiSavol > barchaSavollarSoni) {
			oxirgiSavol = barchaSavollarSoni;
		}

		savollarSoni = findViewById(R.id.savollarSoni);

		imageDetail = findViewById(R.id.imageView);
		r1 = findViewById(R.id.radio0);
		r2 = findViewById(R.id.radio1);
		r3 = findViewById(R.id.radio2);
		r4 = findViewById(R.id.radio3);
		korSavol = findViewById(R.id.korSavol);
		tvUzbSavol = findViewById(R.id.tvUzbSavol);
		tvJa = findViewById(R.id.tvJa);
		tvJb = findViewById(R.id.tvJb);
		tvJc = findViewById(R.id.tvJc);
		tvJd = findViewById(R.id.tvJd);

		// Records the round's first question. Each Next fills in the shown question's answer and
		// adds one entry to each list, so all five stay the same length for Natija.
		natijarasm.add(savollar.getRNOMI());
		natijaSavol.add(savollar.getSAVOL());
		natijalist.add(savollar.getJAVOB());
		natijalar.add(savollar.getID());
		// tanlangan is never assigned, so this is a null placeholder that the next press
		// overwrites with the picked text.
		tanlaganjavob.add(tanlangan);

		butNext = findViewById(R.id.button1);

		butNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				grp = findViewById(R.id.radioGroup1);
				// With nothing checked, getCheckedRadioButtonId gives -1, findViewById returns
				// null, and the toast is shown instead.
				togri = findViewById(grp.getCheckedRadioButtonId());
				if (togri == null) {
					Toast.makeText(getApplicationContext(), R.string.javob_tanlang, Toast.LENGTH_SHORT).show();
				} else {

					// A pick counts only if the button's label matches getJAVOB exactly.
					if (savollar.getJAVOB().equals(togri.getText())) {
						ochko = ochko + 1;
					} else {
						xato = xato + 1;
					}
					// The question on screen always owns the last entry, so its placeholder is
					// overwritten here.
					tanlaganjavob.set(tanlaganjavob.size() - 1, togri.getText().toString());
					// korsatadigan savollar soni tugamagan bo'lsa, keyingi savolni korsatish, xolos
					if (sid < oxirgiSavol) {

						// Clearing the check forces a fresh pick before the next press counts.
						grp.clearCheck();
						// sid was already advanced, so this loads the next question. In a round
						// from 0 with 12 questions, indexes 0–4 are shown, sid reaches 5 =
						// oxirgiSavol, and the fifth press opens Natija.
						savollar = savollarList.get(sid);
						// Translations are hidden for each new question until the translate button
						// is pressed again.
						tvUzbSavol.setVisibility(View.GONE);
						tvJa.setVisibility(View.GONE);
						tvJb.setVisibility(View.GONE);
						tvJc.setVisibility(View.GONE);
						tvJd.setVisibility(View.GONE);

						tanlaganjavob.add(tanlangan);
						natijaSavol.add(savollar.getSAVOL());
						natijalist.add(savollar.getJAVOB());
						natijalar.add(savollar.getID());
						natijarasm.add(savollar.getRNOMI());

						setSavollarView();

					}
					else {
						Intent intent = new Intent(Questions.this, Natija.class);
						Bundle b = new Bundle();
						b.putInt("ochko", ochko);
						b.putInt("xato", xato);
						// sid is one past the last question shown, so Natija can send it back as
						// the start of the next round: 5 after indexes 0–4, or 12 at the end of a
						// 12-question category, which then restarts at 0.
						b.putInt(YANGI_SAVOL_ID, sid);
						b.putInt("listid", listId);

						// The casts hold because each list was created as an ArrayList in
						// onCreate.
						b.putStringArrayList("selectres", (ArrayList<String>) tanlaganjavob);
						b.putStringArrayList("natijarasm", (ArrayList<String>) natijarasm);
						b.putStringArrayList("question", (ArrayList<String>) natijaSavol);
						b.putStringArrayList("lists", (ArrayList<String>) natijalist);
						b.putIntegerArrayList("sid", (ArrayList<Integer>) natijalar);
						intent.putExtras(b);
						startActivity(intent);
						// Finishing means Back from Natija doesn't return to this round.
						Questions.this.finish();
					}
				}
			}
		});

		// tarjima chogi tugma bosilganda
		btnLang = findViewById(R.id.btn_id_lang);
		btnLang.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tvUzbSavol.setVisibility(View.VISIBLE);
				tvJa.setVisibility(View.VISIBLE);
				tvJb.setVisibility(View.VISIBLE);
				tvJc.setVisibility(View.VISIBLE);
				tvJd.setVisibility(View.VISIBLE);
				setTarjima();
			}
		});

		setSavollarView();
	}

	public void setSavollarView() {
		AssetManager assetManager = getAssets();
		InputStream istr;
		str = savollar.getSAVOL();
		try {

			if (str == null) {
				korSavol.setText("");
				// A null question text marks a picture question, whose image is the asset named by
				// getRNOMI plus ".png".
				istr = assetManager.open(savollar.getRNOMI() + ".png");
				Drawable drawabledetail = Drawable.createFromStream(istr, null);
				istr.close();
				imageDetail.setImageDrawable(drawabledetail);
				imageDetail.setVisibility(View.VISIBLE);
				korSavol.setVisibility(View.GONE);
			} else {

				imageDetail.setImageDrawable(null);
				imageDetail.setVisibility(View.GONE);
				korSavol.setVisibility(View.VISIBLE);
				korSavol.setText(str);
			}
		} catch (
				IOException e) {

			// If the picture can't be opened, the method returns before the answer labels are set
			// and before sid advances, so the previous labels stay on screen.
			return;

		}

		r1.setText(savollar.getJabA());
		r2.setText(savollar.getJabB());
		r3.setText(savollar.getJabC());
		r4.setText(savollar.getJabD());

		// Advancing after display is what keeps sid one past the question on screen. The label
		// shows it as a 1-based number: index 0 displays "1 - question".
		sid++;
		savollarSoni.setText((sid) + " - question");

	}

	public void setTarjima() {
		// Reloads the category from the database and reads sid - 1, which is the question
		// currently on screen.
		int listId = getIntent().getExtras().getInt("listid");
		savollarList = dbHelper.getAllSavollar(listId);
		savollar = savollarList.get(sid - 1);
		tvUzbSavol.setText(savollar.getUzSavol());
		tvJa.setText(savollar.getTarA());
		tvJb.setText(savollar.getTarB());
		tvJc.setText(savollar.getTarC());
		tvJd.setText(savollar.getTarD());

	}

	@Override
	public void onBackPressed() {
		Bundle bundle = getIntent().getExtras();
		// getInt gives 0 when the key is absent, as in rounds started from Natija, so the
		// interstitial is only tried when the screen was opened from MainActivity with counter 1.
		int count = bundle.getInt("counter");
		if (count == 1) {

			if (interstitial.isLoaded()) {
				interstitial.show();
			} else {
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}

		}

		// Here the transition is set before finish, the reverse of the base class order.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		finish();
	}
}
