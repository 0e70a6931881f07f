/*
 * Empty final class with no members or behavior.
 */
package app.util.check;

public final class Marker {}
