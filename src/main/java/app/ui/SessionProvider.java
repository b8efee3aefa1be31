/*
 * Contract for any object that can hand out a ModelSession.
 */
package app.ui;

public interface SessionProvider {
	public ModelSession getSession();
}
