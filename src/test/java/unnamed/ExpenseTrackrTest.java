/*
 * Drives the MIDlet inside a headless MicroEmulator with in-memory record stores and checks whole
 * user flows. These cover adding and searching transactions, period statements, comments,
 * statement upload and download against a local MoneyManServer, toolkit helpers, and quitting. All
 * tests share one static MIDlet and home screen. Commands are faked by calling commandAction on
 * the current form on the display thread, and each expected screen is awaited by its title. Later
 * tests rely on data stored by earlier ones.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;

import javax.microedition.lcdui.*;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.trinisoftinc.moneyman.ExpenseTrackr;

import server.MoneyManServer;

// Quit, which ends the MIDlet, runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public final class ExpenseTrackrTest
{
  static ExpenseTrackr midlet;
  static HomeScreen home;

  /**
   * Boots the emulator and MIDlet only once, using properties from ExpenseTrackr.jad; every call
   * then returns to the Home screen and waits for it.
   */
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

  /**
   * Polls the current screen every 25 ms, up to 200 times (about 5 s), until its title matches;
   * otherwise fails with that title.
   */
  static BaseForm shows(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      Displayable shown = Display.getDisplay(midlet).getCurrent();
      if (shown != null && shown.getTitle().equals(title)) return (BaseForm)shown;
      Thread.sleep(25);
    }
    throw new AssertionError(title);
  }

  /**
   * Runs the task on the display's event thread and waits up to 5 s for it; a timeout is not
   * reported.
   */
  static void ui(Runnable task) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    Display.getDisplay(midlet).callSerially(() -> {
      task.run();
      done.countDown();
    });
    done.await(5, TimeUnit.SECONDS);
  }

  /**
   * Fakes a press of command id on the current form through commandAction, as a soft key would,
   * then waits for the screen titled next, or returns the same form when next is null.
   */
  static BaseForm press(int id, String next) throws Exception {
    BaseForm screen = (BaseForm)Display.getDisplay(midlet).getCurrent();
    ui(() -> screen.commandAction(new MenuCommand("", id), screen));
    return next == null ? screen : shows(next);
  }

  /**
   * Text of the item at that index, which must be a StringItem.
   */
  static String text(BaseForm screen, int item) {
    return ((StringItem)screen.get(item)).getText();
  }

  /**
   * Calls start first so the emulator is running before a record store is opened.
   */
  static RecordStore store(String name) throws Exception {
    start();
    return RecordStore.openRecordStore(name, true);
  }

  @Test
  public void addedTransactionsAreListedSearchedAndTheirNamesOffered() throws Exception {
    start();
    assertEquals(Storage.menuItems[7], text(home, 7));
    press(1, "Add Expenditure");
    // An empty amount gives the error screen, and dismissing it with id -1 returns to the form.
    press(9, "ERROR");
    press(-1, "Add Expenditure");
    ui(() -> {
      home.amountField.setString("250");
      home.descriptionField.setString("Rent");
    });
    press(9, "MESSAGE");
    start();
    // Opening the list already runs a search; the explicit search with "exp" then rebuilds the
    // results.
    BaseForm list = press(3, "View Transactions");
    ui(() -> ((TextInput)list.get(0)).setString("exp"));
    press(11, null);
    // The id is 1 because this test runs first, on an empty transaction store.
    assertTrue(text(list, 1).startsWith("1 Rent 250 expenditure"));
    start();
    BaseForm form = press(1, "Add Expenditure");
    // Item 2 is the first name button after the amount and description fields; pressing it copies
    // "Rent" into the description.
    ui(() -> form.commandAction(((CommandButton)form.get(2)).command, form));
    assertEquals("Rent", home.descriptionField.getText());
  }

  @Test
  public void periodsHoldJustTheirTransactionsAndAreSaved() throws Exception {
    long day = 86400000L;
    long march10 = new Date(125, 2, 10).getTime();
    // Each pair lies just before and exactly at a period end (one day, seven days, 31 days), so
    // every period must hold the odd-numbered entry and not the even one.
    long[] dates = {day - 1, day, 7 * day - 1, 7 * day, 31 * day - 1, 31 * day};
    for (int i = 0; i < 6; i++) {
      Transaction transaction = new Transaction();
      transaction.name = "T" + (i + 1);
      transaction.amount = 10 * i + 10;
      transaction.income = i % 2 == 0;
      transaction.date = march10 + dates[i];
      store("TRANSACTIONS").addRecord(transaction.toBytes(), 0, transaction.toBytes().length);
    }
    String text = null;
    for (int i = 0; i < 3; i++) {
      start();
      press(2, "Generate Statement");
      press(101 + i, "Select Day");
      // Half a day into the start day, so truncation to midnight keeps the same start.
      DatePickerScreen.calendar.setDate(new Date(march10 + day / 2));
      text = text(press(2022002, "MESSAGE"), 0);
      assertTrue(text, text.indexOf(" T" + (2 * i + 1)) > 0 && text.indexOf(" T" + (2 * i + 2)) < 0);
    }
    // The monthly statement holds T1 to T5: income T1+T3+T5 = 10+30+50 = 90, expenditure T2+T4 =
    // 20+40 = 60, balance 30.
    assertTrue(text, text.endsWith("Total income: 90\nTotal expenditure: 60\nBalance: 30"));
    start();
    BaseForm list = press(4, "View Saved Statements");
    // The saved statements list ends with the statement just made.
    assertEquals(text, text(list, list.size() - 1));
  }

  static String comment(String text, String next) throws Exception {
    start();
    press(7, "Please send us your comment");
    ui(() -> {
      home.emailInput.setString("ade@example.com");
      home.commentBody.setString(text);
    });
    return text(press(99, next), 0);
  }

  @Test
  public void commentUploadAndDownloadReachTheServer() throws Exception {
    // An empty comment is refused with an error screen.
    assertEquals("Please fill all field", comment("", "ERROR"));
    MoneyManServer server = new MoneyManServer(8765);
    assertEquals("Thank you for your comment", comment("Nice app", "MESSAGE"));
    assertEquals("ade@example.com: Nice app", server.comments.lastElement());
    store("STATEMENTS").addRecord("first".getBytes(), 0, 5);
    // With no email saved yet, id 5 opens Settings instead of uploading.
    BaseForm settings = press(5, "Settings");
    ui(() -> ((TextInput)settings.get(0)).setString("ade@example.com"));
    press(12, "MESSAGE");
    start();
    // Counts the single record "first"; the server keeps the posted bytes for this user.
    assertEquals("1 statements uploaded", text(press(5, "MESSAGE"), 0));
    start();
    // The server sends those bytes back, so the download appends "first" as record 2.
    assertEquals("1 statements downloaded", text(press(6, "MESSAGE"), 0));
    assertEquals("first", new String(store("STATEMENTS").getRecord(2)));
    server.http.stop(0);
    // After the server stops, sending fails with the connection error.
    assertTrue(comment("Nice app", "ERROR").startsWith("Cannot reach the server"));
  }

  @Test
  public void interpolatorLazyBitmapTimerCommandAndTextLengthListener() throws Exception {
    Interpolator[] modes = {Interpolator.createLinear(0, 100, 1000), Interpolator.createEased(0, 100, 1000),
        Interpolator.createDecelerating(0, 100, 0.5F, 0.0004F)};
    int[] times = {500, 250, 100};
    int[] values = {50, 12, 48};
    // Each interpolator is stopped part-way and then at 1000, where all reach 100 and report
    // finished.
    for (int i = 0; i < 3; i++) {
      modes[i].setStartTime(0);
      modes[i].stop(times[i]);
      assertEquals(values[i], modes[i].getValue());
      modes[i].stop(1000);
      assertEquals(100, modes[i].getValue());
      assertTrue(modes[i].isFinished());
    }
    start();
    // A one-byte array must not throw.
    LazyBitmap.fromBytes(new byte[1]);
    // a 4x2 PNG, one pixel opaque
    String png = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAYAAAB/qH1jAAAADklEQVR42mNg+A+E+AAAPeQB/w7IiNwAAAAASUVORK5CYII=";
    LazyBitmap bitmap = LazyBitmap.fromBytes(Base64.getDecoder().decode(png));
    assertFalse(bitmap.isOpaque());
    assertEquals(4, bitmap.getWidth());
    // Scaling to 8x6 gives height 6; a 90-degree turn of the 4x2 image gives height 4.
    assertEquals(6, bitmap.scaled(8, 6).getHeight());
    assertEquals(4, bitmap.rotate(90).getHeight());
    assertEquals(1, bitmap.subImage(0, 0, 2, 1, true).getHeight());
    TextInput input = new TextInput();
    input.setString("abc");
    new TextLengthListener(null, input).onInputChanged(0, 3);
    assertEquals(3, input.caret);
    BaseForm form = new BaseForm("Edit");
    // A null listener is reached only if a command leaves its event unconsumed, so both timer
    // commands must consume theirs.
    form.addCommandListener(null);
    form.commandAction(new TimerCommand(input, "Commit", 1), form);
    assertTrue(input.timestamp > 0);
    form.commandAction(new TimerCommand(input, "Clear", 2), form);
    assertEquals("", input.getText());
  }

  @Test
  public void quitAsksThenOkEndsTheMidlet() throws Exception {
    start();
    press(1981, "Quit");
    // Id -1, the dialog's Home command, goes back home; opening Quit again reuses the already
    // filled dialog.
    press(-1, "Home");
    press(1981, "Quit");
    press(1982, null);
    // OK destroyed the MIDlet, so the emulator no longer reports it as current.
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
