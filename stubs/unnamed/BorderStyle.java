// Toolkit stand-in.
package unnamed;

public final class BorderStyle
{
  public static BorderStyle create(int thickness, int colour) {
    return new BorderStyle();
  }
}
