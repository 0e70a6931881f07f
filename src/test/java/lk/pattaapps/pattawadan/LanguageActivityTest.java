/*
 * Drives the language chooser under Robolectric with one fixed set of extras, then checks how its
 * two buttons swap colours and which screen Next starts. start builds the activity through setup,
 * so the layout and click handlers exist before any assertion runs. background reads the fill
 * colour that a button draws. Each test clicks buttons in order and then reads the next started
 * intent from the activity's shadow.
 */
package lk.pattaapps.pattawadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AddModel;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Creates and sets up the activity with the five extras a caller hands over; the first test
     * compares the forwarded intent against these same values.
     */
    private static LanguageActivity start() {
        AddModel add = new AddModel();
        add.app_id = "admob-app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("url", "http://127.0.0.1:8089/posts?key=local")
                .putExtra("english_url", "http://127.0.0.1:8089/english?key=local")
                .putExtra("app_version", "1.0")
                .putExtra("add", add)
                .putExtra("language", "sinhala");
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    /**
     * Casts the background to ColorDrawable, so a button given any other kind of drawable makes
     * this throw ClassCastException.
     */
    private static int background(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void sinhalaChosenOpensTheHomeScreenWithTheExtras() {
        LanguageActivity activity = start();
        int primary = activity.getColor(R.color.colorPrimary);
        // Before any click, English carries the primary colour and Sinhala the gray one, even
        // though the language extra is sinhala.
        assertEquals(primary, background(activity.englishButton));
        assertEquals(activity.getColor(R.color.statusGrayNew), background(activity.sinhalaButton));

        activity.sinhalaButton.performClick();
        assertEquals(primary, background(activity.sinhalaButton));
        assertEquals(activity.getColor(R.color.colorLight), activity.sinhalaButton.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.statusGrayNew), background(activity.englishButton));
        // Next hides itself, shows the progress bar, starts the home screen with the same extras
        // plus the chosen language, and finishes the activity.
        activity.nextButton.performClick();

        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sinhala", next.getStringExtra("language"));
        assertEquals("http://127.0.0.1:8089/posts?key=local", next.getStringExtra("url"));
        assertEquals("http://127.0.0.1:8089/english?key=local", next.getStringExtra("english_url"));
        assertEquals("1.0", next.getStringExtra("app_version"));
        assertEquals("admob-app", ((AddModel) next.getParcelableExtra("add")).app_id);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishChosenOpensTheEnglishScreen() {
        LanguageActivity activity = start();
        // Clicking Sinhala first shows that a later English click overrides it, so only the last
        // choice decides the target screen.
        activity.sinhalaButton.performClick();
        activity.englishButton.performClick();
        activity.nextButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnglishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("english", next.getStringExtra("language"));
    }
}
