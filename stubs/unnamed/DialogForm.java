// Toolkit stand-in: a dialog.
package unnamed;

public class DialogForm extends BaseForm
{
  public DialogForm(String title) {
    super(title);
  }
}
