/*
 * Generates sets of small arithmetic exercises (sums, differences, products and exact divisions)
 * and holds each one as operands, operator, computed result, a stored answer and a time value.
 * generate dispatches on an operator code to one generator per operation. Each generator draws
 * random operand pairs for a complexity level, redraws while the pair repeats an earlier problem
 * in the same array or breaks a level rule, then sets the operator and calls compute. The same
 * four operator codes drive generate, compute and toString, while answer and time are only stored
 * and returned for callers to fill in.
 */
package com.rb.tablas.arithmetic;

public class Problem {

    /**
     * Operator codes are shared by the type argument of generate, by compute and by toString, so a
     * new operation needs a case in all three.
     */
    private static final int OPERATOR_ADDITION = 1;
    private static final int OPERATOR_SUBTRACTION = 2;
    private static final int OPERATOR_MULTIPLICATION = 3;
    private static final int OPERATOR_DIVISION = 4;

    private int left = 0;
    private int right = 0;
    private int operator = OPERATOR_ADDITION;
    private int result = 0;
    /**
     * The user's answer, kept apart from result so the two can be compared; it stays 0 until
     * setAnswer is called.
     */
    private int answer = 0;
    private long time = 0;


    /**
     * type picks the operation by operator code and complexity the difficulty level. A type
     * outside 1 to 4 matches no case and returns the initial array of count nulls; a count of 0
     * gives an empty array and a negative count fails when the array is created.
     */
    public static Problem[] generate(int type, int count, int complexity) {

        // The generators build their own arrays, so this one is returned only when no case
        // matches.
        Problem[] result = new Problem[count];
        switch (type) {

            case OPERATOR_ADDITION:
                result = generateSums(count, complexity);
                break;
            case OPERATOR_SUBTRACTION:
                result = generateDifferences(count, complexity);
                break;
            case OPERATOR_MULTIPLICATION:
                result = generateProducts(count, complexity);
                break;
            case OPERATOR_DIVISION:
                result = generateDivisions(count, complexity);
                break;
        }

        return result;
    }

    /**
     * Every division is exact because left is built as quotient times divisor, so compute never
     * truncates. As in every generator, count must not exceed the number of distinct pairs a level
     * can produce, or the duplicate check keeps redrawing without end; level 1 has 36 pairs.
     */
    private static Problem[] generateDivisions(int count, int complexity) {
        Problem[] result = new Problem[count];

        if (complexity == 1) {


            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                Boolean continueLoop = true;
                while (continueLoop) {
                    continueLoop = false;

                    //  For complexity 1 both the divisor and the quotient are between 1 and 6.
                    right = (int) Math.floor(Math.random() * 6 + 1);
                    // Example: divisor 4 and quotient 3 give left 12, so the problem is 12 ÷ 4 =
                    // 3.
                    left = (int) Math.floor(Math.random() * 6 + 1) * right;


                    // Only the first i entries are filled, so the scan stays below i to avoid
                    // reading nulls.
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                }

                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_DIVISION;
                tmp.compute();
                result[i] = tmp;
            }

        } else {
            // Levels above 4 are capped at 4, and any level other than 1 (including 0 or
            // negatives) comes here.
            if (complexity > 4) complexity = 4;


            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                Boolean continueLoop = true;
                while (continueLoop) {
                    continueLoop = false;

                    //  Higher complexities shift the divisor and the quotient up by the complexity level.
                    right = (int) Math.floor(Math.random() * 6 + complexity);
                    // At level 2 the divisor is 2 to 7 and the quotient 2 to 10, for example 7 ×
                    // 10 = 70 giving 70 ÷ 7; at level 4 the divisor is 4 to 9 and the quotient 4
                    // to 12.
                    left = (int) Math.floor(Math.random() * 9 + complexity) * right;


                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                }

                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_DIVISION;
                tmp.compute();
                result[i] = tmp;
            }
        }
        return result;


    }


    /**
     * Levels 1 to 3 have their own ranges and any other level uses the full 1 to 9 table; level 2
     * has only 16 distinct pairs and level 3 only 18, which bounds count.
     */
    private static Problem[] generateProducts(int count, int complexity) {

        Problem[] result = new Problem[count];
        if (complexity == 1) {
            // Shared across the whole array so a zero factor is accepted in at most one problem.
            Boolean zeroLeftUsed = false;
            Boolean zeroRightUsed = false;
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                // For complexity level 1 the left factor is 1 to 3 and the right factor is a value from 1 to 6 divided by it; a zero may appear only once on each side
                Boolean continueLoop = true;
                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 3 + 1);
                    // Integer division lets right fall to 0 when the drawn value is below left,
                    // for example a draw of 2 with left 3 gives 0; with left 2 right spans 0 to 3
                    // and with left 3 it spans 0 to 2.
                    right = (int) Math.floor(Math.random() * 6 + 1) / left;

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                    // The zero flags are set only once the pair has passed the duplicate check, so
                    // a rejected pair does not use up the single allowed zero.
                    if (!continueLoop) {
                        switch (left) {
                            case 0:
                                if (zeroLeftUsed) continueLoop = true;
                                else zeroLeftUsed = true;
                                break;
                        }

                    }


                    if (!continueLoop) {
                        switch (right) {
                            case 0:
                                if (zeroRightUsed) continueLoop = true;
                                else zeroRightUsed = true;
                                break;
                        }
                    }

                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_MULTIPLICATION;
                tmp.compute();

                result[i] = tmp;
            }
        } else if (complexity == 2) {
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                Boolean continueLoop = true;
                //  For complexity 2 the left factor is 4 or 5 and the right factor is 1 to 8
                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 2 + 4);
                    right = (int) Math.floor(Math.random() * 8 + 1);

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_MULTIPLICATION;
                tmp.compute();
                result[i] = tmp;
            }
        } else if (complexity == 3) {
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                Boolean continueLoop = true;
                //  For complexity 3 the left factor is 6 or 7 and the right factor is 1 to 9
                while (continueLoop) {
                    continueLoop = false;

                    left = (int) Math.floor(Math.random() * 2 + 6);
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_MULTIPLICATION;
                tmp.compute();
                result[i] = tmp;
            }
        } else {
            // Any level other than 1, 2 or 3 lands here, giving up to 81 distinct pairs.
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                int left = 0;
                int right = 0;
                //For complexity level 4 both factors are 1 to 9
                Boolean continueLoop = true;
                while (continueLoop) {
                    continueLoop = false;

                    left = (int) Math.floor(Math.random() * 9 + 1);
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                }

                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_MULTIPLICATION;
                tmp.compute();
                result[i] = tmp;
            }
        }


        return result;
    }

    /**
     * After each draw the larger value is placed in left, so results are never negative; levels 2
     * and up also reject equal operands, which would give 0.
     */
    private static Problem[] generateDifferences(int count, int complexity) {


        Problem[] result = new Problem[count];

        if (complexity == 1) {


            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();


                // for complexity level 1: left <10, right <10, both >0, and the result <10
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    // The upper bound depends on right; for right 3 left is drawn from 3 to 6.
                    left = (int) Math.floor(Math.random() * (6 - right + 1) + right);

                    // for avoid < zero results swap values if required
                    if (left <= right) {

                        int tmp1 = left;
                        left = right;
                        right = tmp1;

                    }


                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_SUBTRACTION;
                tmp.compute();
                result[i] = tmp;

            }
        } else if (complexity == 2) {
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();


                // for complexity level 2: left <10, right <10, both >0, left > right
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;

                    int tmpC = (int) Math.floor(Math.random() * 9 + 1);
                    // right is drawn from tmpC up to 9, so the pair is ordered before the swap
                    // below; for tmpC 4 right is 4 to 9.
                    right = (int) Math.floor(Math.random() * (9 - tmpC + 1) + tmpC);


                    // for avoid < zero results swap values if required
                    if (tmpC > right) {
                        left = tmpC;

                    } else {
                        left = right;
                        right = tmpC;
                    }

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                    // Equal operands are rejected after the duplicate scan, so the loop draws
                    // again.
                    if (!continueLoop && left == right) {
                        continueLoop = true;
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_SUBTRACTION;
                tmp.compute();
                result[i] = tmp;

            }
        } else if (complexity == 3) {

            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();


                // for complexity level 3: values from 1 to 18, left is the larger one and both differ
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;

                    int tmpC = (int) Math.floor(Math.random() * 18 + 1);
                    // With tmpC above 9 the width term turns negative and right lands between 10
                    // and tmpC, for example tmpC 15 gives right 10 to 15; the swap below still
                    // puts the larger value in left.
                    right = (int) Math.floor(Math.random() * (9 - tmpC + 1) + tmpC);


                    // for avoid < zero results swap values if required
                    if (tmpC > right) {
                        left = tmpC;

                    } else {
                        left = right;
                        right = tmpC;
                    }

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                    if (!continueLoop && left == right) {
                        continueLoop = true;
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_SUBTRACTION;
                tmp.compute();
                result[i] = tmp;
            }

        } else {

            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();

                // for complexity level       left<20 and right<20 positive  values
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;

                    int tmpC = (int) Math.floor(Math.random() * 18 + 1);
                    // The same drawing as level 3 but with 16 as the bound, so values up to 18
                    // remain possible and left always ends up the larger.
                    right = (int) Math.floor(Math.random() * (16 - tmpC + 1) + tmpC);


                    // for avoid < zero results swap values if required
                    if (tmpC > right) {
                        left = tmpC;

                    } else {
                        left = right;
                        right = tmpC;
                    }

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                    if (!continueLoop && left == right) {
                        continueLoop = true;
                    }


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_SUBTRACTION;
                tmp.compute();
                result[i] = tmp;
            }
        }

        return result;

    }

    /**
     * Each level keeps the operands in 1 to 9 and differs only in which pairs it rejects: level 1
     * allows 36 pairs, level 3 all 81 and the final branch 56.
     */
    private static Problem[] generateSums(int count, int complexity) {

        Problem[] result = new Problem[count];

        //for complexity level 1 any numbers that the result is <10
        if (complexity == 1) {

            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 9 + 1);
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                    // Checked even when the pair was already a duplicate, so the loop continues
                    // while either rule fails.
                    if (left + right >= 10) {
                        continueLoop = true;
                    }

                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_ADDITION;
                tmp.compute();
                result[i] = tmp;

            }
        }
        // 0 and 1 may each appear in only one problem, and both values may not be above 5
        else if (complexity == 2) {

            // Shared across the whole array so each of these digits is allowed in at most one
            // problem once it is set below.
            Boolean used0 = false;
            Boolean used1 = false;

            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 9 + 1);
                    right = (int) Math.floor(Math.random() * 9 + 1);

                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                    // Draws run from 1 to 9, so of these two checks only the one for 1 can reject
                    // a pair.
                    if (!continueLoop && used0) {
                        if (left == 0 || right == 0) continueLoop = true;
                    }

                    if (!continueLoop && used1) {
                        if (left == 1 || right == 1) continueLoop = true;
                    }


                    // Rejects pairs such as 7 + 8 where both operands exceed 5, which keeps sums
                    // at 14 or less except for pairs with a 5 or lower value.
                    if (left > 5 && right > 5) continueLoop = true;


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_ADDITION;
                tmp.compute();


                // The flags are updated only after the pair is accepted, so later problems skip
                // any pair containing a digit already used.
                switch (left) {

                    case 0:
                        used0 = true;
                        break;


                    case 1:
                        used1 = true;
                        break;
                }
                switch (right) {

                    case 0:
                        used0 = true;
                        break;


                    case 1:
                        used1 = true;
                        break;
                }


                result[i] = tmp;

            }

        }

        // for complexity level 3 any pair of digits from 1 to 9
        else if (complexity == 3) {
            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 9 + 1);
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }

                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_ADDITION;
                tmp.compute();
                result[i] = tmp;

            }
        } else {


            for (int i = 0; i < count; i++) {
                Problem tmp = new Problem();
                int left = 0;
                int right = 0;
                Boolean continueLoop = true;

                while (continueLoop) {
                    continueLoop = false;
                    left = (int) Math.floor(Math.random() * 9 + 1);
                    right = (int) Math.floor(Math.random() * 9 + 1);
                    for (int j = 0; j < i; j++) {
                        if (result[j].left == left && result[j].right == right) {
                            continueLoop = true;
                            break;
                        }
                    }


                    // at least one value must be 6 or more
                    if (left < 6 && right < 6) continueLoop = true;


                }


                tmp.left = left;
                tmp.right = right;
                tmp.operator = OPERATOR_ADDITION;
                tmp.compute();
                result[i] = tmp;

            }
        }

        return result;

    }


    /**
     * The numeric getters box their fields, which lets toString call toString on the returned
     * objects.
     */
    public Integer getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * time is only stored here and returned by getTime; nothing in this class measures it.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public Integer getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    /**
     * Must run after left, right and operator are set, since it reads all three; the generators
     * call it last. Division truncates toward zero, but the generated divisions are always exact,
     * and right of 0 with division would throw ArithmeticException.
     */
    public void compute() {
        switch (this.operator) {
            case OPERATOR_ADDITION:
                this.result = this.left + this.right;
                break;
            case OPERATOR_SUBTRACTION:
                this.result = this.left - this.right;
                break;
            case OPERATOR_MULTIPLICATION:
                this.result = this.left * this.right;
                break;
            case OPERATOR_DIVISION:
                this.result = this.left / this.right;
                break;
        }


    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public Long getTime() {
        return time;
    }

    public Integer getAnswer() {
        return answer;
    }

    /**
     * Produces text such as "12 ÷ 4 = 3 | 0". The value after the bar is the answer, which defaults
     * to 0 until setAnswer is called.
     */
    @Override
    public String toString() {
        // An operator code outside 1 to 4 keeps this single space, so the text shows the operands
        // with no sign between them.
        String operationString = " ";
        switch (this.operator) {
            case OPERATOR_ADDITION:
                operationString = " + ";
                break;
            case OPERATOR_SUBTRACTION:
                operationString = " - ";
                break;
            case OPERATOR_MULTIPLICATION:
                operationString = " x ";
                break;
            case OPERATOR_DIVISION:
                operationString = " \u00f7 ";
                break;
        }
        return getLeft().toString() + operationString + getRight().toString() + " = " + getResult().toString() + " | " + getAnswer().toString();
    }


}
