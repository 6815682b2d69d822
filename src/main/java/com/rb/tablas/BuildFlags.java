/*
 * Holds one compile-time boolean switch, set here to false.
 */
package com.rb.tablas;

public final class BuildFlags {
    // Public Constants ==========================
    public static final boolean debug = false;
}
