/*
 * Base screen for the app's forms: the constructor gives it an empty title and a ScreenHandler
 * bound to itself, and two helpers pop up a bordered DialogForm that shows one text as a button
 * plus an OK command. Each call builds a fresh dialog, stores it in a field in place of any
 * earlier one, applies the midlet's transition and shows it.
 */
package unnamed;

import com.trinisoftinc.moneyman.ExpenseTrackr;

public class AppScreen extends BaseScreen
{
  private ExpenseTrackr midlet;
  DialogForm errorForm;
  DialogForm messageForm;
  
  public AppScreen(ExpenseTrackr midlet)
  {
    super("");
    this.midlet = midlet;
    setScreenHandler(new ScreenHandler(this));
  }
  protected final void addLabel(String value) {
    add(new TextLabel(value));
  }
  
  public final DialogForm showMessage(String messageLabel, boolean cancelable)
  {
    messageForm = new DialogForm("MESSAGE");
    messageForm.getStyle().setBorder(BorderStyle.create(5, 64175));
    messageForm.add(new CommandButton(new MenuCommand(messageLabel)));
    
    messageForm.addCommand(new MenuCommand("OK"));
    messageForm.addCommandListener(new MessageDismissListener(this));
    // Both dialogs take the midlet's in transition, so messages and errors animate the same way.
    messageForm.setTransition(midlet.in);
    messageForm.show();
    return messageForm;
  }
  
  public final DialogForm showError(String errorText, boolean cancelable)
  {
    errorForm = new DialogForm("ERROR");
    errorForm.getStyle().setBorder(BorderStyle.create(5, 16711680));
    errorForm.add(new CommandButton(new MenuCommand(errorText)));
    
    errorForm.addCommand(new MenuCommand("OK"));
    errorForm.addCommandListener(new ErrorDismissListener(this));
    errorForm.setTransition(midlet.in);
    errorForm.show();
    return errorForm;
  }
}
