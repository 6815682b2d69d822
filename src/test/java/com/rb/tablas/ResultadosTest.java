/*
 * Checks the results screen that a finished round opens. It shows the text of the results file the
 * round wrote and offers up navigation back to the menu. When started without a file, it shows
 * nothing and raises the load-error toast.
 */
package com.rb.tablas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ResultadosTest {

    @Test
    public void showsTheRoundsResultsAndGoesUpToTheMenu() throws Exception {
        Nivel level = NivelTest.play(R.id.bt_multi1);
        Intent opened = NivelTest.answerRound(level, true);

        Resultados results = Robolectric.buildActivity(Resultados.class, opened).setup().get();

        // The screen's text must equal the file exactly as NivelTest.resultsFile reads it.
        assertEquals(NivelTest.resultsFile(level), ((TextView) results.findViewById(R.id.fullscreen_content)).getText().toString());
        assertTrue((results.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Tapping the home arrow must start MenuActivity and finish this screen.
        shadowOf(results).clickMenuItem(android.R.id.home);

        Intent up = shadowOf(results).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(results.isFinishing());
    }

    @Test
    public void withoutAResultsFileShowsTheLoadError() {
        // No round is played here, so no resultados.txt exists.
        Resultados results = Robolectric.buildActivity(Resultados.class).setup().get();

        assertEquals("", ((TextView) results.findViewById(R.id.fullscreen_content)).getText().toString());
        assertEquals(results.getString(R.string.err_cargar), ShadowToast.getTextOfLatestToast());
    }
}
