package app.ui;

/**
 * A relationship whose ends are objects of their own, each joined to an element.
 */
public interface LinkRelation {
    /**
     * The end at the relationship's source; getTo gives the other one.
     */
    LinkEnd getFrom();

    LinkEnd getTo();
}
