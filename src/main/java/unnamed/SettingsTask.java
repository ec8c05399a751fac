/*
 * Opens a Settings form with one field prefilled with the stored email; its Save command, id 12,
 * is handled by HomeCommandListener.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

final class SettingsTask implements Runnable
{
  private final HomeScreen home;

  SettingsTask(AppScreen screen, HomeScreen home) {
    this.home = home;
  }

  public final void run() {
    AppScreen form = HomeCommandListener.open(home, "Settings");
    form.add(new TextInput());
    form.get(0).setLabel("Your Email");
    ((TextInput)form.get(0)).setString(loadEmail());
    form.addCommand(new MenuCommand("Save", 12));
    form.show();
  }

  /**
   * Returns record 1 of the user store as text, or an empty string when the store is empty or RMS
   * fails; UploadTask treats empty as no email set.
   */
  static String loadEmail() {
    String email = "";
    try {
      RecordStore store = RecordStore.openRecordStore(Storage.userStoreName, true);
      if (store.getNumRecords() > 0) email = new String(store.getRecord(1));
      store.closeRecordStore();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return email;
  }
}
