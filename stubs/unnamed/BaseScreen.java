// Toolkit stand-in.
package unnamed;

public class BaseScreen extends BaseForm
{
  public BaseScreen(String title) {
    super(title);
  }

  public final void setScreenHandler(ScreenHandler handler) {}

  public final void handleEvent(ScreenEvent event) {}
}
