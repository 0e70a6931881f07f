/*
 * Empty class with no fields or methods, which can be subclassed.
 */
package app.util.check;

public class Sentinel {
}
