/*
 * Collects reported entries. Every entry is kept in order, and each is also sorted into a flagged
 * list or a plain list. The class also counts reversals against an optional limit: isLimitReached
 * and isExceeded compare the count with that limit, and reportLimitExceeded announces the limit
 * only once per instance.
 */
package app.ui;

import java.util.Vector;

public abstract class LimitedReversalBase
  extends AbstractReporter
{
  private Vector entries = new Vector();
  private Vector plainEntries = new Vector();
  
  public Entry[] getEntries()
  {
    return (Entry[])(Entry[])this.entries.toArray(new Entry[this.entries.size()]);
  }
  
  public int getEntryCount() {
    return this.entries.size();
  }
  
  protected void addEntry(Entry entry, boolean isFlagged) {
    // Null entries are dropped and reach none of the three lists.
    if (entry == null) {
      return;
    }
    this.entries.add(entry);
    if (isFlagged) {
      this.flaggedEntries.add(entry);
    } else {
      this.plainEntries.add(entry);
    }
  }
  
  /**
   * Declared after addEntry, but like every field initializer it is set before any method can run.
   */
  private Vector flaggedEntries = new Vector();
  
  public int getFlaggedCount() {
    return this.flaggedEntries.size();
  }
  
  public Entry[] getFlaggedEntries() {
    return (Entry[])(Entry[])this.flaggedEntries.toArray(new Entry[this.flaggedEntries.size()]);
  }
  
  public Entry[] getPlainEntries()
  {
    return (Entry[])(Entry[])this.plainEntries.toArray(new Entry[this.plainEntries.size()]);
  }
  
  /**
   * The default of -1 leaves reversals unrestricted until setLimit is called.
   */
  private int limit = -1;
  private int reversals = 0;
  
  public void setLimit(int lim) { this.limit = lim; }
  
  public int getLimit()
  {
    return this.limit;
  }
  
  public void incrementReversals()
  {
    this.reversals += 1;
  }
  
  public int getReversals()
  {
    return this.reversals;
  }
  
  public boolean isExceeded() {
    int lim = getLimit();
    


    // a negative limit means no restriction
    if (lim < 0) {
      return false;
    }
    
    // A limit of zero counts as both reached and exceeded from the start.
    if (lim == 0)
    {

      return true;
    }
    

    // Example with limit 3: three reversals reach the limit without exceeding it, and a fourth
    // exceeds it.
    return getReversals() > lim;
  }
  
  public boolean isLimitReached() {
    int lim = getLimit();
    


    if (lim < 0) {
      return false;
    }
    
    if (lim == 0)
    {

      return true;
    }
    

    return getReversals() >= lim;
  }
  
  protected NoticeCenter notifier = NoticeCenter.getInstance();
  private boolean limitWarned = false;
  
  // warns only once, on screen, in the log and through the notifier
  protected void reportLimitExceeded()
  {
    if (this.limitWarned) {
      return;
    }
    this.limitWarned = true;
    String message = "Can not reverse more than " + getLimit() + " classes in this edition.";
    
    showMessage(message);
    logMessage(message + "\n");
    Notification notification = new Notification();
    notification.setMessage(message);
    notification.setType(4);
    this.notifier.post(notification);
  }
}
