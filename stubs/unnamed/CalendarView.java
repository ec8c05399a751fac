// Toolkit stand-in, over an lcdui DateField.
package unnamed;

import java.util.Date;

import javax.microedition.lcdui.DateField;

public class CalendarView extends DateField
{
  public CalendarView(long time) {
    super(null, DateField.DATE);
    setDate(new Date(time));
  }
}
