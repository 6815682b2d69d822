/*
 * Holds two public int constants whose values differ by one.
 */
package com.rb.tablas;

public final class PlotIds {
    // Public Constants ==========================
    public static final int line_point_formatter_with_plf1 = 2131034112;
    public static final int line_point_formatter_with_plf2 = 2131034113;
}
