/*
 * Starts or restarts a round of a level. It resets the progress icons, sets the title and operator
 * symbol from the operation code, and lights level progress icons from the stored win count. It
 * then shows the question and keypad panels, generates the problems, shows the first one and
 * starts the stopwatch. It reads the same preferences file and win-counter keys that
 * AnswerSubmitListener writes. It must run before that listener's clicks, which rely on problems,
 * currentProblem, input and the start times set here.
 */
package com.rb.tablas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.rb.tablas.arithmetic.Problem;

class LevelStartListener implements View.OnClickListener {
    final Nivel level;

    LevelStartListener(Nivel nivel) {
        this.level = nivel;
    }


    @Override
    public void onClick(View view) {
        // Resets exactly ten icons in each array, whatever problemCount is.
        for (int i = 0; i < 10; ++i) {
            level.answerIcons[i].setImageResource(R.drawable.ic_avance_claro);
            level.levelIcons[i].setImageResource(R.drawable.ic_avance_nivel_claro);
        }

        String strTitulo = "";

        // Codes 1 to 4 select addition, subtraction, multiplication and division. Any other code
        // leaves the title text empty and the operator view unchanged.
        switch (level.operation) {
            case 1:
                strTitulo = level.getString(R.string.sumas_nivel_tit);
                level.operatorView.setText(" + ");
                break;
            case 2:
                strTitulo = level.getString(R.string.restas_nivel_tit);
                level.operatorView.setText(" - ");
                break;
            case 3:
                strTitulo = level.getString(R.string.multiplicaciones_nivel_tit);
                level.operatorView.setText(" x ");
                break;
            case 4:
                strTitulo = level.getString(R.string.divisiones_nivel_tit);
                level.operatorView.setText(" \u00F7 ");
                break;
        }

        SharedPreferences preferences = level.getSharedPreferences("estadoDelJuego", Context.MODE_PRIVATE);

        int m = 0;

        // An operation code outside 1 to 4 leaves the win count at 0, so no level icon lights.
        if (level.operation == 1) {
            m = preferences.getInt("juegosGanadosSuma", 0);
        } else if (level.operation == 2) {
            m = preferences.getInt("juegosGanadosResta", 0);
        }

        if (level.operation == 3) {
            m = preferences.getInt("juegosGanadosMultiplicacion", m);
        }

        if (level.operation == 4) {
            m = preferences.getInt("juegosGanadosDivision", m);
        }

        // gestión del avance de los niveles
        if (level.levelNumber == 1 && m > 10) {
            m = 10;
        }
        // Each level after the first subtracts ten wins per earlier level and caps the rest at
        // ten. For example, 27 wins lights 7 icons on level 3 and 10 on level 2. A count below the
        // level's offset goes negative, and the loop below then lights none.
        if (level.levelNumber == 2) {
            m -= 10;
            if (m > 10) {
                m = 10;
            }
        }
        if (level.levelNumber == 3) {
            m -= 20;
            if (m > 10) {
                m = 10;
            }
        }
        if (level.levelNumber == 4) {
            m -= 30;
            if (m > 10) {
                m = 10;
            }
        }
        // Levels above 4 show no level progress.
        if (level.levelNumber > 4) {
            m = 0;
        }

        for (int i = 0; i < m; ++i) {
            level.levelIcons[i].setImageResource(R.drawable.ic_avance_nivel);
        }


        level.questionPanel.setVisibility(LinearLayout.VISIBLE);
        level.keypadPanel.setVisibility(LinearLayout.VISIBLE);
        level.resultPanel.setVisibility(LinearLayout.GONE);
        level.restartPanel.setVisibility(LinearLayout.GONE);

        strTitulo += " " + String.valueOf(level.levelNumber);
        level.setTitle(strTitulo);

        level.problems = Problem.generate(level.operation, level.problemCount, level.levelNumber);

        level.currentProblem = 0;
        level.input = "";
        level.leftOperandView.setText(level.problems[level.currentProblem].getLeft().toString());
        level.rightOperandView.setText(level.problems[level.currentProblem].getRight().toString());
        level.inputView.setText("");

        // Per-problem times use wall-clock milliseconds, while the stopwatch start uses uptime,
        // which the timer tick subtracts from.
        level.answerStartTime = System.currentTimeMillis();

        level.timerStartTime = SystemClock.uptimeMillis();
        // Queues the timer task with no delay, so the first tick runs as soon as the handler gets
        // to it.
        level.handler.postDelayed(level.timerTask, 0);
    }
}
