/*
 * Builds the main menu: one button per entry of Storage.menuItems in a single-column grid, each
 * button's command id being its index, plus a Quit command with id 1981. Commands go to a
 * HomeCommandListener, while settings, statements, comment sending and upload are handed as tasks
 * to the Dispatcher. The comment dialog must be built by initCommentForm before submitComment
 * runs, since submitComment reads its emailInput and commentBody fields.
 */
package unnamed;

import com.trinisoftinc.moneyman.ExpenseTrackr;

public final class HomeScreen extends AppScreen
{
  ExpenseTrackr midlet;
  DialogForm quitDialog = new DialogForm("Quit");
  DialogForm homeCommand;
  DialogForm cancelCommand;
  DialogForm okCommand;
  BaseForm commentForm;
  CommandButton sendCommand;
  CommandButton dailyStatement;
  CommandButton weeklyStatement;
  CommandButton monthlyStatement;
  private MenuCommand quitItem = new MenuCommand("Quit", 1981);
  TextInput amountField;
  TextInput descriptionField;
  TextInput emailInput;
  MultiLineInput commentBody;
  
  public static String uploadLabel = "UPLOAD";

  public HomeScreen(ExpenseTrackr midlet)
  {
    super(midlet);

    this.midlet = midlet;
    setTitle("Home");
    // Rows equal the menu length, so adding an entry to Storage.menuItems grows the grid without
    // changes here.
    setLayout(new Grid(Storage.menuItems.length, 1));
    for (int i = 0; i < Storage.menuItems.length; i++)
    {
      // The id is the array index, so reordering menuItems changes which id each label carries.
      add(new CommandButton(new MenuCommand(Storage.menuItems[i], i)));
    }
    
    addCommand(quitItem);
    addCommandListener(new HomeCommandListener(this, this));
    // Statement buttons use ids 101 to 103, apart from the menu indexes 0 to 7 and the comment id
    // 99; they are only created here, not added.
    dailyStatement = new CommandButton(new MenuCommand("Daily Statement", 101));
    weeklyStatement = new CommandButton(new MenuCommand("Weekly Statement", 102));
    monthlyStatement = new CommandButton(new MenuCommand("Monthly Statement", 103));
  }
  
  public final void initCommentForm()
  {
    // A new dialog on each call, so the fields from any earlier comment form are replaced.
    commentForm = new DialogForm("Please send us your comment");
    // Three rows as wide as the dialog, with the width read right after construction.
    commentBody = new MultiLineInput(3, commentForm.getWidth());
    emailInput = new TextInput();
    emailInput.setConstraint(TextInput.EMAILADDR);
    CommandButton send = new CommandButton(new MenuCommand("Send Comment", 99));
    send.addActionListener(new HomeCommandListener(this, this));
    commentForm.add(new TextLabel("Your Comments"));
    commentForm.add(new TextLabel("Your Email"));
    commentForm.add(emailInput);
    commentForm.add(new TextLabel("Your Comment"));
    commentForm.add(commentBody);
    commentForm.add(send);
    // Showing the form is left to the CommentFormTask run through the dispatcher.
    Dispatcher.getInstance().execute(new CommentFormTask(this));
  }
  
  public final void openSettings() {
    Dispatcher.getInstance().execute(new SettingsTask(this, this));
  }
  
  public final void openStatements() {
    Dispatcher.getInstance().execute(new StatementsTask(this, this));
  }
  
  /**
   * Returns early with an error dialog when either field is empty, so the send task only runs with
   * both filled; if initCommentForm has not run, the fields are null and the first read throws
   * NullPointerException.
   */
  static void submitComment(HomeScreen home) {
    if(home.emailInput.getText().length() == 0 || home.commentBody.getText().length() == 0) {
      home.showError("Please fill all field", true);
      return;
    }
    Dispatcher.getInstance().execute(new SendCommentTask(home));
  }
  
  static void openUpload(HomeScreen home) {
    Dispatcher.getInstance().execute(new UploadTask(home));
  }
  
}
