/*
 * Runnable that calls back into NodeCellEditor.scheduleShowPopup with its stored count minus one,
 * driving the countdown.
 */
package app.ui;

class RefreshPopupTask implements Runnable
{
    final NodeCellEditor owner;
    /**
     * Holds the remaining countdown, not a tree row.
     */
    final int            row;



    RefreshPopupTask(NodeCellEditor owner, int row)
    {
        this.owner = owner;
        this.row   = row;
    }



    public void run()
    {
        owner.scheduleShowPopup(row - 1);
    }
}
