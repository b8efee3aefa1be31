/*
 * Five ordered level values, ONE to FIVE, each wrapping its int code 1 to 5. Ordering, equality,
 * hash code and text all come from that code.
 */
package app.ui;

public class Level implements Comparable {
  private static final int ONE_CODE   = 1;
  private static final int TWO_CODE   = 2;
  private static final int THREE_CODE = 3;
  private static final int FOUR_CODE  = 4;
  private static final int FIVE_CODE  = 5;

  public static final Level ONE   = new Level(ONE_CODE);
  public static final Level TWO   = new Level(TWO_CODE);
  public static final Level THREE = new Level(THREE_CODE);
  public static final Level FOUR  = new Level(FOUR_CODE);
  public static final Level FIVE  = new Level(FIVE_CODE);

  public static final Level[] VALUES = {ONE, TWO, THREE, FOUR, FIVE};

  private int value;

  /**
   * The constructor is private, so the five constants are the only instances.
   */
  private Level(int aValue)
  {
    value = aValue;
  }

  public int getValue()
  {
    return value;
  }

  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object aObj)
  {
  	// A null argument counts as smaller and gives 1. Otherwise the result is the difference of
  	// codes; for example, FOUR against TWO gives 4 - 2 = 2.
  	int result = 1;
  	if (aObj == null) return result;
  	
    // A non-Level argument throws ClassCastException here.
    Level level = (Level) aObj;
    result = getValue() - level.getValue();
    
    return result;
  }

  @Override
  public int hashCode()
  {
    return getValue();
  }

  @Override
  public boolean equals(Object aObj)
  {
  	boolean result = false;
  	if (aObj == null || !(aObj instanceof Level)) return result;
  	
    Level level = (Level) aObj;
    result = getValue() == level.getValue();

    return result;
  }

  @Override
  public String toString()
  {
  	return Integer.toString(getValue());
  }
}
