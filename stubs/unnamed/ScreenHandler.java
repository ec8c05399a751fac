// Toolkit stand-in: a screen's handler; the screen hands on its events.
package unnamed;

public class ScreenHandler
{
  public ScreenHandler(BaseScreen screen) {}
}
