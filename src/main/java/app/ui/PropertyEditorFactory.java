/*
 * Picks the editor for one property row. createEditor applies its rules in a fixed order: certain
 * documentation and text properties get a read-only editor, date values whose name has the word
 * "time" or "date" get a date-time editor, complex definitions get a complex editor, values
 * accepted by isSupportedValue get the enum placeholder editor, and the rest get a text editor.
 * isSupportedValue asks the PropertyValueFormatter handler chain first, then a fixed set of value
 * classes.
 */
package app.ui;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PropertyEditorFactory {
	public final static int TYPE_TEXT = 0;
	public final static int TYPE_NUMBER = 1;

	private static PropertyEditorFactory instance;
	/**
	 * Raw set of Class objects filled in the constructor; matching uses isAssignableFrom, so
	 * subclasses of the listed types also count.
	 */
	private Set supportedValueTypes;

	public static PropertyEditorFactory getInstance() {
		if(instance == null) {
			instance = new PropertyEditorFactory();
		}
		return instance;
	}

	private PropertyEditorFactory() {
		this.supportedValueTypes = new HashSet();
		this.supportedValueTypes.add(ModelElementReference.class);
		this.supportedValueTypes.add(ModelElement.class);
		this.supportedValueTypes.add(Document2.class);
		this.supportedValueTypes.add(Color.class);
	}

	public PropertyEditor2 createEditor(PropertyPanel parent, ProjectContext model, PropertyDefinition property, int row, boolean isEditable, PropertyEditListener listener, PropertySource element) {
		// Three names are read-only on their own, three only together with the element's model or
		// shape type, and the two HTML names only when there is no element or it has no model
		// type, shape type or diagram name.
		if("documentation".equals(property.getName()) ||
			"htmlDocumentation".equals(property.getName()) ||
			"textualAnalysisDocument".equals(property.getName()) ||
			((element != null) &&
				(("Operation".equals(element.getModelType()) && "returnTypeDocumentation_plain".equals(property.getName())) ||
				 ("BPTextAnnotation".equals(element.getModelType()) && "text".equals(property.getName())) ||
				 ("TextBox".equals(element.getShapeType()) && "plainText".equals(property.getName())))) ||
			(((element == null) || ((element.getModelType() == null) && (element.getShapeType() == null) && (element.getDiagramName() == null))) &&
				("operationReturnTypeHTMLDocumentation".equals(property.getName()) || "htmlText".equals(property.getName())))) {

			return new ReadOnlyEditor(parent, model, property, element, row, isEditable, listener);
		}

		String propertyName = property.getName().toLowerCase();
		// The default value stands in only when no value is set, and the same value feeds both the
		// date check and isSupportedValue.
		Object value = (property.getValue() == null ? property.getDefaultValue() : property.getValue());
		if(DateTimeEditor.toDate(value) != null) {
			// A date value whose name has neither word falls through to the later rules.
			if(containsWord(propertyName, "time")) {
				return new DateTimeEditor(parent, model, property, element, row, isEditable, listener, "yyyy-MM-dd HH:mm:ss");
			}
			else if(containsWord(propertyName, "date")) {
				return new DateTimeEditor(parent, model, property, element, row, isEditable, listener, "yyyy-MM-dd");
			}
		}

		if(property instanceof ComplexPropertyDefinition) {
			return new ComplexPropertyEditor(parent, model, property, element, row, isEditable, listener);
		}
		else if(this.isSupportedValue(model, property, row, element, value)) {
			return new EnumHandlerEditorPlaceholder(parent, model, property, element, row, isEditable, listener);
		}
		else {
			return new TextEditor(parent, model, property, element, row, isEditable, listener);
		}
	}

	public static boolean containsWord(String s, String word){
		// Splits on single whitespace characters and compares whole words, so "Start Time" matches
		// "time" but "StartTime" and "timestamp" do not.
		String[] words = s.toLowerCase().split("\\s");
		word = word.toLowerCase();
		for (String w : words){
			if (w.equals(word)) {
				return true;
			}
		}
		return false;
	}

	public boolean isSupportedValue(ProjectContext model, PropertyDefinition property, int row, PropertySource element, Object value) {
		// Walks the chain through getNext and stops at the first handler whose canHandle accepts
		// the property name, element and value.
		for(ValueHandler handler = PropertyValueFormatter.getInstance().getHandlerChain(); handler != null; handler = handler.getNext()) {
			if(handler.canHandle(model, property.getName(), element, value)) {
				return true;
			}
		}

		if(value != null) {
			Class valueClass = value.getClass();
			// For arrays the component type is checked, so a Color[] counts as supported.
			if(valueClass.isArray()) {
				valueClass = valueClass.getComponentType();
			}

			for(Iterator i = this.supportedValueTypes.iterator(); i.hasNext(); ) {
				Class clazz = (Class)i.next();
				if(clazz.isAssignableFrom(valueClass)) {
					return true;
				}
			}

			// Otherwise an Object[] is supported when any one element is, each tested by the same
			// method recursively.
			if(value instanceof Object[]) {
				Object[] values = (Object[])(Object[])value;

				for(int i=0; i < values.length; i++) {
					if(this.isSupportedValue(model, property, row, element, values[i])) {
						return true;
					}
				}
			}
		}

		return false;
	}
}
