package app.ui;

/**
 * BaseOption for node with int level and boolean 'active'
 */

public class FlaggedNode extends BaseOption {
    /**
     * Level starts at 0 and active2 at false until set.
     */
    private int level;
    private boolean active2;
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public int getLevel() {
        return level;
    }

    public void setActive2(boolean flag) {
        active2 = flag;
    }
    
    public boolean isActive2() {
        return active2;
    }

}
