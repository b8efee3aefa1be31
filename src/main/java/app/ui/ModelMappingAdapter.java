/*
 * Adds nothing to TemplateBindingHandler; it declares no members.
 */
package app.ui;

public class ModelMappingAdapter extends TemplateBindingHandler {
}
