// Toolkit stand-in, over an lcdui TextField.
package unnamed;

import javax.microedition.lcdui.TextField;

public class TextInput extends TextField
{
  int caret;
  long timestamp;
  boolean active;
  boolean pending;

  public TextInput() {
    super(null, "", 256, TextField.ANY);
  }

  public final void setConstraint(int constraint) {
    setConstraints(constraint);
  }

  public final String getText() {
    return getString();
  }

  public final void setCursorPosition(int position) {
    caret = position;
  }

  public final void clear() {
    setString("");
  }

  public final void refresh() {
    setString(getString());
  }

  static void setTimestamp(TextInput input, long time) {
    input.timestamp = time;
  }

  static void setActive(TextInput input, boolean active) {
    input.active = active;
  }

  static void setPending(TextInput input, boolean pending) {
    input.pending = pending;
  }
}
