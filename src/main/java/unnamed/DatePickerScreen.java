/*
 * Shows the shared calendar under the title Select Day with an OK command, and passes selection
 * events to the inherited event handler.
 */
package unnamed;

import com.trinisoftinc.moneyman.ExpenseTrackr;

public final class DatePickerScreen extends AppScreen
{
  /**
   * Static, so one calendar object, created at class load with the current time, is shared by
   * every picker instance.
   */
  public static CalendarView calendar = new CalendarView(System.currentTimeMillis());
  
  public DatePickerScreen(ExpenseTrackr midlet)
  {
    super(midlet);
    setTitle("Select Day");
    add(calendar);
    addCommand(new MenuCommand("OK", 2022002));
  }
  
  public final void onSelected(ScreenEvent event)
  {
    handleEvent(event);
  }
}
