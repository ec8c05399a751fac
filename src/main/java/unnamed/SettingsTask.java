package unnamed;

import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

final class SettingsTask implements Runnable, ActionListener
{
  private final AppScreen screen;
  private final HomeScreen home;
  private final TextInput email = new TextInput();

  SettingsTask(AppScreen screen, HomeScreen home) {
    this.screen = screen;
    this.home = home;
  }

  public final void run() {
    AppScreen form = HomeCommandListener.open(home, "Settings");
    email.setLabel("Your Email");
    email.setConstraint(TextField.EMAILADDR);
    email.setString(loadEmail());
    form.add(email);
    CommandButton save = new CommandButton(new MenuCommand("Save", 12));
    save.addActionListener(this);
    form.add(save);
    form.show();
  }

  public final void actionPerformed(Event event) {
    try {
      byte[] data = email.getText().getBytes();
      Storage.userStore = RecordStore.openRecordStore(Storage.userStoreName, true);
      if (Storage.userStore.getNumRecords() == 0) {
        Storage.userStore.addRecord(data, 0, data.length);
      } else {
        Storage.userStore.setRecord(1, data, 0, data.length);
        Storage.userStore.closeRecordStore();
      }
      home.showMessage("Your email is kept", false);
    } catch (Exception ex) {
      screen.showError(ex.toString(), false);
    }
  }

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
