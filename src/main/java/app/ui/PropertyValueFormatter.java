/*
 * Turns property values into display text, Swing components, icons, model type names and captions,
 * and looks up elements, diagrams and shapes in the primary, secondary and tertiary projects of a
 * ProjectContext, always in that order. The constructor builds one ValueHandler chain;
 * createComponent asks it first and falls back to formatValue, and PropertyEditorFactory walks the
 * same chain. formatValue checks property-specific codes before type-based formatting and recurses
 * through arrays, references and resolved targets, which resolveTarget produces from a reference
 * by id, shape path or name.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PropertyValueFormatter {
	private static PropertyValueFormatter instance;

	/**
	 * Head of the handler chain, built once per instance; getHandlerChain hands it to
	 * PropertyEditorFactory for walking.
	 */
	private ValueHandler handlerChain;

	public static PropertyValueFormatter getInstance() {
		if(instance == null) {
			instance = new PropertyValueFormatter();
		}
		return instance;
	}

	private PropertyValueFormatter() {
		this.handlerChain = HandlerChainFactory.create();
		// The handlers are appended in this order, which is the order isSupportedValue visits them
		// when walking getNext.
		this.handlerChain
			.append(ColorHandler.getInstance())
			.append(EnumHandler.getInstance())
			.append(ReferenceHandler.getInstance())
			.append(DefaultHandler.getInstance());
	}

	public ValueHandler getHandlerChain() {
		return this.handlerChain;
	}

	public Component createComponent(ProjectContext model, String property, PropertySource element, Object value) {
		// Only when the chain returns null are arrays split into panels or a plain label made.
		Component component = this.handlerChain.createComponent(model, property, element, value);
		if(component != null) {
			return component;
		}

		if(value instanceof Object[]) {
			Object[] values = (Object[])(Object[])value;
			// Array items flow left to right and wrap; each goes through createComponent again, so
			// nested arrays give nested panels, and null components are left out.
			JPanel panel = new JPanel(new WrapFlowLayout(430, 5, 0));
			for(int i=0; i<values.length; i++) {
				Component c = this.createComponent(model, property, element, values[i]);
				if(c != null) {
					panel.add(c);
				}
			}
			return panel;
		}

		JLabel label = new JLabel(this.formatValue(model, property, element, value));
		return label;
	}

	/**
	 * True only for Number values on a DBColumn "type" property or a ProcedureParameter "dataType"
	 * or "dbType" property; formatValue then prints them as data type names.
	 */
	public static boolean isNumericColumnValue(ProjectContext model, String property, PropertySource element, Object value) {
		if(element != null) {
			if("DBColumn".equals(element.getModelType()) && "type".equals(property)) {
				if(value instanceof Number) {
					return true;
				}
			}
			else if("ProcedureParameter".equals(element.getModelType())) {
				if((value instanceof Number) && ("dataType".equals(property) || "dbType".equals(property))) {
					return true;
				}
			}
		}
		return false;
	}

	public String formatValue(ProjectContext model, String property, PropertySource element, Object value) {
		// zoomRatio is checked before the null test so a missing ratio shows "100%"; otherwise the
		// percent pattern multiplies by 100 and drops fractions, e.g. 1.5 gives "150%".
		if("zoomRatio".equals(property)) {
			if(value == null) {
				return "100%";
			}
			else {
				String pattern = "###%";
				DecimalFormat format = new DecimalFormat(pattern);
				double ratio = ((Number)value).doubleValue();
				return format.format(ratio);
			}
		}
		else if(value == null) {
			// A null value on a property whose label contains "parent" shows the translated root
			// marker in angle brackets; any other null shows an empty string.
			String name = NameUtils.label(property).toLowerCase();
			return (name.contains("parent") ? "<" + Localizer.getInstance().translate("root") + ">" : "");
		}
		else if(("visibility".equals(property)) && (value instanceof Long)) {
			// The Long holds a character code; the cast keeps its low 16 bits for fromCode. When
			// fromCode returns null, control leaves this chain and continues to the later checks,
			// ending in Number formatting.
			VisibilityKind visibility = VisibilityKind.fromCode((char)((Long)value).intValue());
			if(visibility != null) {
				return visibility.getDisplayName();
			}
		}
		else if(("scope".equals(property)) && (value instanceof Long)) {
			ScopeKind scope = ScopeKind.fromCode((char)((Long)value).intValue());
			if(scope != null) {
				return scope.getDisplayName();
			}
		}
		else if(("nillable".equals(property)) && (value instanceof Long)) {
			NillableKind nillable = NillableKind.fromCode((char)((Long)value).intValue());
			if(nillable != null) {
				return nillable.getDisplayName();
			}
		}
		else if(("toPinType".equals(property)) && (value instanceof Long)) {
			// Only 2 shows "Ratio"; every other number shows "None".
			return Localizer.getInstance().translate(2 == ((Long)value).intValue() ? "Ratio" : "None");
		}

		// From here the checks are separate ifs; a code outside a switch's cases hits the empty
		// default and continues to the checks below.
		if("showConnectorName".equals(property) && (value instanceof Long)) {
			switch(((Long)value).intValue()) {
			case 0:
				return Localizer.getInstance().translate("Yes");
			case 1:
				return Localizer.getInstance().translate("No");
			case 2:
				return Localizer.getInstance().translate("Follow Diagram");
			default:
			}
		}

		if("paintThroughLabel".equals(property) && (value instanceof Long)) {
			switch(((Long)value).intValue()) {
			case 0:
				return Localizer.getInstance().translate("Yes");
			case 1:
				return Localizer.getInstance().translate("No");
			case 2:
				return Localizer.getInstance().translate("Follow Diagram");
			default:
			}
		}

		if("displayOption".equals(property) && (value instanceof Long)) {
			// displayOption codes are labelled only for UseCase and Actor shapes, with different
			// meanings for each; other shapes fall through.
			if("UseCase".equals(element.getShapeType())) {
				switch(((Long)value).intValue()) {
				case 0:
					return Localizer.getInstance().translate("Caption aligned Center");
				case 1:
					return Localizer.getInstance().translate("Caption aligned Bottom");
				case 2:
					return Localizer.getInstance().translate("Box Shape");
				case 3:
					return Localizer.getInstance().translate("Follow Diagram");
				default:
				}
			}
			else if("Actor".equals(element.getShapeType())) {
				switch(((Long)value).intValue()) {
				case 0:
					return Localizer.getInstance().translate("Stick Man");
				case 1:
					return Localizer.getInstance().translate("Box Shape with Keyword");
				case 2:
					return Localizer.getInstance().translate("Box Shape with Icon");
				case 3:
					return Localizer.getInstance().translate("Follow Diagram");
				default:
				}
			}
		}

		if("modelElementNameAlignment".equals(property) && (value instanceof Long)) {
			// Codes 0 to 8 walk a three by three grid row by row from the top left, and 9 follows
			// the diagram.
			switch(((Long)value).intValue()) {
			case 0:
				return Localizer.getInstance().translate("Top Left");
			case 1:
				return Localizer.getInstance().translate("Top Middle");
			case 2:
				return Localizer.getInstance().translate("Top Right");
			case 3:
				return Localizer.getInstance().translate("Middle Left");
			case 4:
				return Localizer.getInstance().translate("Middle");
			case 5:
				return Localizer.getInstance().translate("Middle Right");
			case 6:
				return Localizer.getInstance().translate("Bottom Left");
			case 7:
				return Localizer.getInstance().translate("Bottom Middle");
			case 8:
				return Localizer.getInstance().translate("Bottom Right");
			case 9:
				return Localizer.getInstance().translate("Follow Diagram");
			default:
			}
		}

		if("captionAlignment".equals(property)) {
			if("System".equals(element.getShapeType()) && (value instanceof Long)) {
				switch(((Long)value).intValue()) {
				case 0:
					return Localizer.getInstance().translate("Inner Top");
				case 1: 
					return Localizer.getInstance().translate("Outer Top");
				default:
				}
			}
		}

		if("showLaneHeader".equals(property)
		&& (value instanceof Long)) {
			switch(((Long)value).intValue()) {
			case 0:
				return Localizer.getInstance().translate("Auto");
			case 1:
				return Localizer.getInstance().translate("Always Hide");
			case 2:
				return Localizer.getInstance().translate("Always Show");
			default:
			}
		}

		if("wrapRequirementMembersWithFollowWorkspace".equals(property)
		&& (value instanceof Long)) {
			// Unlike the earlier three-way properties, here 0 means follow the workspace and 1 and
			// 2 mean yes and no.
			switch(((Long)value).intValue()) {
			case 0:
				return Localizer.getInstance().translate("Follow Workspace");
			case 1:
				return Localizer.getInstance().translate("Yes");
			case 2:
				return Localizer.getInstance().translate("No");
			default:
			}
		}

		// A ConstraintElement's specification arrives as an ElementInfo; its id is resolved and
		// the constraint's specification text is shown instead of the name and type form.
		if("specification".equals(property) && (element != null) && "ConstraintElement".equals(element.getModelType()) && (value instanceof ElementInfo)) {
			ModelElement e = findElementInScope(model, ((ElementInfo)value).getId(), element.getModelElementId());
			if(e instanceof Constraint) {
				return ((Constraint)e).getSpecification();
			}
		}

		if("ProjectDiagramOptions_MultipleLineClassName".equals(property)) {
			byte mode = 0;
			try {
				// The first character of the value's string form is used as the mode, so the value
				// must carry the raw code 0, 1 or 2; a digit character such as '1' has code 49 and
				// matches no case. An empty string throws inside the try and leaves mode 0.
				mode = (byte)String.valueOf(value).charAt(0);
			} catch(Throwable t) {}

			switch(mode) {
			case 0:
				return Localizer.getInstance().translate("Not Specified");
			case 1:
				return Localizer.getInstance().translate("Allow");
			case 2:
				return Localizer.getInstance().translate("Not Allow");
			}
		}

		if(("Order".equals(property)) && (value instanceof String)) {
			// Order values are element ids; the found element's name is shown, and an unknown id
			// falls through to the string form.
			ModelElement e = findElementInScope(model, (String)value, element.getModelElementId());
			if(e != null) {
				return e.getName();
			}
		}

		if(isNumericColumnValue(model, property, element, value)) {
			DatabaseConfiguration props = model.getPrimaryProject().getDatabaseConfiguration(false);
			// The primary project's database type picks the naming, with 1 used when there is no
			// configuration.
			int dbType = (props == null ? 1 : props.getDatabaseType());
			return DataTypeFormatter.format(((Number)value).intValue(), dbType);
		}

		// Identity comparison: these two properties are formatted this way only when the source is
		// the PROJECT constant itself.
		if(PropertySource.PROJECT == element) {
			if("defaultDatabase".equals(property) && (value instanceof Number)) {
				int dbType = ((Number)value).intValue();
				if(dbType == 1) {
					return "Generic";
				}
				else {
					// Other codes are found by position in DATABASE_TYPES and the name at the same
					// index in DATABASE_NAMES is returned, so the two arrays must stay parallel;
					// an unknown code falls through to Number formatting.
					int[] dbTypes = DatabaseTypeTable.DATABASE_TYPES;
					int count = (dbTypes == null ? 0 : dbTypes.length);
					for(int i=0; i<count; i++) {
						if(dbTypes[i] == dbType) {
							return DatabaseTypeTable.DATABASE_NAMES[i];
						}
					}
				}
			}
			else if("supportDatabase".equals(property) && (value instanceof Number)) {
				// Only the first of the names returned for the value is shown; an empty or null
				// result falls through.
				String[] supportedDatabases = DatabaseConfiguration.getDatabaseNames(((Number)value).intValue());
				if(supportedDatabases != null && supportedDatabases.length > 0) {
					return supportedDatabases[0];
				}
			}
		}

		if(value instanceof Color) {
			Color c = (Color)value;
			// Colors print as "[r, g, b, a]", e.g. opaque red gives "[255, 0, 0, 255]".
			return new StringBuffer("[").append(c.getRed()).append(", ").append(c.getGreen()).append(", ").append(c.getBlue()).append(", ").append(c.getAlpha()).append("]").toString();
		}
		else if(value instanceof Object[]) {
			// Each item is formatted recursively and joined with ", "; an empty array gives an
			// empty string.
			Object[] values = (Object[])(Object[])value;
			StringBuffer buffer = new StringBuffer();
			for(int i=0; i<values.length; i++) {
				if(i > 0) {
					buffer.append(", ");
				}
				buffer.append(this.formatValue(model, property, element, values[i]));
			}
			return buffer.toString();
		}
		else if(value instanceof ModelElementReference) {
			// An unresolved reference becomes null and is then formatted like any null value for
			// this property.
			return this.formatValue(model, property, element, resolveTarget(model, (ModelElementReference)value));
		}
		else if(value instanceof ResolvedTarget) {
			ResolvedTarget t = (ResolvedTarget)value;
			// A shape wins over a model element; a target with neither drops out of this chain and
			// is printed with String.valueOf.
			if(t.getShape() != null) {
				return this.formatValue(model, property, element, t.getShape());
			}
			else if(t.getModelElement() != null) {
				return this.formatValue(model, property, element, t.getModelElement());
			}
		}
		else if(value instanceof ElementInfo) {
			ElementInfo info = (ElementInfo)value;
			// Blank or missing names show the translated "<unnamed>", giving "name: type".
			return new StringBuffer(info.getName() == null || info.getName().trim().length() == 0 ? Localizer.getInstance().translate("<unnamed>") : info.getName()).append(": ").append(info.getType()).toString();
		}
		else if(value instanceof NamedValue) {
			NamedValue slot = (NamedValue)value;
			// Shows the description's label, then the slot's name formatted recursively, e.g.
			// "Label: value".
			return new StringBuffer(NameUtils.label(slot.getDescription())).append(": ").append(this.formatValue(model, property, element, slot.getName())).toString();
		}
		else if(value instanceof ModelElement) {
			ModelElement e = (ModelElement)value;
			// Association ends are shown as the element they reference.
			if(e instanceof AssociationEndMeta) {
				return this.formatValue(model, property, element, ((AssociationEndMeta)e).getReferencedElement());
			}
			else {
				return new StringBuffer(e.getName() == null || e.getName().trim().length() == 0 ? Localizer.getInstance().translate("<unnamed>") : e.getName()).append(": ").append(e.getModelType()).toString();
			}
		}
		else if(value instanceof Number) {
			if((value instanceof Integer)
			|| (value instanceof Short)
			|| (value instanceof Long)) {
				// Integral numbers on an element with a model type are first offered to
				// EnumValueFormatter; a null result falls back to grouped decimals with at most
				// three fraction digits, e.g. 1234567.5 gives "1,234,567.5" with the default
				// locale's symbols.
				if((element != null) && (element.getModelType() != null)) {
					String t = EnumValueFormatter.format(element.getModelType(), property, ((Number)value).intValue());
					if(t != null) {
						return t;
					}
				}
			}

			String pattern = "###,###.###";
			DecimalFormat format = new DecimalFormat(pattern);
			return format.format((Number)value);
		}

		return String.valueOf(value);
	}

	/**
	 * Each project is asked in turn and the first match is returned, so a name found in the
	 * primary project hides one in the others.
	 */
	public static ModelElement findElementByName(ProjectContext model, String name) {
		ModelElement elem = model.getPrimaryProject().getModelElementStore().findByName(name);
		if(elem == null) {
			elem = model.getSecondaryProject().getModelElementStore().findByName(name);
			if(elem == null) {
				elem = model.getTertiaryProject().getModelElementStore().findByName(name);
			}
		}
		return elem;
	}

	/**
	 * Prefers the model element id; with only a shape id, the shape is looked up in the source's
	 * diagram and its model element returned, else null.
	 */
	public static ModelElement findElementByReference(ProjectContext model, PropertySource element) {
		if(element.getModelElementId() != null) {
			return findElementById(model, element.getModelElementId());
		}
		else if(element.getShapeId() != null) {
			Document2 f = findFeatureInDiagram(model, element.getShapeId(), element.getDiagramName());
			if(f != null) {
				return f.getModelElement();
			}
		}
		return null;
	}

	public static ModelElement findElementById(ProjectContext model, String id) {
		if(id == null) {
			return null;
		}

		ModelElement e = model.getPrimaryProject().getModelElementStore().findById(id);
		if(e == null) {
			e = model.getSecondaryProject().getModelElementStore().findById(id);
			if(e == null) {
				e = model.getTertiaryProject().getModelElementStore().findById(id);
			}
		}
		return e;
	}

	/**
	 * Same project order as findElementById, but each lookup goes through ModelUtil.findElement
	 * with the given path.
	 */
	public static ModelElement findElementInScope(ProjectContext model, String id, String projectPath) {
		if(id == null) {
			return null;
		}

		ModelElement e = ModelUtil.findElement(id, model.getPrimaryProject(), projectPath);
		if(e == null) {
			e = ModelUtil.findElement(id, model.getSecondaryProject(), projectPath);
			if(e == null) {
				e = ModelUtil.findElement(id, model.getTertiaryProject(), projectPath);
			}
		}
		return e;
	}

	public static ContentNode findDiagramByName(ProjectContext model, String name) {
		if(name == null) {
			return null;
		}

		ContentNode diagram = model.getPrimaryProject().getDiagramStore().findDiagram(name);
		if(diagram == null) {
			diagram = model.getSecondaryProject().getDiagramStore().findDiagram(name);
			if(diagram == null) {
				diagram = model.getTertiaryProject().getDiagramStore().findDiagram(name);
			}
		}
		return diagram;
	}

	/**
	 * Each project's diagram with the given name is searched for the shape; projects lacking that
	 * diagram are skipped and the first shape found wins.
	 */
	public static Document2 findFeatureInDiagram(ProjectContext model, String featureId, String diagramName) {
		if(featureId == null) {
			return null;
		}

		ContentNode diagram;
		Document2 feature = null;

		diagram = model.getPrimaryProject().getDiagramStore().findDiagram(diagramName);
		if(diagram != null) {
			feature = diagram.findShape(featureId);
		}

		if(feature == null) {
			diagram = model.getSecondaryProject().getDiagramStore().findDiagram(diagramName);
			if(diagram != null) {
				feature = diagram.findShape(featureId);
			}
		}

		if(feature == null) {
			diagram = model.getTertiaryProject().getDiagramStore().findDiagram(diagramName);
			if(diagram != null) {
				feature = diagram.findShape(featureId);
			}
		}

		return feature;
	}

	/**
	 * References and association ends are resolved first; Attribute, Operation and Parameter use
	 * fixed icon files, other model types and shapes ask IconManager, and any other value,
	 * including null, gives null.
	 */
	public static Icon getIcon(ProjectContext model, String property, PropertySource element, Object value) {
		if(value instanceof ModelElementReference) {
			return getIcon(model, property, element, resolveTarget(model, (ModelElementReference)value));
		}
		else if(value instanceof ModelElement) {
			ModelElement e = (ModelElement)value;
			if(e instanceof AssociationEndMeta) {
				e = ((AssociationEndMeta)e).getReferencedElement();
			}

			String typeName = e.getModelType();
			if("Attribute".equals(typeName)) {
				return IconLoader.getIcon("icons/class/Attribute.png");
			}
			else if("Operation".equals(typeName)) {
				return IconLoader.getIcon("icons/class/Method.png");
			}
			else if("Parameter".equals(typeName)) {
				return IconLoader.getIcon("icons/class/Parameter.png");
			}

			return IconManager.getInstance().getModelTypeIcon(typeName);
		}
		else if(value instanceof Document2) {
			return IconManager.getInstance().getShapeIcon((Document2)value);
		}
		else if(value instanceof ResolvedTarget) {
			ResolvedTarget t = (ResolvedTarget)value;
			if(t.getShape() != null) {
				return getIcon(model, property, element, t.getShape());
			}
			else if(t.getModelElement() != null) {
				return getIcon(model, property, element, t.getModelElement());
			}
		}

		return null;
	}

	/**
	 * Returns the model type after resolving references, association ends and targets; values of
	 * any other kind give null.
	 */
	public static String getModelTypeName(ProjectContext model, String property, PropertySource element, Object value) {
		if(value instanceof ModelElementReference) {
			return getModelTypeName(model, property, element, resolveTarget(model, (ModelElementReference)value));
		}
		else if(value instanceof ModelElement) {
			ModelElement e = (ModelElement)value;
			if(e instanceof AssociationEndMeta) {
				return getModelTypeName(model, property, element, ((AssociationEndMeta)e).getReferencedElement());
			}

			return e.getModelType();
		}
		else if(value instanceof ResolvedTarget) {
			ResolvedTarget t = (ResolvedTarget)value;
			if(t.getShape() != null) {
				return getModelTypeName(model, property, element, t.getShape());
			}
			else if(t.getModelElement() != null) {
				return getModelTypeName(model, property, element, t.getModelElement());
			}
		}

		return null;
	}

	public static String getDisplayName(ProjectContext model, String property, PropertySource element, Object value) {
		String name;
		if(value instanceof ModelElementReference) {
			return getDisplayName(model, property, element, resolveTarget(model, (ModelElementReference)value));
		}
		else if(value instanceof ModelElement) {
			ModelElement actual = (ModelElement)value;
			// A relation without a name is described from its other end: viewed from the to end,
			// the from end's name is shown, e.g. "unnamed (from Order)".
			if(actual instanceof Relation) {
				name = actual.getName();
				if(name == null || name.trim().length() == 0) {
					String otherEndName;
					Relation r = (Relation)value;
					ModelElement other = actual;

					// Without a model element id on the source, other stays the relation itself,
					// so its own model type appears after "unnamed".
					if(element.getModelElementId() != null) {
						if((r.getFromModelElement() != null) && !r.getFromModelElement().getId().equals(element.getModelElementId())) {
							other = r.getFromModelElement();
						}
						else if((r.getToModelElement() != null) && !r.getToModelElement().getId().equals(element.getModelElementId())) {
							other = r.getToModelElement();
						}
					}

					otherEndName = other.getName();
					if(otherEndName == null || otherEndName.trim().length() == 0) {
						otherEndName = new StringBuffer(Localizer.getInstance().translate("unnamed")).append(" ").append(other.getModelType()).toString();
					}

					return new StringBuffer(Localizer.getInstance().translate("unnamed"))
						.append(" (")
						.append(Localizer.getInstance().translate("from"))
						.append(" ")
						.append(otherEndName)
						.append(")").toString();
				}
			}
			else if(actual instanceof AssociationEndMeta) {
				name = actual.getName();
				if(name == null || name.trim().length() == 0) {
					// A blank association end name is replaced by the referenced element's display
					// name.
					return getDisplayName(model, property, element, ((AssociationEndMeta)actual).getReferencedElement());
				}
			}
			return actual.getName();
		}
		else if(value instanceof Document2) {
			Document2 f = (Document2)value;
			return f.getCaption();
		}
		else if(value instanceof ResolvedTarget) {
			ResolvedTarget t = (ResolvedTarget)value;
			if(t.getShape() != null) {
				return getDisplayName(model, property, element, t.getShape());
			}
			else if(t.getModelElement() != null) {
				return getDisplayName(model, property, element, t.getModelElement());
			}
		}

		// Anything unresolved, including null, shows the translated "none" in angle brackets.
		return "<" + Localizer.getInstance().translate("none") + ">";
	}

	/**
	 * Tries the id as a model element, then as a shape in the diagram named by the first entry of
	 * a two-entry shape path, then the name as a model element; blank ids and names are skipped
	 * and null is returned when every step fails.
	 */
	public static ResolvedTarget resolveTarget(ProjectContext model, ModelElementReference ref) {
		String elementId = ref.getElementId();
		if(elementId != null && elementId.trim().length() > 0) {
			ModelElement e = findElementById(model, elementId);
			if(e != null) {
				return new ResolvedTarget(e, null);
			}

			String[] refs = ref.getShapePath();
			if(refs.length == 2) {
				Document2 f = findFeatureInDiagram(model, elementId, refs[0]);
				if(f != null) {
					return new ResolvedTarget(null, f);
				}
			}
		}

		String elementName = ref.getElementName();
		if(elementName != null && elementName.trim().length() > 0) {
			ModelElement e = findElementByName(model, elementName);
			if(e != null) {
				return new ResolvedTarget(e, null);
			}
		}

		return null;
	}
}
