/*
 * Robolectric tests of the action-bar behaviour shared by MainActivity, Questions and Natija, each
 * reached through real screens. The privacy menu item must start a browsable view intent. A quiz
 * opened with no active network must show a blocking dialog whose only button goes back to the
 * category list. Every bar must carry the app colour, the up arrow and a custom title view. Quiz
 * and result screens come from QuestionsTest's colours and round helpers, so these tests rely on
 * the Colours data those helpers assume.
 */
package uz.nisd.testbyphotorussianenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseActionBarTest {

    @Test
    public void privacyItemOpensThePolicyInABrowser() {
        // setupActivity takes the activity through create, start and resume, so the options menu
        // exists before it is inspected.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.privacy).isVisible());
        // clickMenuItem dispatches to the activity's item handler; getNextStartedActivity then
        // takes the intent that handler started, or null if none was started.
        shadowOf(activity).clickMenuItem(R.id.privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        // Only the prefix is compared, so anything appended after the policy address still passes.
        assertTrue(intent.getDataString().startsWith("https://developer.example/privacy-policy/testbyphotoall.html"));
    }

    @Test
    public void aQuizOpenedOfflineOffersOnlyTheWayBackToTheList() {
        // A first opening with the default network must raise no dialog, so the dialog read below
        // cannot be left over from an earlier step.
        QuestionsTest.colours();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the connectivity check made by the next quiz opened sees no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Questions questions = QuestionsTest.colours();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(questions.getString(R.string.int_connec), shadowOf(dialog).getMessage().toString());
        assertEquals(questions.getString(R.string.inter_conn_two), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // getCreatedFromResId reports which drawable resource the dialog's custom image view was
        // built from.
        assertEquals(R.drawable.no_internet, shadowOf(((ImageView) shadowOf(dialog).getView()).getDrawable()).getCreatedFromResId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs tasks the click posted to the main looper before the started intent and the
        // finishing state are read.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
        assertTrue(questions.isFinishing());
    }

    @Test
    public void everyBarHasTheColourTheUpArrowAndATitle() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertBar(main);
        // Setting a title by resource id must replace the text of the custom title view.
        main.setActionBarTitle(R.string.app_name);
        assertEquals(main.getString(R.string.app_name), title(main));

        Questions questions = QuestionsTest.colours();
        assertBar(questions);
        assertEquals("Colours", title(questions));

        // Five answers complete a round and open Natija, whose bar must pass the same checks.
        Natija natija = QuestionsTest.round(questions, R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0);
        assertBar(natija);
        Toolbar toolbar = natija.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals(R.mipmap.back, shadowOf(toolbar.getLogo()).getCreatedFromResId());
    }

    private static void assertBar(BaseActionBar activity) {
        // The up arrow is one bit in the display-options mask, so it is tested with a bitwise and
        // rather than with equality.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The colour is read from the bar container's private mBackground field by reflection, and
        // that drawable must be a ColorDrawable for the comparison to work.
        ColorDrawable background = ReflectionHelpers.getField(
                activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container), "mBackground");
        assertEquals(activity.getResources().getColor(R.color.act_bar), background.getColor());
    }

    private static String title(BaseActionBar activity) {
        // The title is read from acb_title inside the bar's custom view, which is where these
        // screens put their title text.
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.acb_title)).getText().toString();
    }
}
