// Toolkit stand-in, over an lcdui Form.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.*;

public class BaseForm extends Form implements CommandListener, ItemCommandListener
{
  private final Vector listeners = new Vector();

  public BaseForm(String title) {
    super(title);
    setCommandListener(this);
  }

  public final void add(Item component) {
    append(component);
    component.setItemCommandListener(this);
    // MicroEmulator cannot focus a button: its command, with an id, is a soft key too
    if (component instanceof CommandButton && ((CommandButton)component).command.getId() >= 0) {
      addCommand(((CommandButton)component).command);
    }
  }

  public final void addCommandListener(ActionListener listener) {
    listeners.addElement(listener);
  }

  public final Style getStyle() {
    return new Style();
  }

  public final void setLayout(Grid layout) {}

  public final void setTransition(Transition transition) {}

  public final void show() {
    Dispatcher.display.setCurrent(this);
  }

  public final void commandAction(Command command, Item item) {
    commandAction(command, this);
  }

  public final void commandAction(Command command, Displayable screen) {
    MenuCommand menuCommand = (MenuCommand)command;
    Event event = new Event(menuCommand);
    menuCommand.onCommand(event);
    CommandButton button = menuCommand.button;
    Vector targets = button == null || button.listeners.isEmpty() ? listeners : button.listeners;
    for (int i = 0; i < targets.size() && !event.consumed; i++) {
      ((ActionListener)targets.elementAt(i)).actionPerformed(event);
    }
  }
}
