/*
 * Posts the user's email and comment to the server's /comment path, each written with writeUTF (a
 * two-byte length, then modified UTF-8). It then opens and closes the response so the exchange
 * completes. The home screen shows thanks on success, or a "Cannot reach the server" error on any
 * IOException.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class SendCommentTask implements Runnable
{
  private final HomeScreen home;

  SendCommentTask(HomeScreen home) {
    this.home = home;
  }

  public final void run() {
    try {
      HttpConnection connection = open(home, "/comment");
      connection.setRequestMethod(HttpConnection.POST);
      DataOutputStream out = connection.openDataOutputStream();
      out.writeUTF(home.emailInput.getText());
      out.writeUTF(home.commentBody.getText());
      out.close();
      connection.openInputStream().close();
      connection.close();
      home.showMessage("Thank you for your comment", false);
    } catch (IOException ex) {
      home.showError("Cannot reach the server: " + ex, false);
    }
  }

  /**
   * The server base comes from the MoneyMan-Server application property; UploadTask also uses this
   * method.
   */
  static HttpConnection open(HomeScreen home, String path) throws IOException {
    return (HttpConnection)Connector.open(home.midlet.getAppProperty("MoneyMan-Server") + path);
  }
}
