package app.ui;

/** Encapsulates a boolean flag. */
public class FlagHolder
{
    private boolean flag = false;
    
    /** Sets the flag value. */
    public void setFlag(boolean f)
    {
        flag = f;
    }
    
    /** Returns the flag value. */
    public boolean getFlag()
    {
        return flag;
    }
}
