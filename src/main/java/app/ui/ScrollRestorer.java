/*
 * Queued by DecodeAction, it sets the frame's vertical scroll bar to the value captured at
 * construction.
 */
package app.ui;

class ScrollRestorer implements Runnable	{
	
	final int scrollValue;
	final DecodeAction owner;
	
	ScrollRestorer(DecodeAction owner, int scrollValueToSet){
			this.owner = owner;
			scrollValue = scrollValueToSet;
	}
	
	public void run()	{
		owner.frame.scrollPane.getVerticalScrollBar().setValue(scrollValue);
	}
};
