package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.*;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.trinisoftinc.moneyman.ExpenseTrackr;

// Starts ExpenseTrackr in MicroEmulator, once a test JVM, and works it on its UI thread.
abstract class Phone
{
  static ExpenseTrackr midlet;
  static HomeScreen home;

  static HomeScreen start() throws Exception {
    if (midlet == null) {
      Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--propertiesjad", "ExpenseTrackr.jad",
          ExpenseTrackr.class.getName()});
      midlet = (ExpenseTrackr)MIDletBridge.getCurrentMIDlet();
      home = (HomeScreen)shows("Home");
    }
    home.show();
    return (HomeScreen)shows("Home");
  }

  static BaseForm shows(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      Displayable shown = Display.getDisplay(midlet).getCurrent();
      if (shown != null && shown.getTitle().equals(title)) return (BaseForm)shown;
      Thread.sleep(25);
    }
    throw new AssertionError(title);
  }

  static void ui(Runnable task) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    Display.getDisplay(midlet).callSerially(() -> {
      task.run();
      done.countDown();
    });
    done.await();
  }

  static void type(TextField field, String text) throws Exception {
    ui(() -> field.setString(text));
  }

  // presses the soft key of that label, then waits for the next screen
  static BaseForm press(String label, String next) throws Exception {
    BaseForm screen = (BaseForm)Display.getDisplay(midlet).getCurrent();
    Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
    getCommands.setAccessible(true);
    Vector commands = (Vector)getCommands.invoke(screen);
    for (int i = 0; i < commands.size(); i++) {
      Command command = (Command)commands.elementAt(i);
      if (command.getLabel().equals(label)) ui(() -> screen.commandAction(command, screen));
    }
    return next == null ? screen : shows(next);
  }

  static String text(BaseForm screen, int item) {
    return ((StringItem)screen.get(item)).getText();
  }

  static RecordStore store(String name) throws Exception {
    start();
    return RecordStore.openRecordStore(name, true);
  }
}
