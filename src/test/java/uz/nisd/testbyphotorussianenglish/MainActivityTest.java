/*
 * Robolectric tests of the category list screen. The list must show two rows, Colours then Shapes,
 * each with its mipmap icon. Tapping a row must start Questions with that row's id, name and icon,
 * plus a counter, in the intent extras.
 */
package uz.nisd.testbyphotorussianenglish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        // populateItems builds the adapter's rows as child views, so getChildCount and getChildAt
        // can reach them.
        shadowOf(listView).populateItems();
        assertEquals(2, listView.getChildCount());
        assertRow(listView, 0, "Colours", R.mipmap.colours);
        assertRow(listView, 1, "Shapes", R.mipmap.shapes);
    }

    @Test
    public void tappingARowOpensItsQuiz() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView listView = activity.findViewById(R.id.listView);
        // Row 1 is Shapes, so the started intent must carry listid 1 together with Shapes' name
        // and icon.
        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Questions.class.getName(), intent.getComponent().getClassName());
        // Defaults of -1 make a missing extra fail the check instead of matching by chance.
        assertEquals(1, intent.getIntExtra("listid", -1));
        assertEquals("Shapes", intent.getStringExtra("category_name"));
        assertEquals(R.mipmap.shapes, intent.getIntExtra("category_icons", -1));
        assertEquals(1, intent.getIntExtra("counter", -1));
    }

    private static void assertRow(ListView listView, int position, String title, int icon) {
        TextView text = listView.getChildAt(position).findViewById(R.id.txtCat);
        ImageView image = listView.getChildAt(position).findViewById(R.id.imgCat);
        assertEquals(title, text.getText().toString());
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
