/*
 * Empty final class that declares no members.
 */
package com.rb.tablas;

public final class ResourceRoot {
}
