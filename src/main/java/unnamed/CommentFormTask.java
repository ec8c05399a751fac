/*
 * Wires the home screen's comment form to a Home command and a HomeCommandListener bound to the
 * home screen, then shows it.
 */
package unnamed;

final class CommentFormTask implements Runnable
{
  private final HomeScreen home;

  CommentFormTask(HomeScreen home) {
    this.home = home;
  }

  public final void run() {
    home.commentForm.addCommand(new MenuCommand("Home"));
    home.commentForm.addCommandListener(new HomeCommandListener(home, home));
    home.commentForm.show();
  }
}
