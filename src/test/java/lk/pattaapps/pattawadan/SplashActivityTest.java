package lk.pattaapps.pattawadan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.AddModel;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashHandsOverToLanguageScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        System.out.println(next + " " + next.getExtras());
        AddModel add = next.getParcelableExtra("add");
        System.out.println(add);
        System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
