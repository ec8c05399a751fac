// Toolkit stand-in, over an lcdui StringItem.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class CommandButton extends StringItem
{
  final MenuCommand command;
  final Vector listeners = new Vector();

  public CommandButton(MenuCommand command) {
    super(null, command.getLabel(), Item.BUTTON);
    this.command = command;
    command.button = this;
    setDefaultCommand(command);
  }

  public final void addActionListener(ActionListener listener) {
    listeners.addElement(listener);
  }
}
