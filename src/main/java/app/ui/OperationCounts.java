/*
 * Tallies create, modify and delete operations and reports them as two parallel string arrays,
 * names and counts, in the same order.
 */
package app.ui;

/**
 * Value object counting create, modify and delete operations.
 */
public class OperationCounts  {
	private int createCount = 0;
	private int modifyCount = 0;
	private int deleteCount = 0;


	public void incrementCreate() {
		++createCount;
	}


	public void incrementModify() {
		++modifyCount;
	}


	public void incrementDelete() {
		++deleteCount;
	}
    
	
	public String[] getOperationNames() {
		return new String[] {
				"Create Models",
				"Modify Properties",
				"Delete Models" };
	}


	/**
	 * Counts are turned into decimal strings by concatenation, and their indexes match
	 * getOperationNames.
	 */
	public String[] getCounts() {
		return new String[] {
				"" + createCount,
				"" + modifyCount,
				"" + deleteCount };
	}


	/**
	 * The counters start at zero and only increment, so this is true until the first operation is
	 * counted.
	 */
	public boolean isUnused() {
		return (createCount < 1 // 
				&& deleteCount < 1 // 
				&& modifyCount < 1);
	}
}
