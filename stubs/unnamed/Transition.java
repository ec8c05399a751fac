// Toolkit stand-in.
package unnamed;

public final class Transition {}
