/*
 * A TemplateBindingHandler that declares no members and keeps all inherited behaviour.
 */
package app.ui;

public class DefaultRelationMapper extends TemplateBindingHandler {
}
