// Toolkit stand-in: a border; lcdui draws none.
package unnamed;

public final class BorderStyle
{
  public static BorderStyle create(int thickness, int colour) {
    return new BorderStyle();
  }
}
