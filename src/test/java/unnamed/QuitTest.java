package unnamed;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public final class QuitTest extends Phone
{
  @Test
  public void quitAsksThenOkEndsTheMidlet() throws Exception {
    start();
    press("Quit", "Quit");
    press("Home", "Home");
    press("Quit", "Quit");
    press("OK", null);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
