package uz.nisd.testbyphotorussianenglish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheBundledCategoriesInTheirOrder() {
        ListView listView = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.listView);
        shadowOf(listView).populateItems();
        assertEquals(2, listView.getChildCount());
        assertRow(listView, 0, "Colours", R.mipmap.colours);
        assertRow(listView, 1, "Shapes", R.mipmap.shapes);
    }

    private static void assertRow(ListView listView, int position, String title, int icon) {
        TextView text = listView.getChildAt(position).findViewById(R.id.txtCat);
        ImageView image = listView.getChildAt(position).findViewById(R.id.imgCat);
        assertEquals(title, text.getText().toString());
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
