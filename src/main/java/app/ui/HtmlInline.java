package app.ui;

/**
 * An element of a published page that sits in a line of text, such as a link.
 */
public interface HtmlInline {
}
