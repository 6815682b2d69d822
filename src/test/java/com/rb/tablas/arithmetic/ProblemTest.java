/*
 * Checks Problem.generate against each operation's number ranges; the asserted results show
 * operator codes 1 to 4 as addition, subtraction, multiplication and division. Every generated set
 * must hold ten problems of the requested operator with no repeated operand pair. Output is
 * random, so each level is sampled SETS times to catch bounds that hold by chance in one draw.
 */
package com.rb.tablas.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class ProblemTest {

    /**
     * 200 sets per level in each test, to catch random draws that rarely break a bound.
     */
    private static final int SETS = 200;

    /** Generates a set, checks it holds ten distinct problems of the type, and returns it. */
    private static Problem[] set(int type, int level) {
        Problem[] problems = Problem.generate(type, 10, level);
        assertEquals(10, problems.length);
        Set<String> pairs = new HashSet<>();
        for (Problem p : problems) {
            assertEquals(Integer.valueOf(type), p.getOperator());
            // Pairs are keyed as 'left,right', so 3+4 and 4+3 count as different.
            assertTrue("repeated " + p, pairs.add(p.getLeft() + "," + p.getRight()));
        }
        return problems;
    }

    /**
     * Inclusive range check with the bounds in the failure message.
     */
    private static void in(int low, int value, int high) {
        assertTrue(value + " outside " + low + ".." + high, low <= value && value <= high);
    }

    @Test
    public void generatesDistinctComputedProblemsWithTheirText() {
        for (Problem p : set(4, 3)) {
            assertEquals(p.getLeft() / p.getRight(), (int) p.getResult());
        }
        Problem p = new Problem();
        p.setLeft(12);
        p.setRight(4);
        p.setOperator(4);
        p.compute();
        // For 12 ÷ 4, toString gives the computed 3 followed by '| 0'.
        assertEquals("12 \u00f7 4 = 3 | 0", p.toString());
        // An unknown operator code, 7, leaves the slot null instead of throwing.
        assertNull(Problem.generate(7, 3, 1)[0]);
    }

    @Test
    public void sumsFollowEachLevelsRule() {
        for (int n = 0; n < SETS; n++) {
            for (Problem p : set(1, 1)) {
                in(1, p.getLeft(), 9);
                in(1, p.getRight(), 9);
                // Level 1 sums never exceed 9.
                in(2, p.getResult(), 9);
            }
            int withOne = 0;
            for (Problem p : set(1, 2)) {
                in(1, p.getLeft(), 9);
                in(1, p.getRight(), 9);
                // Level 2 keeps one operand at 5 or less, and at most one problem per set uses a
                // 1.
                assertTrue(p.toString(), p.getLeft() <= 5 || p.getRight() <= 5);
                if (p.getLeft() == 1 || p.getRight() == 1) withOne++;
            }
            assertTrue(withOne <= 1);
            for (Problem p : set(1, 3)) {
                in(1, p.getLeft(), 9);
                in(1, p.getRight(), 9);
                assertEquals(p.getLeft() + p.getRight(), (int) p.getResult());
            }
            for (int level = 4; level <= 5; level++) {
                for (Problem p : set(1, level)) {
                    in(1, p.getLeft(), 9);
                    in(1, p.getRight(), 9);
                    // Levels 4 and 5 need an operand of 6 or more.
                    assertTrue(p.toString(), p.getLeft() >= 6 || p.getRight() >= 6);
                }
            }
        }
    }

    @Test
    public void differencesAreNeverNegative() {
        for (int n = 0; n < SETS; n++) {
            for (Problem p : set(2, 1)) {
                // Level 1: right lies between 1 and left, so results run from 0 to 8.
                in(1, p.getRight(), p.getLeft());
                in(p.getRight(), p.getLeft(), 9);
                assertEquals(p.getLeft() - p.getRight(), (int) p.getResult());
            }
            for (Problem p : set(2, 2)) {
                in(1, p.getRight(), 8);
                // Level 2: left is strictly above right, so the result is at least 1.
                in(p.getRight() + 1, p.getLeft(), 9);
            }
            for (int level = 3; level <= 5; level++) {
                for (Problem p : set(2, level)) {
                    // Levels 3 to 5 reach minuends up to 18 and subtrahends up to 17.
                    in(1, p.getRight(), 17);
                    in(p.getRight() + 1, p.getLeft(), 18);
                }
            }
        }
    }

    @Test
    public void productsUseEachLevelsTable() {
        for (int n = 0; n < SETS; n++) {
            int zeros = 0;
            for (Problem p : set(3, 1)) {
                // Level 1 multiplies 1 to 3 by a factor keeping products at 6 or less, with at
                // most one zero factor per set.
                in(1, p.getLeft(), 3);
                in(0, p.getLeft() * p.getRight(), 6);
                if (p.getRight() == 0) zeros++;
            }
            assertTrue(zeros <= 1);
            for (Problem p : set(3, 2)) {
                // Levels 2 and 3 use the 4-5 and 6-7 tables.
                in(4, p.getLeft(), 5);
                in(1, p.getRight(), 8);
                assertEquals(p.getLeft() * p.getRight(), (int) p.getResult());
            }
            for (Problem p : set(3, 3)) {
                in(6, p.getLeft(), 7);
                in(1, p.getRight(), 9);
            }
            for (Problem p : set(3, 4)) {
                in(1, p.getLeft(), 9);
                in(1, p.getRight(), 9);
            }
        }
    }

    @Test
    public void divisionsAreExact() {
        for (int n = 0; n < SETS; n++) {
            for (int level = 1; level <= 5; level++) {
                // Level 1 divisors and quotients run 1..6; from level 2 the low bound is the level
                // capped at 4, divisors reach low + 5 and quotients low + 8. For level 5, low is
                // 4, giving divisors 4..9 and quotients 4..12.
                int low = level == 1 ? 1 : Math.min(level, 4);
                int divisorHigh = level == 1 ? 6 : low + 5;
                int quotientHigh = level == 1 ? 6 : low + 8;
                for (Problem p : set(4, level)) {
                    in(low, p.getRight(), divisorHigh);
                    // No remainder is allowed.
                    assertEquals(0, p.getLeft() % p.getRight());
                    assertEquals(p.getLeft() / p.getRight(), (int) p.getResult());
                    in(low, p.getResult(), quotientHigh);
                }
            }
        }
    }
}
