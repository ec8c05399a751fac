/*
 * Starts the app: startApp gives Dispatcher the MIDlet's Display, which screens use to show
 * themselves, then builds and shows the home screen.
 */
package com.trinisoftinc.moneyman;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.*;

public final class ExpenseTrackr extends MIDlet
{
  public Transition in = new Transition();

  public final void startApp() {
    Dispatcher.display = Display.getDisplay(this);
    new HomeScreen(this).show();
  }

  public final void pauseApp() {}

  public final void destroyApp(boolean unconditional) {}
}
