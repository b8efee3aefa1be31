/*
 * Defines the Update_Visibility command. It builds a visibility key from the action's group and
 * choice, then sets that key's state in the editor document's visibility model to the action's
 * value.
 */
package app.ui;

public class UpdateVisibilityAction extends BaseAction
{
  public UpdateVisibilityAction()
  {

  }

  public String getCommandName()
  {
    return "Update_Visibility";
  }

  public void execute(final ActionTarget target, final ElementContext elementContext)
  {
    String group = getGroup();
    String choice = getChoice();

    VisibilityKey visibilityKey = VisibilityUtil.createKey(group, choice);
    String state = (String)getValue();

    elementContext.getEditor().getDocument().getVisibilityModel().setVisibility(visibilityKey, state);
  }
}
