/*
 * Record listener that closes a record store as soon as a record is added to it, printing any
 * failure; changes and deletions are ignored.
 */
package unnamed;

import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class RecordStoreCloser
  implements RecordListener
{
  public final void recordAdded(RecordStore recordStore, int recordId)
  {
    try
    {
      // MIDP record stores count each open call, so this close balances one earlier open.
      recordStore.closeRecordStore();
    }
    catch (RecordStoreException ex)
    {
      ex.printStackTrace();
    }
  }
  
  public final void recordChanged(RecordStore recordStore, int recordId) {}
  
  public final void recordDeleted(RecordStore recordStore, int recordId) {}
}
