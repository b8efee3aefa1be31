/*
 * Concrete BaseOption that adds no state or behaviour of its own.
 */
package app.ui;

public class DefaultOption extends BaseOption {

}
