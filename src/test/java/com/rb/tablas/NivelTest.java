/*
 * Plays rounds of the level screen through its on-screen keypad: play opens Nivel from a menu
 * button, type presses digit buttons, and answerRound answers the ten generated problems with
 * their true results or one wrong answer. Tests then check the title, progress images and timer.
 * They also check the results file written to the app's files folder and the win counts and time
 * lists saved in shared preferences. play, answerRound and resultsFile are reused by
 * ResultadosTest.
 */
package com.rb.tablas;

import static com.rb.tablas.MenuActivityTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rb.tablas.arithmetic.Problem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NivelTest {

    /**
     * Indexed by digit value, so DIGITS[d] is the button for d.
     */
    private static final int[] DIGITS = {R.id.bt0, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4,
            R.id.bt5, R.id.bt6, R.id.bt7, R.id.bt8, R.id.bt9};

    /**
     * Reads resultados.txt from the activity's files folder as UTF-8; a finished round writes this
     * file.
     */
    static String resultsFile(Nivel level) throws Exception {
        return new String(Files.readAllBytes(
                new File(level.getFilesDir(), "resultados.txt").toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the menu, clicks a level button and starts the Nivel it asks for. */
    static Nivel play(int levelButton) {
        MenuActivity menu = MenuActivityTest.startMenu();
        menu.findViewById(levelButton).performClick();
        Intent level = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Nivel.class, level).setup().get();
    }

    static void type(Nivel level, int value) {
        for (char digit : String.valueOf(value).toCharArray()) {
            // digit - '0' turns a char into its value, so typing 37 presses bt3 then bt7.
            level.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    /** Answers every problem, the first one wrong when asked, and gives the started activity. */
    static Intent answerRound(Nivel level, boolean firstWrong) {
        // Ten answers per round; each true result comes from the problem itself, and the first is
        // off by one when firstWrong is set.
        for (int i = 0; i < 10; i++) {
            int result = level.problems[i].getResult();
            type(level, firstWrong && i == 0 ? result + 1 : result);
            level.findViewById(R.id.btOk).performClick();
        }
        // Only the latest started intent is returned, which after a full round is the results
        // screen.
        return shadowOf(level).getNextStartedActivity();
    }

    private static int image(Nivel level, int id) {
        // Gives the resource id the shown drawable was created from, so images compare as plain
        // ints.
        return shadowOf(((ImageView) level.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Nivel level, int id) {
        return ((TextView) level.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by the given time, running the timer ticks and delayed
     * tasks that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void roundShowsTheLevelItsProgressAndTheFirstProblem() {
        // 25 multiplication wins unlock level 3, so bt_multi3 is enabled and its click starts the
        // level.
        saved().edit().putInt("juegosGanadosMultiplicacion", 25).commit();

        Nivel level = play(R.id.bt_multi3);

        assertEquals("Multiplicaciones 3", level.getTitle().toString());
        assertEquals(" x ", text(level, R.id.textViewOp));
        assertEquals(R.drawable.ic_action_multiplicar, image(level, R.id.imageOp));
        // With 25 wins, progress image 5 is drawn as reached and image 6 as light; the per-answer
        // row starts all light.
        assertEquals(R.drawable.ic_avance_nivel, image(level, R.id.imgProgNivel05));
        assertEquals(R.drawable.ic_avance_nivel_claro, image(level, R.id.imgProgNivel06));
        assertEquals(R.drawable.ic_avance_claro, image(level, R.id.imgAvance01));
        assertEquals(level.problems[0].getLeft().toString(), text(level, R.id.textViewN1));
        assertEquals(level.problems[0].getRight().toString(), text(level, R.id.textViewN2));
        assertEquals(10, level.problems.length);
        // Just after the start the timer reads under a tenth of a second, in m:ss.mmm form.
        assertTrue(text(level, R.id.lblTiempo).matches("0:00\\.0\\d\\d"));

        // 83.4 s is 1:23.400; only the minutes and seconds are pinned, and the milliseconds are
        // left free.
        idle(83400);
        assertTrue(text(level, R.id.lblTiempo), text(level, R.id.lblTiempo).matches("1:23\\.\\d\\d\\d"));
        // Brings the clock to 2 s short of five minutes, where the level is still open; 4 more
        // seconds pass the five-minute mark, where it must be finishing.
        idle(5 * 60000 - 83400 - 2000);
        assertFalse(level.isFinishing());
        idle(4000);
        assertTrue(level.isFinishing());
    }

    @Test
    public void keypadTypesUpToThreeDigitsAndBackspaceDeletesTheLast() {
        Nivel level = play(R.id.bt_suma1);

        // Backspace on an empty answer leaves it empty.
        level.findViewById(R.id.btCancel).performClick();
        assertEquals("", text(level, R.id.textViewTotal));
        // Four digits are typed and only the first three are kept: 7051 shows 705.
        type(level, 7051);
        assertEquals("705", text(level, R.id.textViewTotal));
        level.findViewById(R.id.btCancel).performClick();
        assertEquals("70", text(level, R.id.textViewTotal));
    }

    @Test
    public void wonRoundWritesResultsSavesTheWinAndSwapsPanels() throws Exception {
        Nivel level = play(R.id.bt_suma1);
        // 12.345 s pass before answering, so the time line reads 00:12 plus milliseconds.
        idle(12345);
        TimeZone zone = TimeZone.getDefault();
        // A zone with a half-hour offset is set during the round and restored in finally; the
        // expected 00:12 shows the elapsed time is not shifted by the zone's offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Intent results;
        try {
            results = answerRound(level, false);
        } finally {
            TimeZone.setDefault(zone);
        }

        assertEquals(Resultados.class.getName(), results.getComponent().getClassName());
        assertEquals(R.drawable.ic_avance, image(level, R.id.imgAvance10));
        String[] lines = resultsFile(level).split("\n");
        assertEquals(16, lines.length);
        assertEquals("Resultados", lines[1]);
        assertTrue(lines[3], lines[3].matches("Tiempo: 00:12\\.\\d\\d\\d"));
        assertEquals(level.problems[0] + " V", lines[5]);
        assertEquals(1, saved().getInt("juegosGanadosSuma", 0));
        // With no saved list, the new time lands last, after a 00000 filler.
        assertTrue(saved().getString("estadisticasSuma1", "").endsWith("#00000#" + level.elapsedTime));
        assertEquals(View.GONE, level.findViewById(R.id.questionPanel).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.keypadPanel).getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(R.id.resultPanel).getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(R.id.restartPanel).getVisibility());
    }

    @Test
    public void roundWithAWrongAnswerMarksItAndSavesNoStatistics() throws Exception {
        Nivel level = play(R.id.bt_suma1);

        answerRound(level, true);

        // The wrong first answer shows the bad-answer image; the right second answer shows the
        // normal one.
        assertEquals(R.drawable.ic_avancemal, image(level, R.id.imgAvance01));
        assertEquals(R.drawable.ic_avance, image(level, R.id.imgAvance02));
        assertTrue(resultsFile(level).contains(level.problems[0] + " \u00D8\n"));
        // A round with a mistake counts no win and stores no time.
        assertFalse(saved().contains("juegosGanadosSuma"));
        assertNull(saved().getString("estadisticasSuma1", null));
    }

    @Test
    public void emptyAnswerCountsAsZero() {
        Nivel level = play(R.id.bt_resta1);
        Problem first = level.problems[0];

        // OK with nothing typed records 0 as the answer and moves on to the second problem.
        level.findViewById(R.id.btOk).performClick();

        assertEquals(Integer.valueOf(0), first.getAnswer());
        // Which image appears depends on whether 0 happens to be the right result.
        assertEquals(first.getResult() == 0 ? R.drawable.ic_avance : R.drawable.ic_avancemal,
                image(level, R.id.imgAvance01));
        assertEquals(level.problems[1].getLeft().toString(), text(level, R.id.textViewN1));
    }

    @Test
    public void winCountStopsAtTheLevelsBand() {
        // Subtraction starts at 10 wins and division at 41.
        saved().edit().putInt("juegosGanadosResta", 10).putInt("juegosGanadosDivision", 41).commit();

        answerRound(play(R.id.bt_resta1), false);
        answerRound(play(R.id.bt_resta1), false);
        answerRound(play(R.id.bt_div4), false);

        // A win adds one only while the count is inside the band of the level played: level 1
        // stops at 11 and level 4 at 41.
        assertEquals(11, saved().getInt("juegosGanadosResta", 0));
        assertEquals(41, saved().getInt("juegosGanadosDivision", 0));
    }

    @Test
    public void timeListKeepsTheLatestTwenty() {
        // A full list of twenty times and a list of two.
        saved().edit().putString("estadisticasSuma1", "1#2#3#4#5#6#7#8#9#10#11#12#13#14#15#16#17#18#19#20")
                .putString("estadisticasResta1", "1#2").commit();

        Nivel sums = play(R.id.bt_suma1);
        answerRound(sums, false);
        Nivel differences = play(R.id.bt_resta1);
        answerRound(differences, false);

        // The full list drops its oldest entry and appends the new time, so it stays at twenty.
        assertEquals("2#3#4#5#6#7#8#9#10#11#12#13#14#15#16#17#18#19#20#" + sums.elapsedTime,
                saved().getString("estadisticasSuma1", ""));
        // The short list loses its oldest entry and gains the new time, then is filled with 99999
        // up to twenty entries.
        assertEquals("2#" + differences.elapsedTime + "#99999#99999#99999#99999#99999#99999#99999#99999#99999#99999#99999#99999"
                + "#99999#99999#99999#99999#99999#99999", saved().getString("estadisticasResta1", ""));
    }

    @Test
    public void playAgainStartsAFreshRoundAndBackClosesTheLevel() {
        Nivel level = play(R.id.bt_div1);
        // Four seconds pass so that the timer reset of the new round can be seen.
        idle(4000);
        answerRound(level, true);
        Problem[] previous = level.problems;

        level.findViewById(R.id.btOtraVez).performClick();
        // idle(0) runs the tasks the restart posted without moving the clock.
        idle(0);

        // The restart builds a new problems array rather than refilling the old one.
        assertNotSame(previous, level.problems);
        assertEquals(R.drawable.ic_avance_claro, image(level, R.id.imgAvance01));
        assertEquals(View.VISIBLE, level.findViewById(R.id.questionPanel).getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(R.id.keypadPanel).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.restartPanel).getVisibility());
        assertEquals(level.problems[0].getLeft().toString(), text(level, R.id.textViewN1));
        assertEquals("", text(level, R.id.textViewTotal));
        assertTrue(text(level, R.id.lblTiempo).matches("0:00\\.0\\d\\d"));
        assertEquals("Divisiones 1", level.getTitle().toString());

        // The back button on the restart panel finishes the level.
        level.findViewById(R.id.btRegresar).performClick();
        assertTrue(level.isFinishing());
    }
}
