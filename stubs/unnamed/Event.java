// Toolkit stand-in.
package unnamed;

public class Event
{
  private final MenuCommand command;
  boolean consumed;

  public Event(MenuCommand command) {
    this.command = command;
  }

  public final MenuCommand getCommand() {
    return command;
  }

  public final void consume() {
    consumed = true;
  }

  public static boolean isNumeric(String text) {
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isDigit(text.charAt(i))) return false;
    }
    return text.length() > 0;
  }
}
