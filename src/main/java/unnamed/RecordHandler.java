/*
 * Walks an RMS record store on behalf of subclasses. walk opens the named store, creating it if
 * absent, and visits ids from 1 to countRecords, which is re-read on each pass. A record that
 * passes filterRecord is read into a shared buffer. If it then passes acceptRecordBytes,
 * acceptBytes gets an exact-size copy. walk returns how many records acceptBytes took.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.*;

public abstract class RecordHandler
{
  public abstract boolean filterRecord(RecordStore rs, int recordId);

  public abstract boolean acceptBytes(byte[] rawBytes) throws IOException;

  public abstract int countRecords(RecordStore store) throws RecordStoreNotOpenException;

  public abstract byte[] createBuffer();

  public abstract boolean acceptRecordBytes(RecordStore store, byte[] data, int offset);

  public final int walk(String name) throws RecordStoreException, IOException {
    RecordStore store = RecordStore.openRecordStore(name, true);
    byte[] buffer = createBuffer();
    int accepted = 0;
    for (int id = 1; id <= countRecords(store); id++) {
      int size = store.getRecordSize(id);
      if (!filterRecord(store, id)) continue;
      if (size > buffer.length) buffer = new byte[size];
      store.getRecord(id, buffer, 0);
      if (!acceptRecordBytes(store, buffer, 0)) continue;
      byte[] rawBytes = new byte[size];
      System.arraycopy(buffer, 0, rawBytes, 0, size);
      if (acceptBytes(rawBytes)) accepted++;
    }
    store.closeRecordStore();
    return accepted;
  }
}
