/*
 * Sends saved statements to the server or fetches them back, chosen by HomeScreen.uploadLabel. It
 * needs a stored email to name the user and opens the settings form when there is none. Both
 * directions use one stream format: each statement as true followed by a writeUTF string, ended by
 * false. Upload writes it from walk through acceptBytes, and download appends each statement it
 * reads to the store.
 */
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

  public final void run() {
    String user = SettingsTask.loadEmail();
    if (user.length() == 0) {
      home.openSettings();
      return;
    }
    // HomeCommandListener sets the label to UPLOAD for id 5 and DOWNLOAD for id 6.
    boolean upload = HomeScreen.uploadLabel.equals("UPLOAD");
    try {
      HttpConnection connection = SendCommentTask.open(home, "/statements?user=" + user);
      int count = 0;
      if (upload) {
        connection.setRequestMethod(HttpConnection.POST);
        out = connection.openDataOutputStream();
        count = walk(Storage.statementStoreName);
        out.writeBoolean(false);
        out.close();
      }
      // Upload opens the response too, to finish the request, but skips the reading loop.
      DataInputStream in = connection.openDataInputStream();
      while (!upload && in.readBoolean()) {
        byte[] data = in.readUTF().getBytes();
        Storage.statementStore = RecordStore.openRecordStore(Storage.statementStoreName, true);
        Storage.statementStore.addRecord(data, 0, data.length);
        count++;
      }
      connection.close();
      home.showMessage(count + (upload ? " statements uploaded" : " statements downloaded"), false);
    } catch (Exception ex) {
      home.showError("Cannot reach the server: " + ex, false);
    }
  }

  public final boolean acceptBytes(byte[] rawBytes) throws IOException {
    out.writeBoolean(true);
    out.writeUTF(new String(rawBytes));
    return true;
  }
}
