// Toolkit stand-in: an event of a screen.
package unnamed;

public class ScreenEvent extends Event
{
  public ScreenEvent(MenuCommand command) {
    super(command);
  }
}
