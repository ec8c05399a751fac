/*
 * Record filter that decodes each record as a Transaction and tests it against a search text.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordFilter;

public final class SearchFilter implements RecordFilter
{
  private String text;
  private boolean bypass = false;
  private boolean matchAll = true;
 
  public SearchFilter(String text, boolean all, boolean matchAll)
  {
    this.text = text;
    bypass = false;
    this.matchAll = matchAll;
  }

  /**
   * With matchAll or bypass set every record matches; otherwise true or false matches by income
   * flag, text containing income or exp selects income or expenses, digits match the id, and
   * anything else matches a case-insensitive substring of the name, so a search such as Express is
   * read as the expense filter.
   */
  public final boolean matches(byte[] rec)
  {
    Transaction tr = new Transaction();
    try {
      // A record that fails to load is still tested with whatever fields were set.
      tr.load(rec);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    if(matchAll) return true;
    if(bypass) return true;
    if(text.equals("true") || text.equals("false")) {
      if(tr.isIncome() == text.equals("true")) {
        return true;
      }
    } else {
      if(text.toLowerCase().indexOf("income") >= 0) {
        return tr.isIncome();
      }
      if(text.toLowerCase().indexOf("exp") >= 0) {
        return !tr.isIncome();
      }
      if(Event.isNumeric(text)) {
        long t = Long.parseLong(text);
        if(tr.getId() == t) return true;
      } else if(tr.getName().toLowerCase().indexOf(text.toLowerCase()) >= 0) {
        return true;
      }
    }
    return false;
  }
}
