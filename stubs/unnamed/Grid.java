// Toolkit stand-in: a grid; lcdui places the items.
package unnamed;

public final class Grid
{
  public Grid(int rows, int cols) {}
}
