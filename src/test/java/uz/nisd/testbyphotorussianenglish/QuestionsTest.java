/*
 * Robolectric tests of the quiz screen and the results screen, driven by checking radio buttons
 * and pressing next as a user would. The helpers open Colours from the list, answer a run of
 * questions and follow each started intent into Natija and back into Questions. Every next
 * activity is built from the intent the previous one started. A round is five answers. Natija then
 * shows the number of correct answers and lists each question with the option that was chosen. Its
 * button resumes at the first unseen question or, once all seven have been seen, starts again at
 * the first. BaseActionBarTest reuses colours and round.
 */
package uz.nisd.testbyphotorussianenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import uz.nisd.testbyphotorussianenglish.entity.Savollar;

/** The Colours category holds seven questions; the third is a text question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void showsAQuestionAndNextNeedsAnAnswer() {
        Questions questions = colours();
        // Question 1 is a picture question: the image is shown and the text-question view korSavol
        // is hidden.
        assertEquals("1 - question", text(questions, R.id.savollarSoni));
        assertEquals(View.VISIBLE, questions.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, questions.findViewById(R.id.korSavol).getVisibility());
        assertEquals("Red", text(questions, R.id.radio0));
        assertEquals("Black", text(questions, R.id.radio3));

        // Pressing next with no option checked must show a toast prompt and leave the counter at
        // question 1.
        questions.findViewById(R.id.button1).performClick();
        assertEquals(questions.getString(R.string.javob_tanlang), ShadowToast.getTextOfLatestToast());
        assertEquals("1 - question", text(questions, R.id.savollarSoni));

        answer(questions, R.id.radio0);
        answer(questions, R.id.radio1);
        // After two answers the third question, the text one, is shown: the image is hidden and
        // korSavol holds the question.
        assertEquals("3 - question", text(questions, R.id.savollarSoni));
        assertEquals(View.GONE, questions.findViewById(R.id.imageView).getVisibility());
        assertEquals("What colour is the sky on a clear day?", text(questions, R.id.korSavol));
    }

    @Test
    public void translateShowsTheShownQuestionsTranslations() {
        Questions questions = colours();
        answer(questions, R.id.radio0);
        answer(questions, R.id.radio1);
        // The translate button reveals translations of the question and of its options that are on
        // screen now.
        questions.findViewById(R.id.btn_id_lang).performClick();
        assertEquals(View.VISIBLE, questions.findViewById(R.id.tvUzbSavol).getVisibility());
        assertEquals("Ochiq kunda osmon qanday rangda?", text(questions, R.id.tvUzbSavol));
        assertEquals(View.VISIBLE, questions.findViewById(R.id.tvJa).getVisibility());
        assertEquals("Синий", text(questions, R.id.tvJa));
        assertEquals("Чёрный", text(questions, R.id.tvJd));
    }

    @Test
    public void aRoundOfFiveEndsInTheResults() {
        // Of the answers radio0, radio1, radio0, radio0, radio0, three are correct. Each row shows
        // the correct option in txtTogri, and imageView2 differs between row 0 and row 2.
        Natija natija = round(colours(), R.id.radio0, R.id.radio1, R.id.radio0, R.id.radio0, R.id.radio0);
        assertEquals("Number of correct answers: 3", text(natija, R.id.txtRight));
        ListView list = natija.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(5, list.getChildCount());
        assertEquals("Red", ((TextView) list.getChildAt(0).findViewById(R.id.txtTogri)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView2).getVisibility());
        assertEquals("Blue", ((TextView) list.getChildAt(2).findViewById(R.id.txtTogri)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.imageView2).getVisibility());
        // getTanlangan holds the label of the option that was checked: row 0 was answered with
        // radio0, Red, and row 4 with White.
        assertEquals("Red", ((Savollar) list.getAdapter().getItem(0)).getTanlangan());
        assertEquals("White", ((Savollar) list.getAdapter().getItem(4)).getTanlangan());
    }

    @Test
    public void continueResumesAtTheFirstUnseenQuestionThenStartsAgain() {
        Natija natija = round(colours(), R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0);
        // Questions 1 to 5 were seen, so continuing opens question 6.
        Questions next = proceed(natija);
        assertEquals("6 - question", text(next, R.id.savollarSoni));
        assertEquals("Orange", text(next, R.id.radio0));

        // Questions 6 and 7 are the last two, so two answers end this round and the next continue
        // wraps around to question 1.
        natija = round(next, R.id.radio0, R.id.radio2);
        assertEquals("Number of correct answers: 2", text(natija, R.id.txtRight));
        Questions again = proceed(natija);
        assertEquals("1 - question", text(again, R.id.savollarSoni));
        assertEquals("Red", text(again, R.id.radio0));
    }

    @Test
    public void leavingAQuizFromTheListShowsTheInterstitial() {
        Questions questions = colours();
        // Leaving by the home item must finish the quiz with the slide-right transition and show
        // the interstitial once, which appears as one "show" entry under the InterstitialAd tag.
        shadowOf(questions).clickMenuItem(android.R.id.home);
        assertTrue(questions.isFinishing());
        assertEquals(R.anim.slide_in_right, shadowOf(questions).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(questions).getPendingTransitionExitAnimationResourceId());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        Questions fromResults = proceed(round(colours(), R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0, R.id.radio0));
        fromResults.onBackPressed();
        assertTrue(fromResults.isFinishing());
        // A quiz reached from the results screen and left with back does not show the
        // interstitial, so the count stays at the one entry logged above.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    /** Opens Colours, the first row of the list, as the app does. */
    static Questions colours() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The quiz is built from the intent MainActivity really started, so it receives the same
        // extras the app passes.
        shadowOf((ListView) main.findViewById(R.id.listView)).performItemClick(0);
        return Robolectric.buildActivity(Questions.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Answers each given radio in turn, then expects the last answer to have started Natija and
     * finished the quiz. Enough radios to end the round must be given, or there is no Natija
     * intent to check.
     */
    static Natija round(Questions questions, int... radios) {
        for (int radio : radios) {
            answer(questions, radio);
        }
        Intent intent = shadowOf(questions).getNextStartedActivity();
        assertEquals(Natija.class.getName(), intent.getComponent().getClassName());
        assertTrue(questions.isFinishing());
        return Robolectric.buildActivity(Natija.class, intent).setup().get();
    }

    private static Questions proceed(Natija natija) {
        // The continue button is found as a Button sibling of the list rather than by id, and
        // every Button there is clicked.
        ViewGroup root = (ViewGroup) natija.findViewById(R.id.list).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(natija).getNextStartedActivity();
        // A null intent here means the click started nothing.
        assertNotNull(intent);
        assertTrue(natija.isFinishing());
        return Robolectric.buildActivity(Questions.class, intent).setup().get();
    }

    private static void answer(Questions questions, int radio) {
        ((RadioButton) questions.findViewById(radio)).setChecked(true);
        questions.findViewById(R.id.button1).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
