/*
 * Applies template parameters to a ParameterList, either straight from an array or by matching
 * template elements to parameters by name. Each pairing becomes a ParameterBinding made by the
 * model context's ActionFactory. A binding is applied only if its element is absent or has a valid
 * name; otherwise the error is reported and processing continues. Reconciling also moves matched
 * parameters to their element's position and notifies the callback about the parameters that
 * follow.
 */
package app.ui;

import java.util.Enumeration;
import java.util.Vector;

public class TemplateParameterReconciler {
    private ParameterList templateContainer;
    private ParameterScope editContext;
    private EjbSourceFile modelContext;
    /**
     * Taken from modelContext once; it builds every binding.
     */
    private ActionFactory helper;

    public TemplateParameterReconciler(ParameterList templateContainer, ParameterScope editContext, EjbSourceFile modelContext) {
        this.templateContainer = templateContainer;
        this.editContext = editContext;
        this.modelContext = modelContext;
        this.helper = this.modelContext.getActionFactory();
    }

    /**
     * A null array does nothing; otherwise each parameter is bound with its array position as
     * index and applied in array order.
     */
    public void updateParameters(UmlParameter[] parameters, LoadCallback callback) {
        int parameterCount = parameters != null ? parameters.length : 0;

        for(int i = 0; i < parameterCount; ++i) {
            UmlParameter parameter = parameters[i];
            ParameterBinding binding = this.helper.create(parameter.getParameterName(), parameter, i, this.editContext, this.modelContext);
            TemplateElement element = binding.getElement();
            if (element == null || ParameterValidator.isValidName(element)) {
                binding.apply(this.templateContainer, callback);
            } else {
                StringBuffer message = new StringBuffer();
                message.append("Template Parameter name is not valid. ");
                message.append("The template parameter name '");
                message.append(element.getName());
                message.append("' is not a valid identifier.");
                ErrorReporter.reportInvalidName(element, message.toString());
            }
        }

    }

    /**
     * parameters must not be null, since its length is read directly, while a null elements array
     * counts as empty. Each parameter starts in the unused set and leaves it when an element's
     * name finds it in the container. Bindings whose element is unmatched or out of place are
     * collected for the later steps.
     */
    public void reconcileParameters(TemplateElement[] elements, UmlParameter[] parameters, LoadCallback callback) {
        Vector bindings = new Vector();
        Vector unmatchedBindings = new Vector();
        Vector unusedParameters = new Vector();
        Vector reorderedBindings = new Vector();
        UmlParameter[] parameterArray = parameters;
        int parameterCount = parameters.length;

        for(int i = 0; i < parameterCount; ++i) {
            UmlParameter parameter = parameterArray[i];
            unusedParameters.add(parameter);
        }

        int elementCount = elements != null ? elements.length : 0;
        int matchedCount = 0;

        for(int i = 0; i < elementCount; ++i) {
            TemplateElement element = elements[i];
            UmlParameter found = UmlParameterLookup.findByName(element.getName(), this.templateContainer);
            int currentIndex = this.templateContainer.indexOf(found);
            if (found != null) {
                boolean moved = false;
                // A match is out of place when its container index differs from the count of
                // earlier matches. Example: with elements A, B and container order B, A, A sits at
                // 1 with count 0 and B at 0 with count 1, so both are recorded for moving.
                if (currentIndex != matchedCount) {
                    moved = true;
                }

                ++matchedCount;
                unusedParameters.remove(found);
                ParameterBinding binding = this.helper.create(element, found, i, this.editContext, this.modelContext);
                bindings.add(binding);
                if (moved) {
                    reorderedBindings.add(binding);
                }
            } else {
                // found is null here, so this binding starts with no parameter and is listed both
                // as unmatched and for moving.
                ParameterBinding binding = this.helper.create(element, found, i, this.editContext, this.modelContext);
                reorderedBindings.add(binding);
                unmatchedBindings.add(binding);
            }
        }

        ParameterBinding binding;
        // A single leftover parameter and a single unmatched element are treated as a rename
        if (unusedParameters.size() == 1 && unmatchedBindings.size() == 1 && StringUtil2.currentMode() == StringUtil2.defaultMode) {
            // The leftover parameter is attached to the unmatched binding, which then joins the
            // bindings to apply.
            UmlParameter parameter = (UmlParameter)unusedParameters.get(0);
            binding = (ParameterBinding)unmatchedBindings.get(0);
            binding.setParameter(parameter);
            bindings.add(binding);
        } else {
            // Bindings still lacking a parameter are dropped from the move list; walking a copied
            // array lets the Vector shrink during the loop.
            Object[] candidates = reorderedBindings.toArray();

            int i;
            for(i = candidates.length - 1; i >= 0; --i) {
                binding = (ParameterBinding)candidates[i];
                if (binding.getParameter() == null) {
                    reorderedBindings.remove(binding);
                }
            }

            // Leftover parameters get bindings with no element and index -1, and the unmatched
            // element bindings come after them, so both kinds are applied below.
            Enumeration enumeration = unusedParameters.elements();

            while(enumeration.hasMoreElements()) {
                UmlParameter parameter = (UmlParameter)enumeration.nextElement();
                ParameterBinding parameterBinding = this.helper.create(null, parameter, -1, this.editContext, this.modelContext);
                bindings.add(parameterBinding);
            }

            enumeration = unmatchedBindings.elements();

            while(enumeration.hasMoreElements()) {
                ParameterBinding unmatched = (ParameterBinding)enumeration.nextElement();
                bindings.add(unmatched);
            }
        }

        // Same validity check as updateParameters; invalid bindings are reported and not applied.
        Enumeration bindingEnumeration = bindings.elements();

        while(bindingEnumeration.hasMoreElements()) {
            ParameterBinding current = (ParameterBinding)bindingEnumeration.nextElement();
            TemplateElement element = current.getElement();
            if (element == null || ParameterValidator.isValidName(element)) {
                current.apply(this.templateContainer, callback);
            } else {
                StringBuffer message = new StringBuffer();
                message.append("Template Parameter name is not valid. ");
                message.append("The template parameter name '");
                message.append(element.getName());
                message.append("' is not a valid identifier.");
                ErrorReporter.reportInvalidName(element, message.toString());
            }
        }

        // Only bindings with a parameter, an element and a non-negative index are moved, and the
        // current index is read fresh each time because earlier moves shift positions.
        if (!reorderedBindings.isEmpty()) {
            boolean moved = false;
            for(bindingEnumeration = reorderedBindings.elements(); bindingEnumeration.hasMoreElements(); ) {
                ParameterBinding reordered = (ParameterBinding)bindingEnumeration.nextElement();
                UmlParameter parameter = reordered.getParameter();
                int targetIndex = reordered.getIndex();
                if (parameter != null && reordered.getElement() != null && targetIndex > -1) {
                    int currentIndex = this.templateContainer.indexOf(parameter);
                    if (currentIndex != targetIndex) {
                        moved = true;
                        Logger.info("TemplateParameter: " + parameter.getName() + " move " + currentIndex + " -> " + targetIndex);
                        this.templateContainer.move(parameter, targetIndex);

                        // Mark every following parameter not of kind 'c' and report it
                        for(int j = this.templateContainer.size() - 1; j >= targetIndex; --j) {
                            if (99 != this.templateContainer.get(j).getKind()) {
                                UmlParameter following = this.templateContainer.get(j);
                                following.setMarker('u');
                                callback.onParameterChanged(following);
                            }
                        }
                    }
                }
            }
        }

    }
}
