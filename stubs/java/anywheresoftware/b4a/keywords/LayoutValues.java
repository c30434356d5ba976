// Stand-in for the B4A runtime: the screen variant that a designer script is run for.
package anywheresoftware.b4a.keywords;

/**
 * In this stub it holds no values, unlike B4A, whose LayoutValues carry the screen's width, height
 * and scale.
 */
public class LayoutValues {
}
