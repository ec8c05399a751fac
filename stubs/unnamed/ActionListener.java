// Toolkit stand-in: the listener of commands.
package unnamed;

public interface ActionListener
{
  void actionPerformed(Event event);
}
