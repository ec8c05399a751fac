// Toolkit stand-in.
package unnamed;

public class DialogForm extends BaseForm
{
  public DialogForm(String title) {
    super(title);
  }
}
