/*
 * Lists answered questions. For each Savollar it inflates a natija_adapter row, shows a picture
 * from the app's assets when the question has no text, and puts the JAVOB string in the txtTogri
 * view. The picture's file name is built from RNOMI plus ".png".
 */
package uz.nisd.testbyphotorussianenglish.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.R;
import uz.nisd.testbyphotorussianenglish.db.DbHelper;
import uz.nisd.testbyphotorussianenglish.entity.Savollar;

public class NatijaAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    DbHelper dbHelper;
    Savollar savollar;
    String str;
    List<Savollar> savollars;

    public NatijaAdapter(Context context, List<Savollar> savollars) {
        if (savollars != null) {
            this.savollars = savollars;
            this.context = context;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dbHelper = new DbHelper(this.context);
        }
    }

    @Override
    public int getCount() {
        return savollars.size();
    }

    @Override
    public Object getItem(int position) {
        return savollars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so nothing from an
        // earlier row carries over.
        View view = inflater.inflate(R.layout.natija_adapter, null);
        savollar = savollars.get(position);
        str = savollar.getSAVOL();
        ImageView imageView2 = view.findViewById(R.id.imageView2);
        try {
            AssetManager assets = context.getAssets();
            // A null SAVOL marks a picture question: for RNOMI "dog" the asset "dog.png" is opened
            // and decoded, and a null RNOMI becomes "null.png".
            if (str == null) {
                InputStream inputStream = assets.open(savollar.getRNOMI() + ".png");
                Drawable d = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                imageView2.setImageDrawable(d);
                imageView2.setVisibility(View.VISIBLE);
            } else {
                // Text questions clear and hide the image so the row shrinks to the answer text.
                imageView2.setImageDrawable(null);
                imageView2.setVisibility(View.GONE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        TextView txtTogri = view.findViewById(R.id.txtTogri);
        txtTogri.setText(savollar.getJAVOB());
        return view;
    }
}
