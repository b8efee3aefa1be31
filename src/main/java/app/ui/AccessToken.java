/*
 * Empty class with no members; ModelListener's package-private constructor takes one as its
 * argument.
 */
package app.ui;

class AccessToken {
}
