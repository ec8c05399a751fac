/*
 * Permissive RecordHandler: the filter and both accept checks pass every record, the count is the
 * store's own record number, and each buffer it hands out holds 255 bytes.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RecordStoreHelper
  extends RecordHandler
{
  public RecordStoreHelper() {
    super();
  }
  
  public boolean filterRecord(RecordStore rs, int recordId)
  {
    return true;
  }
  
  public boolean acceptBytes(byte[] rawBytes) throws IOException {
    return true;
  }
  
  public int countRecords(RecordStore store) throws RecordStoreNotOpenException {
    // The store must be open, or RecordStoreNotOpenException is thrown.
    return store.getNumRecords();
  }
  
  public byte[] createBuffer() {
    // A fresh 255-byte array on each call.
    return new byte[255];
  }
  
  public boolean acceptRecordBytes(RecordStore store, byte[] data, int offset) {
    return true;
  }

}
