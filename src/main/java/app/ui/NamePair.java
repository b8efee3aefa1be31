/*
 * Immutable pair of two strings, a key and its value.
 */
package app.ui;

class NamePair {
	
	public final String key;
	
	public final String value;

	public NamePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
