// Toolkit stand-in: a transition; lcdui shows screens without one.
package unnamed;

public final class Transition {}
