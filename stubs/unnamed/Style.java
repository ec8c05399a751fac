// Toolkit stand-in: a form's style; lcdui draws no border.
package unnamed;

public final class Style
{
  public final void setBorder(BorderStyle border) {}
}
