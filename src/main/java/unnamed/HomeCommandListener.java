/*
 * Handles the commands of the home screen and of each form it opens, choosing an action by the
 * command's numeric id. Forms come from open(), which gives each one its own listener bound to
 * that form. Errors and field reads therefore refer to the screen the command came from, while
 * inputs shared between steps, such as the amount and description fields, live on HomeScreen.
 * Transactions, statements and the user's email are kept in RMS record stores named by Storage.
 * The date picker reports its commands back here, and id 2022002 then builds the chosen statement.
 */
package unnamed;

import java.util.*;

import javax.microedition.rms.*;

final class HomeCommandListener implements ActionListener
{
  /**
   * Form this listener belongs to; errors are shown on it, and the search and settings ids read
   * its first item.
   */
  private final AppScreen screen;
  private final HomeScreen home;
  /**
   * Built on first use and reused, so repeated visits do not add the three statement items again.
   */
  private AppScreen statements;
  private DatePickerScreen picker;
  /**
   * Period command chosen before the date picker opens (101 one day, 102 seven days, 103 one
   * month), read later by makeStatement.
   */
  private MenuCommand statement;

  HomeCommandListener(AppScreen screen, HomeScreen home) {
    this.screen = screen;
    this.home = home;
  }

  public final void actionPerformed(Event event) {
    try {
      handle(event.getCommand());
    } catch (Exception ex) {
      screen.showError(ex.toString(), false);
    }
  }

  private void handle(MenuCommand command) throws Exception {
    int id = command.getId();
    AppScreen list = screen;
    byte[] data;
    switch (id) {
    case 0:
    case 1:
      // Ids 0 and 1 open the same form; the Save id 8 + id later tells an income entry (8) from an
      // expenditure (9).
      AppScreen form = open(home, Storage.menuItems[id]);
      // Each new form replaces these fields on HomeScreen, so Save and the name buttons act on the
      // most recently opened form.
      form.add(home.amountField = new TextInput());
      form.add(home.descriptionField = new TextInput());
      home.amountField.setLabel("Amount");
      home.descriptionField.setLabel("Description");
      // Names already used by entries of the same kind become buttons with id 10, which copy their
      // label into the description.
      Vector names = Storage.loadTransactionNames(id == 0);
      for (int i = 0; i < names.size(); i++) {
        form.add(new CommandButton(new MenuCommand((String)names.elementAt(i), 10)));
      }
      form.addCommand(new MenuCommand("Save", 8 + id));
      form.show();
      break;
    case 2:
      if (statements == null) {
        statements = open(home, Storage.menuItems[2]);
        statements.add(home.dailyStatement);
        statements.add(home.weeklyStatement);
        statements.add(home.monthlyStatement);
      }
      statements.show();
      break;
    case 3:
      // No break: after opening, control falls into id 11, so the list is searched at once with
      // the still empty input.
      list = open(home, Storage.menuItems[3]);
      list.add(new TextInput());
      list.addCommand(new MenuCommand("Search", 11));
      list.show();
    // When pressed on the search form, list is that form, because open gave it a listener whose
    // screen is that form.
    case 11:
      while (list.size() > 1) list.delete(1);
      String text = ((TextInput)list.get(0)).getText();
      RecordStore store = RecordStore.openRecordStore(Storage.transactionStoreName, true);
      RecordEnumeration records = store.enumerateRecords(new SearchFilter(text, false, text.length() == 0), null, false);
      while (records.hasNextElement()) {
        Transaction transaction = new Transaction();
        transaction.load(records.nextRecord());
        list.addLabel(transaction.toString());
      }
      store.closeRecordStore();
      break;
    case 4:
      home.openStatements();
      break;
    case 5:
    case 6:
      HomeScreen.uploadLabel = id == 5 ? "UPLOAD" : "DOWNLOAD";
      HomeScreen.openUpload(home);
      break;
    case 7:
      home.initCommentForm();
      break;
    case 8:
    case 9:
      String amount = home.amountField.getText();
      // A rejected amount stops here, so Long.parseLong below only sees text that passed the
      // check.
      if (!Event.isNumeric(amount)) {
        screen.showError("Please enter the amount in figures", true);
        break;
      }
      Transaction transaction = new Transaction();
      transaction.name = home.descriptionField.getText();
      transaction.amount = Long.parseLong(amount);
      transaction.income = id == 8;
      transaction.date = System.currentTimeMillis();
      Storage.transactionStore = RecordStore.openRecordStore(Storage.transactionStoreName, true);
      // Read before addRecord so the id stored inside the record is the record id about to be
      // assigned; in an empty store the first entry gets 1.
      transaction.id = Storage.transactionStore.getNextRecordID();
      data = transaction.toBytes();
      Storage.transactionStore.addRecord(data, 0, data.length);
      home.showMessage("Saved: " + transaction, false);
      break;
    case 10:
      home.descriptionField.setString(command.getLabel());
      break;
    case 12:
      // Saves the settings form's email as record 1 of the user store: it is added when the store
      // is empty and overwritten otherwise.
      data = ((TextInput)screen.get(0)).getText().getBytes();
      Storage.userStore = RecordStore.openRecordStore(Storage.userStoreName, true);
      if (Storage.userStore.getNumRecords() == 0) {
        Storage.userStore.addRecord(data, 0, data.length);
      } else {
        Storage.userStore.setRecord(1, data, 0, data.length);
        Storage.userStore.closeRecordStore();
      }
      home.showMessage("Your email is kept", false);
      break;
    case 99:
      HomeScreen.submitComment(home);
      break;
    case 101:
    case 102:
    case 103:
      statement = command;
      if (picker == null) {
        picker = new DatePickerScreen(home.midlet);
        picker.addCommandListener(this);
      }
      picker.show();
      break;
    case 1981:
      // The dialog is filled only on its first opening; later openings reuse its label and
      // commands.
      if (home.quitDialog.size() == 0) {
        home.quitDialog.add(new TextLabel("Quit?"));
        home.quitDialog.addCommand(new MenuCommand("OK", 1982));
        // This Home command has id -1, which the default branch turns into a return to the home
        // screen.
        home.quitDialog.addCommand(new MenuCommand("Home"));
        home.quitDialog.addCommandListener(this);
      }
      home.quitDialog.show();
      break;
    case 1982:
      // notifyDestroyed is how a MIDlet that ends itself tells the platform it has stopped.
      home.midlet.destroyApp(true);
      home.midlet.notifyDestroyed();
      break;
    case 2022002:
      makeStatement();
      break;
    default:
      home.show();
    }
  }

  static AppScreen open(HomeScreen home, String title) {
    AppScreen form = new AppScreen(home.midlet);
    form.setTitle(title);
    form.addCommand(new MenuCommand("Home"));
    form.addCommandListener(new HomeCommandListener(form, home));
    return form;
  }

  /**
   * Builds the statement for the chosen period, listing its transactions with totals, saves the
   * text as a new statement record and shows it. For a picked day D, daily covers D 00:00 up to
   * D+1 00:00, weekly up to D+7, and monthly up to the same day of the next month.
   */
  private void makeStatement() throws Exception {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(DatePickerScreen.calendar.getDate());
    // Truncates the picked date to local midnight so the period starts at the beginning of that
    // day.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    long from = calendar.getTime().getTime();
    long to = from + (statement.getId() == 101 ? 1 : 7) * 86400000L;
    if (statement.getId() == 103) {
      int month = calendar.get(Calendar.MONTH);
      if (month == Calendar.DECEMBER) calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
      // The calendar still holds the picked day at midnight, so the end is that day of the next
      // month; December rolls over to January of the next year.
      calendar.set(Calendar.MONTH, (month + 1) % 12);
      to = calendar.getTime().getTime();
    }
    // The end shown is to - 1, the last millisecond inside the period.
    String text = statement.getLabel() + "\n" + new Date(from) + " - " + new Date(to - 1) + "\n";
    long income = 0;
    long expenditure = 0;
    RecordStore store = RecordStore.openRecordStore(Storage.transactionStoreName, true);
    RecordEnumeration records = store.enumerateRecords(null, null, false);
    while (records.hasNextElement()) {
      Transaction transaction = new Transaction();
      transaction.load(records.nextRecord());
      // Keeps from <= date < to, so an entry exactly at the end belongs to the next period.
      if (transaction.date < from || transaction.date >= to) continue;
      text += transaction + "\n";
      if (transaction.income) income += transaction.amount;
      else expenditure += transaction.amount;
    }
    store.closeRecordStore();
    text += "Total income: " + income + "\nTotal expenditure: " + expenditure + "\nBalance: " + (income - expenditure);
    // Each statement is appended as a new record; StatementsTask lists these records and
    // UploadTask sends them.
    Storage.statementStore = RecordStore.openRecordStore(Storage.statementStoreName, true);
    Storage.statementStore.addRecord(text.getBytes(), 0, text.getBytes().length);
    home.showMessage(text, false);
  }
}
