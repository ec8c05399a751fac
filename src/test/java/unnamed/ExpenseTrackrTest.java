package unnamed;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import server.MoneyManServer;

public final class ExpenseTrackrTest extends Phone
{
  static final long DAY = 86400000L;
  static final long MARCH_10 = new Date(125, 2, 10).getTime();

  @Test
  public void homeShowsTheEightButtons() throws Exception {
    assertEquals(8, start().size());
    for (int i = 0; i < 8; i++) assertEquals(Storage.menuItems[i], text(home, i));
  }

  static void add(String kind, String amount, String name, String next) throws Exception {
    start();
    press(kind, kind);
    type(home.amountField, amount);
    type(home.descriptionField, name);
    press("Save", next);
  }

  @Test
  public void savedTransactionsAreListedSearchedAndTheirNamesOffered() throws Exception {
    add("Add Income", "500", "Salary", "MESSAGE");
    press("OK", "Home");
    add("Add Expenditure", "250", "Rent", "MESSAGE");
    int count = store("TRANSACTIONS").getNumRecords();
    BaseForm list = press("View Transactions", "View Transactions");
    assertEquals(count + 1, list.size());
    type((TextInput)list.get(0), "Salary");
    press("Search", null);
    assertTrue(text(list, 1).endsWith(" Salary 500 income " + Transaction.formatDate(System.currentTimeMillis())));
    type((TextInput)list.get(0), "exp");
    press("Search", null);
    for (int i = 1; i < list.size(); i++) assertTrue(text(list, i).indexOf(" expenditure ") > 0);
    start();
    press("Add Expenditure", "Add Expenditure");
    press("Rent", null);
    assertEquals("Rent", home.descriptionField.getText());
  }

  @Test
  public void emptyOrNonNumericAmountIsRefused() throws Exception {
    int count = store("TRANSACTIONS").getNumRecords();
    add("Add Expenditure", "", "Rent", "ERROR");
    press("OK", "Add Expenditure");
    type(home.amountField, "12a");
    press("Save", "ERROR");
    assertEquals(count, store("TRANSACTIONS").getNumRecords());
  }

  @Test
  public void searchFilterMatchesNamePartIdKindAndFlag() throws Exception {
    Transaction rent = new Transaction();
    rent.id = 7;
    rent.name = "House Rent";
    String[] searches = {"rent", "7", "exp", "false", "salary", "8", "income", "true"};
    for (int i = 0; i < searches.length; i++) {
      assertEquals(searches[i], i < 4, new SearchFilter(searches[i], false, false).matches(rent.toBytes()));
    }
  }

  static void keep(String name, long amount, boolean income, long date) throws Exception {
    Transaction transaction = new Transaction();
    transaction.name = name;
    transaction.amount = amount;
    transaction.income = income;
    transaction.date = MARCH_10 + date;
    byte[] data = transaction.toBytes();
    store("TRANSACTIONS").addRecord(data, 0, data.length);
  }

  static String statement(String kind, long day, String inside, String outside, String totals) throws Exception {
    start();
    press("Generate Statement", "Generate Statement");
    press(kind, "Select Day");
    DatePickerScreen.today.setDate(new Date(MARCH_10 + day));
    String text = text(press("OK", kind), 0);
    assertTrue(text, text.indexOf(" " + inside + " ") > 0 && text.indexOf(" Before ") < 0);
    assertTrue(text, text.indexOf(" " + outside + " ") < 0 && text.endsWith("Total income: " + totals));
    return text;
  }

  @Test
  public void eachPeriodHoldsJustItsTransactionsAndIsSaved() throws Exception {
    keep("Before", 1, true, -1);
    keep("DayIn", 100, true, DAY - 1);
    keep("DayOut", 30, false, DAY);
    keep("WeekIn", 20, false, 7 * DAY - 1);
    keep("WeekOut", 400, true, 7 * DAY);
    keep("MonthIn", 50, false, 31 * DAY - 1);
    keep("MonthOut", 5, false, 31 * DAY);
    String daily = statement("Daily Statement", DAY / 2, "DayIn", "DayOut", "100\nTotal expenditure: 0\nBalance: 100");
    assertTrue(daily, daily.startsWith("Daily Statement\n10/3/2025 - 10/3/2025\n"));
    statement("Weekly Statement", 0, "WeekIn", "WeekOut", "100\nTotal expenditure: 50\nBalance: 50");
    String monthly = statement("Monthly Statement", 0, "MonthIn", "MonthOut", "500\nTotal expenditure: 100\nBalance: 400");
    start();
    BaseForm list = press("View Saved Statements", "View Saved Statements");
    assertEquals(store("STATEMENTS").getNumRecords(), list.size());
    assertEquals(monthly, text(list, list.size() - 1));
  }

  @Test
  public void settingsThenUploadAndDownload() throws Exception {
    MoneyManServer server = new MoneyManServer(8765);
    try {
      start();
      type((TextInput)press("Upload Statements", "Settings").get(0), "ade@example.com");
      press("Save", "MESSAGE");
      store("STATEMENTS").addRecord("first".getBytes(), 0, 5);
      int count = store("STATEMENTS").getNumRecords();
      assertEquals(count + " statements uploaded", text(press("Upload Statements", "MESSAGE"), 0));
      start();
      assertEquals(count + " statements downloaded", text(press("Download Statements", "MESSAGE"), 0));
      assertEquals("first", new String(store("STATEMENTS").getRecord(2 * count)));
      home.openSettings();
      assertEquals("ade@example.com", ((TextInput)shows("Settings").get(0)).getText());
    } finally {
      server.http.stop(0);
    }
  }

  static String comment(String text, String next) throws Exception {
    start();
    press("Send us A Comment", "Please send us your comment");
    type(home.commentBody, "ade@example.com");
    type(home.emailInput, text);
    return text(press("Send Comment", next), 0);
  }

  @Test
  public void commentReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
    assertEquals("Please fill all field", comment("", "ERROR"));
    MoneyManServer server = new MoneyManServer(8765);
    try {
      assertEquals("Thank you for your comment", comment("Nice app", "MESSAGE"));
      assertEquals("ade@example.com: Nice app", server.comments.lastElement());
    } finally {
      server.http.stop(0);
    }
  }

  @Test
  public void unreachableServerGivesError() throws Exception {
    assertTrue(comment("Nice app", "ERROR").startsWith("Cannot reach the server"));
  }
}
