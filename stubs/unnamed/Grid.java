// Toolkit stand-in.
package unnamed;

public final class Grid
{
  public Grid(int rows, int cols) {}
}
