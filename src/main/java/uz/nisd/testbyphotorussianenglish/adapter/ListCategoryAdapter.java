/*
 * Supplies category rows to an Android list view: each entry is a one-key map whose "category"
 * value is a Category, and getView writes that category's title and image resource into a
 * list_cat_adapter row. The caller's list is kept by reference, so each call sees whatever that
 * list holds at the time.
 */
package uz.nisd.testbyphotorussianenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.R;
import uz.nisd.testbyphotorussianenglish.db.DbHelper;
import uz.nisd.testbyphotorussianenglish.entity.Category;

public class ListCategoryAdapter extends BaseAdapter {
    List<HashMap<String, Category>> cats;
    Context context;
    LayoutInflater inflater;
    DbHelper dbHelper;
    String stt;
    RecordHolder holder = null;

    /**
     * With a null list none of the fields are set; otherwise the inflater is looked up once here
     * and reused by getView.
     */
    public ListCategoryAdapter(Context context, List<HashMap<String, Category>> cats) {
        if (cats != null) {
            this.cats = cats;
            this.context = context;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }


    @Override
    public int getCount() {
        return cats.size();
    }

    @Override
    public Object getItem(int position) {
        return cats.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids follow list order rather than category ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is and only a missing one is inflated; both get their
            // title and image overwritten below.
            convertView = inflater.inflate(R.layout.list_cat_adapter, null);
        }
        holder = new RecordHolder();

        // The key must match the one DbHelper.allCategories puts in each map.
        Category category = cats.get(position).get("category");
        holder.txtCateg = convertView.findViewById(R.id.txtCat);
        holder.txtCateg.setText(category.getTitle());
        holder.imageView2 = convertView.findViewById(R.id.imgCat);
        holder.imageView2.setImageResource(category.getImage());

        return convertView;
    }


    static class RecordHolder {
        TextView txtCateg;
        ImageView imageView2;
    }
}
