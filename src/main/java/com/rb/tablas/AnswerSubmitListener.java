/*
 * Handles the submit key of a level. It records the typed answer and its time on the current
 * problem and marks that problem's progress icon right or wrong. It then either shows the next
 * problem or, after the last one, stops the timer, writes a results report to a private file,
 * saves statistics when every answer was right, switches the panels and opens the results screen.
 * All state lives on the Nivel activity, and problems, input and the start times must already be
 * set, as LevelStartListener does.
 */
package com.rb.tablas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rb.tablas.arithmetic.Problem;

import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class AnswerSubmitListener implements View.OnClickListener {
    final Nivel level;

    AnswerSubmitListener(Nivel nivel) {
        this.level = nivel;
    }


    /**
     * Updates the per-operation win counter and the per-level history of completion times in the
     * "estadoDelJuego" preferences. Key names are chosen from level.operation 1 to 4, and any
     * other value keeps the addition keys set just below. The history key also ends in the level
     * number, so operation 3 on level 2 uses "estadisticasMultiplicacion2".
     */
    private void saveStatistics() {
        String juegosGanados;
        String estadisticasJugadas;

        SharedPreferences preferences = level.getSharedPreferences("estadoDelJuego", Context.MODE_PRIVATE);

        juegosGanados = "juegosGanadosSuma";
        estadisticasJugadas = "estadisticasSuma";

        if (level.operation == 1) {
            juegosGanados = "juegosGanadosSuma";
            estadisticasJugadas = "estadisticasSuma";
        } else if (level.operation == 2) {
            juegosGanados = "juegosGanadosResta";
            estadisticasJugadas = "estadisticasResta";
        }

        if (level.operation == 3) {
            juegosGanados = "juegosGanadosMultiplicacion";
            estadisticasJugadas = "estadisticasMultiplicacion";
        }

        if (level.operation == 4) {
            juegosGanados = "juegosGanadosDivision";
            estadisticasJugadas = "estadisticasDivision";
        }

        estadisticasJugadas += String.valueOf(level.levelNumber);
        int m = preferences.getInt(juegosGanados, 0);
        // The default is twenty "#"-separated "00000" slots, so the first save for a level still
        // shifts a full history.
        String SEstadisticas = preferences.getString(estadisticasJugadas, "00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#00000");

        // For levels 1 to 4 the counter only grows while it is at most ten times the level number,
        // so it stops one past that bound (11 on level 1, 21 on level 2). Above level 4 it grows
        // without limit. LevelStartListener turns this count into lit progress icons.
        if (level.levelNumber == 1 && m <= 10) {
            m++;
        } else if (level.levelNumber == 2 && m <= 20) {
            m++;
        } else if (level.levelNumber == 3 && m <= 30) {
            m++;
        } else if (level.levelNumber == 4 && m <= 40) {
            m++;
        } else if (level.levelNumber > 4) {
            m++;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(juegosGanados, m);

        String[] partes;
        // Shifts the history one slot left, dropping the oldest entry, and stores the new elapsed
        // time in the last slot, so the slot count stays the same. With twenty slots, slot 1 moves
        // to slot 0 and slot 19 gets the new time.
        partes = SEstadisticas.split("#");
        for (int i = 0; i < partes.length - 1; i++) {
            partes[i] = partes[i + 1];
        }
        partes[partes.length - 1] = level.elapsedTime.toString();

        String sParte = partes[0];
        for (int i = 1; i < partes.length; i++) {
            sParte += "#" + partes[i];
        }

        // A stored string with fewer than twenty slots is padded to twenty with "99999", while a
        // longer one keeps its length.
        for (int i = partes.length; i < 20; i++) {
            sParte += "#" + "99999";
        }

        editor.putString(estadisticasJugadas, sParte);

        editor.commit();
    }


    @Override
    public void onClick(View v) {
        // A null or empty input counts as the answer 0. The keypad only appends digits, at most
        // three, so parsing its input cannot overflow.
        Integer respuesta = 0;
        if (level.input != null && !level.input.equalsIgnoreCase("")) {
            respuesta = Integer.parseInt(level.input);
        }
        level.problems[level.currentProblem].setAnswer(respuesta);
        level.answerEndTime = System.currentTimeMillis();
        // The time is measured from answerStartTime, which is reset below so that the next
        // problem's time starts at this click.
        level.problems[level.currentProblem].setTime(level.answerEndTime - level.answerStartTime);

        if (level.problems[level.currentProblem].getResult() == level.problems[level.currentProblem].getAnswer()) {
            level.answerIcons[level.currentProblem].setImageResource(R.drawable.ic_avance);
        } else {
            level.answerIcons[level.currentProblem].setImageResource(R.drawable.ic_avancemal);
        }

        level.answerStartTime = System.currentTimeMillis();

        // Before the last problem this moves to the next one and clears the typed input and its
        // display; the operator view keeps the symbol set at level start.
        if (level.currentProblem < level.problemCount - 1) {
            level.currentProblem++;
            level.inputView.setText("");
            level.input = "";
            level.leftOperandView.setText(level.problems[level.currentProblem].getLeft().toString());
            level.rightOperandView.setText(level.problems[level.currentProblem].getRight().toString());
        } else {
            try {
                // Removing the timer callbacks freezes elapsedTime at its last tick, and the
                // report and statistics use that value.
                level.handler.removeCallbacks(level.timerTask);
                Date date = new Date(level.elapsedTime);
                Locale locale = Locale.US;
                SimpleDateFormat sdfStopwatch = new SimpleDateFormat("mm:ss.SSS", locale);
                // Formatting in UTC makes the elapsed milliseconds read as a duration, so 83456 ms
                // prints as 01:23.456.
                sdfStopwatch.setTimeZone(TimeZone.getTimeZone("UTC"));
                // MODE_PRIVATE overwrites resultados.txt, so the file holds only the latest round.
                OutputStreamWriter fout =
                        new OutputStreamWriter(
                                level.openFileOutput("resultados.txt", Context.MODE_PRIVATE));
                fout.write("=====================\n");
                fout.write(level.getString(R.string.txt_resultados) + "\n");
                fout.write("=====================\n");
                fout.write(level.getString(R.string.txt_tiempo) +
                        sdfStopwatch.format(date) + "\n");
                fout.write("---------------------\n");
                // Stays true only if every problem was answered correctly, and only then are
                // statistics saved.
                Boolean result = true;
                for (Problem item : level.problems) {
                    String s = item.toString();
                    if (item.getResult() == item.getAnswer()) {
                        fout.write(s + " V\n");
                    } else {
                        fout.write(s + " \u00D8\n");
                        result = false;
                    }
                }
                fout.write("---------------------\n");
                fout.close();
                if (result) {
                    saveStatistics();
                }
                level.questionPanel.setVisibility(LinearLayout.GONE);
                level.keypadPanel.setVisibility(LinearLayout.GONE);
                level.resultPanel.setVisibility(LinearLayout.VISIBLE);
                level.restartPanel.setVisibility(LinearLayout.VISIBLE);
            } catch (Exception ex) {
                Toast.makeText(level, level.getString(R.string.err_guardar), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            Intent intent = new Intent(level, Resultados.class);
            level.startActivity(intent);
        }
    }
}
