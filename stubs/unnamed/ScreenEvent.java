// Toolkit stand-in.
package unnamed;

public class ScreenEvent {}
