package app.ui;

/**
 * Value object to define the scope of import.
 */
public class ScopeOptions extends BaseOption {
	/**
	 * Null until setScope is called.
	 */
	private NodeList scope;
	/**
	 * Separate from the inherited active flag.
	 */
	private boolean enabled;
	public ScopeOptions() {
		super();
	}
	public NodeList getScope() {
		return scope;
	}

	public void setScope(NodeList scope) {
		this.scope = scope;
	}
    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    /**
     * A style that built rows sets them as the scope; a cancel only sets the enabled flag.
     */
    public boolean isSuccessful() {
        return scope != null;
    }
}
