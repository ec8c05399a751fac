/*
 * On any input change, moves the cursor of the given TextInput to the end of its text.
 */
package unnamed;

final class TextLengthListener
  implements InputChangeListener
{
  private final TextInput input;
  
  TextLengthListener(EditorScreen screen, TextInput input)
  {
    this.input = input;
  }
  
  public final void onInputChanged(int contentType, int textLength)
  {
    input.setCursorPosition(input.getText().length());
  }
}
