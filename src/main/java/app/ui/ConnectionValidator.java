/*
 * Decides whether a link may join an element to itself, for both link kinds, and supplies the
 * refusal text.
 */
package app.ui;

interface ConnectionValidator
{
  public boolean allowsSelfLink(Connector link, Document2 from,
      Document2 to);

  public boolean allowsSelfLink(Relation link, ConnectableElement from,
      ConnectableElement to);

  public String getMessage();
}
