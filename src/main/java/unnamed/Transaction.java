/*
 * One income or expenditure entry and its record format. load reads id, name, amount, income flag
 * and date in the order toBytes writes them, so the two must change together. The name is a
 * writeUTF string and the rest are fixed-size; amount is a whole number and date is in
 * milliseconds since the epoch.
 */
package unnamed;

import java.io.*;
import java.util.Date;

public final class Transaction
{
  long id;
  String name;
  long amount;
  boolean income;
  long date;

  public final long getId() {
    return id;
  }

  public final String getName() {
    return name;
  }

  public final boolean isIncome() {
    return income;
  }

  public final void load(byte[] data) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    id = in.readLong();
    name = in.readUTF();
    amount = in.readLong();
    income = in.readBoolean();
    date = in.readLong();
  }

  public final byte[] toBytes() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeLong(id);
    out.writeUTF(name);
    out.writeLong(amount);
    out.writeBoolean(income);
    out.writeLong(date);
    return bytes.toByteArray();
  }

  /**
   * Gives, for example, "1 Rent 250 expenditure" followed by the date; search results and
   * statements show entries in this form.
   */
  public final String toString() {
    return id + " " + name + " " + amount + (income ? " income " : " expenditure ") + new Date(date);
  }
}
