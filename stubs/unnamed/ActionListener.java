// Toolkit stand-in.
package unnamed;

public interface ActionListener
{
  void actionPerformed(Event event);
}
