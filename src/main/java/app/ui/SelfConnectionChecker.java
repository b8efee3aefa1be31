/*
 * Allows a link whose two ends are the same element only when the link's schema permits
 * self-connection for that element's model type. Links between different elements are always
 * allowed.
 */
package app.ui;

class SelfConnectionChecker implements ConnectionValidator
{
  SelfConnectionChecker(DiagramSyncer owner, String nickname)
  {
    this.owner = owner;
    this.nickname = nickname;
  }

  public boolean allowsSelfLink(Connector link, Document2 from,
      Document2 to)
  {
    // Two documents count as the same end when they share one model element, even if they are
    // different documents.
    if (from.getModelElement() == to.getModelElement())
    {
      // Both ends refer to the same model element.
      MetaModelSchema schema = (MetaModelSchema) link.getModelElement()
          .getMetaModelElementSchema();

      return schema
          .allowsSelfConnection(from.getModelElement().getModelType());
    }
    else
    {
      return true;
    }
  }

  public boolean allowsSelfLink(Relation link, ConnectableElement from,
      ConnectableElement to)
  {
    if (from == to)
    {
      MetaModelSchema schema = (MetaModelSchema) link
          .getMetaModelElementSchema();

      return schema.allowsSelfConnection(from.getModelType());
    }
    else
    {
      return true;
    }
  }

  public String getMessage()
  {
    // The nickname given at construction is inserted into the refusal text.
    return Messages.getInstance().format(
        "{0} does not allow self-connection", nickname);
  }

  final String nickname;

  final DiagramSyncer owner;
}
