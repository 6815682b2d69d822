/*
 * Checks the statistics screen opened from the menu: saved win counts decide how many lines each
 * of the four charts draws, and saved '#'-separated times become the points of those lines. Each
 * test seeds shared preferences through MenuActivityTest.saved and opens the screen by clicking
 * the menu button. It then lays out and draws each plot before counting its series.
 */
package com.rb.tablas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraficasTest {

    /**
     * Goes through the menu rather than building Graficas directly, so the test also proves the
     * statistics button starts this activity; the intent it started is then used to create the
     * screen.
     */
    private static Graficas openFromMenu() {
        MenuActivity menu = MenuActivityTest.startMenu();
        menu.findViewById(R.id.bt_estadisticas).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Graficas.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(Graficas.class, opened).setup().get();
    }

    /** Draws the chart onto a bitmap, as the screen would, and gives its number of lines. */
    private static int lines(Graficas charts, int plotId) {
        XYPlot plot = charts.findViewById(plotId);
        // The plot is laid out and drawn onto an offscreen 480x200 bitmap first, so it goes
        // through its render path before its series are counted.
        plot.layout(0, 0, 480, 200);
        plot.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
        return plot.getSeriesSet().size();
    }

    @Test
    public void drawsOneLinePerUnlockedLevelFromTheSavedTimes() {
        // Twenty entries with positions 0, 1, 2 and 19 set and the rest zero; the checks below
        // show 2500 charted as 2.5 and 4200 as 4.2, so stored values are divided by 1000.
        String times = "1500#2500#3000#00000#00000#00000#00000#00000#00000#00000#"
                + "00000#00000#00000#00000#00000#00000#00000#00000#00000#4200";
        MenuActivityTest.saved().edit()
                .putInt("juegosGanadosSuma", 25).putString("estadisticasSuma1", times)
                .putString("estadisticasSuma3", times)
                .putInt("juegosGanadosDivision", 40).putString("estadisticasDivision4", times)
                .commit();

        Graficas charts = openFromMenu();

        // 25 addition wins unlock levels 1 to 3, giving three lines; subtraction and
        // multiplication have no wins and keep one line; 40 division wins give four.
        assertEquals(3, lines(charts, R.id.xyPlot01));
        assertEquals(1, lines(charts, R.id.xyPlot02));
        assertEquals(1, lines(charts, R.id.xyPlot03));
        assertEquals(4, lines(charts, R.id.xyPlot04));
        XYPlot sums = charts.findViewById(R.id.xyPlot01);
        Iterator<XYSeries> levels = sums.getSeriesSet().iterator();
        XYSeries first = levels.next();
        assertEquals(20, first.size());
        assertEquals(2.5, first.getY(1).doubleValue(), 1e-9);
        assertEquals(4.2, first.getY(19).doubleValue(), 1e-9);
        assertEquals("Sumas 1", first.getTitle());
        // Addition level 2 has no saved times, yet its line exists and starts at 0.
        XYSeries second = levels.next();
        assertEquals("Sumas 2", second.getTitle());
        assertEquals(0.0, second.getY(0).doubleValue(), 1e-9);
    }

    @Test
    public void drawsOneEmptyLinePerChartWithNothingSaved() {
        // With nothing saved every operation stays at level 1, so each chart has exactly one line.
        Graficas charts = openFromMenu();

        for (int plot : new int[] {R.id.xyPlot01, R.id.xyPlot02, R.id.xyPlot03, R.id.xyPlot04}) {
            assertEquals(1, lines(charts, plot));
        }
    }
}
