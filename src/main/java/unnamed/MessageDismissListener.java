/*
 * Listener that shows its screen again on any command, returning there from a message or error.
 */
package unnamed;

class MessageDismissListener implements ActionListener
{
  private final AppScreen screen;

  MessageDismissListener(AppScreen screen) {
    this.screen = screen;
  }

  public final void actionPerformed(Event event) {
    screen.show();
  }
}
