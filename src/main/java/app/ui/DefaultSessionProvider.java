/*
 * Supplies one ModelSession built over a fresh ProjectContext in the constructor, then runs the
 * empty initialize hook; getSession returns that same session.
 */
package app.ui;

public class DefaultSessionProvider implements SessionProvider {
	private ProjectContext model;

	private ModelSession session;

	public DefaultSessionProvider() {
		model = new ProjectContext();
		session = new ModelSession(model);
		initialize();
	}

	public void initialize() {

	}

	public ModelSession getSession() {
		return session;
	}
}
