// Toolkit stand-in.
package unnamed;

public class ScreenHandler
{
  public ScreenHandler(BaseScreen screen) {}
}
