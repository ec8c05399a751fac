/*
 * Lists saved statements: run opens a form titled by menu item 4, the inherited walk reads the
 * statement store, and acceptBytes adds each record as a label, so list must be set before walk.
 * Errors are shown on the home screen.
 */
package unnamed;

import java.io.IOException;

final class StatementsTask extends RecordStoreHelper implements Runnable
{
  private final HomeScreen home;
  private AppScreen list;

  StatementsTask(AppScreen screen, HomeScreen home) {
    this.home = home;
  }

  public final void run() {
    list = HomeCommandListener.open(home, Storage.menuItems[4]);
    try {
      walk(Storage.statementStoreName);
      list.show();
    } catch (Exception ex) {
      home.showError(ex.toString(), false);
    }
  }

  public final boolean acceptBytes(byte[] rawBytes) throws IOException {
    list.addLabel(new String(rawBytes));
    return true;
  }
}
