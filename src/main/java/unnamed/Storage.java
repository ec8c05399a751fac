/*
 * Holds the record store names, the home menu labels and three static store handles. Class loading
 * opens, creating if needed, the transaction, statement and user stores and attaches a
 * RecordStoreCloser to each, so a store is closed after any record is added. loadTransactionNames
 * reopens the transaction store, collects the distinct names of income or expense transactions,
 * and closes it again.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Storage
{
  /**
   * Order matters: HomeScreen uses each label's index as its command id.
   */
  public static final String[] menuItems = { "Add Income", "Add Expenditure","Generate Statement", "View Transactions", "View Saved Statements", "Upload Statements","Download Statements","Send us A Comment" };
  public static String transactionStoreName = "TRANSACTIONS";
  public static String statementStoreName = "STATEMENTS";
  public static String userStoreName = "USERS";
  public static RecordStore transactionStore;
  public static RecordStore statementStore;
  public static RecordStore userStore;
  
  static {
    try {
      // true creates the store if it does not exist yet.
      transactionStore = RecordStore.openRecordStore(transactionStoreName, true);
      transactionStore.addRecordListener(new RecordStoreCloser());
      statementStore = RecordStore.openRecordStore(statementStoreName, true);
      statementStore.addRecordListener(new RecordStoreCloser());
      userStore = RecordStore.openRecordStore(userStoreName, true);
      userStore.addRecordListener(new RecordStoreCloser());
    } catch (RecordStoreException ex) {
      // A failure leaves the later handles null; the error is only printed.
      ex.printStackTrace();
    }
  }
  
  public static Vector loadTransactionNames(boolean forIncome) {
    Vector retval = new Vector();
    try
    {
      // Reopened on each call because an added record closes the handle through RecordStoreCloser;
      // the close below balances this open.
      transactionStore = RecordStore.openRecordStore(transactionStoreName, true);
      // With no filter or comparator the record order is left to the implementation; true keeps
      // the enumeration updated with changes made during the walk.
      RecordEnumeration enumeration = transactionStore.enumerateRecords(null, null, true);
      while (enumeration.hasNextElement()) {
        Transaction transaction = new Transaction();
        byte[] dataBuffer = enumeration.nextRecord();
        transaction.load(dataBuffer);
        if (transaction.isIncome() != forIncome) continue;
        // Vector.contains uses equals, so names are deduplicated by exact, case-sensitive text.
        if (!retval.contains(transaction.getName())) {
          retval.addElement(transaction.getName());
        }
      }
      transactionStore.closeRecordStore();
    }
    catch (IOException ex)
    {
      // On a load or store failure the close is skipped and the names collected so far are
      // returned.
      ex.printStackTrace();
    } catch (RecordStoreException ex) {
      ex.printStackTrace();
    }
    
    return retval;
  }
}
