package unnamed;

import java.io.*;

import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;

final class UploadTask extends RecordStoreHelper implements Runnable
{
  private final HomeScreen home;
  private DataOutputStream out;

  UploadTask(HomeScreen home) {
    this.home = home;
  }

  // uploads the saved statements, or downloads the user's statements into STATEMENTS
  public final void run() {
    String user = SettingsTask.loadEmail();
    if (user.length() == 0) {
      home.openSettings();
      return;
    }
    boolean upload = HomeScreen.uploadLabel.equals("UPLOAD");
    try {
      HttpConnection connection = SendCommentTask.open(home, "/statements?user=" + user);
      int count = 0;
      if (upload) {
        connection.setRequestMethod(HttpConnection.POST);
        out = connection.openDataOutputStream();
        RecordStore store = RecordStore.openRecordStore(Storage.statementStoreName, true);
        out.writeInt(countRecords(store));
        count = walk(store);
        store.closeRecordStore();
        out.close();
      }
      DataInputStream in = connection.openDataInputStream();
      for (int i = upload ? 0 : (count = in.readInt()); i > 0; i--) {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        Storage.statementStore = RecordStore.openRecordStore(Storage.statementStoreName, true);
        Storage.statementStore.addRecord(data, 0, data.length);
      }
      in.close();
      connection.close();
      home.showMessage(count + (upload ? " statements uploaded" : " statements downloaded"), false);
    } catch (Exception ex) {
      home.showError("Cannot reach the server: " + ex, false);
    }
  }

  public final boolean acceptBytes(byte[] rawBytes) throws IOException {
    out.writeInt(rawBytes.length);
    out.write(rawBytes);
    return true;
  }
}
