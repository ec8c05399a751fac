// Toolkit stand-in; it holds the Display.
package unnamed;

import javax.microedition.lcdui.Display;

public final class Dispatcher
{
  private static final Dispatcher instance = new Dispatcher();
  public static Display display;

  public static Dispatcher getInstance() {
    return instance;
  }

  public final void execute(Runnable task) {
    new Thread(task).start();
  }
}
