// Toolkit stand-in.
package unnamed;

public final class Style
{
  public final void setBorder(BorderStyle border) {}
}
