// Toolkit stand-in, over an lcdui StringItem.
package unnamed;

import javax.microedition.lcdui.StringItem;

public class TextLabel extends StringItem
{
  public TextLabel(String text) {
    super(null, text);
  }
}
