// Toolkit stand-in, over an lcdui Command.
package unnamed;

import javax.microedition.lcdui.Command;

public class MenuCommand extends Command
{
  private final int id;
  CommandButton button;

  public MenuCommand(String label) {
    this(label, -1);
  }

  public MenuCommand(String label, int id) {
    super(label, Command.SCREEN, 1);
    this.id = id;
  }

  public final int getId() {
    return id;
  }

  public void onCommand(Event event) {}
}
