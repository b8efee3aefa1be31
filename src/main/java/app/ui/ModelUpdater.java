/*
 * Pushes a changed classifier into the model. update runs four passes in order: attributes,
 * operations, inner classes, then parameters. Each pass builds one updater per affected child and
 * runs it against the parent model element. Children in state 'D' get updaters with their existing
 * model; in the attribute, operation and parameter passes, children in state 'C' get a null model.
 * syncElements and removeElements add and remove a classifier's children in the shared registries
 * and in ModelNotifier, and the protected create methods let subclasses supply their own updater
 * types.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ModelUpdater extends UpdaterBase {
	public ModelUpdater(UpdateContext ec) {
		super(ec);
	}

	/**
	 * Resets each attribute, inner class and parameter before registering it; operations are
	 * registered as they are, and the classifier itself goes to ModelNotifier last.
	 */
	void syncElements(UmlClassifier uml) {
		for (UmlAttribute at:uml.getAttributes()) {
			at.reset();
			getAttributeRegistry().add(at);
		}
		
		for (EjbTypeInfo op : uml.getOperations()) {
			getOperationRegistry().add(op);
		}
		
		for (UmlClassifier c : uml.getInnerClasses()) {
			c.reset();
			getClassRegistry().add(c);
		}
		
		for (UmlParameter up : uml.getParameters()) {
			up.reset();
			getParameterRegistry().add(up);
		}

		ModelNotifier.getInstance().register(uml);
	}

	/**
	 * Splits the operation's qualified name: comp[0] is the name and the remaining entries are
	 * parameter types, so three entries mean two parameters. Among existOperation's Operation
	 * children, it looks for one with the same name, the same parameter count and matching
	 * parameter types. A matching child replaces existOperation, which ends the loop; otherwise
	 * existOperation is returned unchanged.
	 */
	private ModelElement findMatchingOperation(EjbTypeInfo op, ModelElement existOperation) {
		String sig = op.getQualifiedName();
		String[] comp = SignatureParser.getInstance().split(sig);
		String name = comp[0];
		int pcount = comp.length - 1;
		String[] params = new String[pcount];
		Vector pv = new Vector(pcount);
		for (int idx = 1; idx < pcount + 1; idx++) {
			pv.add(comp[idx]);
		}
		pv.toArray(params);
		for (Iterator it = existOperation.childIterator("Operation"); it != null
				&& existOperation == null && it.hasNext();) {
			ModelElement existOper = (ModelElement) it.next();
			boolean match = true;
			if (match) {
				String exName = existOper.getName();
				if (name.equals(exName)) {
					int paramSize = existOper.childrenCount("Parameter");
					if (paramSize == pcount) {
						for (int idx = 0; idx < pcount; idx++) {
							ModelElement ep = existOper.getChildAt(
									"Parameter", idx);
							String exType = getContext().getModelAccess().getModelHelper()
									.getTypeHelper().getTypeName(ep);
							// A "$" entry matches only a parameter whose type name is null or
							// empty; any other entry must equal the type name exactly.
							if ("$".equals(params[idx])) {							
								if (exType != null && exType.length() != 0) {
									match = false;
									break;
								}
							} else if (!params[idx].equals(exType)) {
								match = false;
								break;
							}
						}
						if (match) {
							existOperation = existOper;
						}
					}
				}
			}
		}
		return existOperation;
	}

	/**
	 * Undoes syncElements' registrations; only parameters are reset before removal, and the
	 * classifier is unregistered from ModelNotifier last.
	 */
	void removeElements(UmlClassifier uml) {
		for (UmlAttribute at:uml.getAttributes()) {
			getAttributeRegistry().remove(at);
		}
		for (EjbTypeInfo op : uml.getOperations()) {
			getOperationRegistry().remove(op);
		}
		for (UmlClassifier c : uml.getInnerClasses()) {
			getClassRegistry().remove(c);
		}
		for (UmlParameter up : uml.getParameters()) {
			up.reset();
			getParameterRegistry().remove(up);
		}

		ModelNotifier.getInstance().unregister(uml);
	}

	

	/**
	 * Every updater in this class is built through these factories, so a subclass can override
	 * them to substitute its own updater types.
	 */
	protected ClassUpdater createClassUpdater(UmlClassifier clazz,
			ModelElement model, UmlModelContext umlModelContext) {
		return new ClassUpdater(clazz, model, umlModelContext, getContext());
	}

	protected AttributeUpdater createAttributeUpdater(UmlAttribute att,
			ModelElement attModel, UmlModelContext umlModelContext) {
		return new AttributeUpdater(att, attModel, umlModelContext, getContext());
	}

	protected OperationUpdater createOperationUpdater(EjbTypeInfo oper,
			ModelElement opModel, UmlModelContext umlModelContext) {
		return new OperationUpdater(oper, opModel, umlModelContext, getContext());
	}

	protected ParameterUpdater createParameterUpdater(UmlParameter parameter,
			ModelElement model, int position, UmlModelContext umlModelContext) {
		return new ParameterUpdater(parameter, model, position,
				umlModelContext, getContext());
	}

	/**
	 * Runs updaters for 'D'-state classifier children first, with their existing models, and then
	 * one for every inner class, each applied to the parent model in that order.
	 */
	private void updateClasses(UmlClassifier uml, ModelElement model,
			boolean editExisting, UmlModelContext umlModelContext,
			ProgressListener progressListener) {
		model.getModelRepository();
		List updaters = new Vector();
		UmlElement[] ue = uml.getChildElements();
		// Walks the children from last to first, so for three children i takes 2, 1 and 0; a null
		// array gives no passes.
		for (int i = ue != null ? ue.length : 0; --i >= 0;) {
			UmlElement eu = (UmlElement) ue[i];
			if (eu instanceof UmlClassifier) {
				UmlClassifier deletedChild = (UmlClassifier) eu;
				if (deletedChild.getChangeState() == 'D') {
					ModelElement deletedModel = deletedChild.getModel();
					updaters.add(createClassUpdater(deletedChild, deletedModel, umlModelContext));
				}
			}
		}
		for (UmlClassifier child : uml.getInnerClasses()) {
			ModelElement childModel = (ModelElement) child.getModel();
			// A missing model is only logged; the updater is still created and receives null.
			if (childModel == null) {
				Logger.warn(new RuntimeException("Why update inner class, "
						+ child.getQualifiedName() + ", without model!?"));
			}

			updaters.add(createClassUpdater(child, childModel, umlModelContext));
		}

		for (Iterator it = updaters.iterator(); it.hasNext();) {
			ClassUpdater updater = (ClassUpdater) it.next();
			UmlClassifier umlClassifier = updater.getClassifier();
			// Status text such as "Update class: Order" is sent only when both the classifier and
			// a listener exist.
			if (umlClassifier != null && progressListener != null) {
				progressListener.setStatus(new StringBuffer().append(
						"Update class: ").append(umlClassifier.getName())
						.toString());
			}
			updater.update(model, editExisting, progressListener);
		}
	}

	

	/**
	 * Works in three steps. The diff between 'D'-state and current attributes yields sync objects,
	 * which are applied first. Attributes the diff covers are then skipped. Updaters are built for
	 * the rest, deleted ones before current ones.
	 */
	private void updateAttributes(UmlClassifier uml, ModelElement model,
			boolean editExisting, UmlModelContext umlModelContext,
			ProgressListener progressListener) {
		model.getModelRepository();
		List updaters = new Vector();

		UmlAttribute[] deletedAttributes = null;
		List daList = new ArrayList();
		UmlElement[] ue = uml.getChildElements();
		for (int i = ue != null ? ue.length : 0; --i >= 0;) {
			UmlElement eu = (UmlElement) ue[i];
			if (eu instanceof UmlAttribute) {
				UmlAttribute child = (UmlAttribute) eu;
				if (child.getChangeState() == 'D') {
					daList.add(child);
				}
			}
		}
		deletedAttributes = new UmlAttribute[daList.size()];
		daList.toArray(deletedAttributes);

		UmlAttribute[] attributes = uml.getAttributes();
		AttributeDiff diff = AttributeDiffFactory.getInstance().compare(deletedAttributes,
				attributes, uml.getClassInfo(), umlModelContext);
		AttributeSync[] syncGenerators = diff.getSyncs();
		for (int i = 0, limit = syncGenerators != null ? syncGenerators.length
				: 0; i < limit; i++) {
			syncGenerators[i].apply(model, editExisting, progressListener,
					umlModelContext, getContext());
		}

		int deletedCount = deletedAttributes.length;
		for (int i = 0; i < deletedCount; i++) {
			UmlAttribute child = deletedAttributes[i];
			// 'D'-state attributes that the diff did not cover are updated with their existing
			// model.
			if (!diff.contains(child)) {
				ModelElement childModel = (ModelElement) child.getModel();
				updaters.add(createAttributeUpdater(child, childModel,
						umlModelContext));
			}
		}
		int modelCount = attributes.length;
		for (int i = 0; i < modelCount; i++) {
			UmlAttribute attr = attributes[i];
			if (diff.contains(attr)) {
				continue;
			}
			// A 'C'-state attribute gets an updater with a null model.
			if (attr.getChangeState() == 'C') {
				updaters.add(createAttributeUpdater(attr, null, umlModelContext));
			} else {

				ModelElement childModel = null;
				childModel = (ModelElement) attr.getModel();
				if (childModel == null) {
					ModelElement ma = (ModelElement) attr
							.getModel();
					boolean fromImport = "AssociationEnd".equals(ma != null ? ma
							.getModelType()
							: null);
					if (fromImport) {
						attr.setChangeState('C');
					}
				}
				// A missing model is logged, but the updater is still created with null.
				if (childModel == null) {
					Logger.warn(new RuntimeException(
							"Why update attribute, " + attr.getQualifiedName()
									+ ", without model!?"));
				}
				updaters.add(createAttributeUpdater(attr, childModel,
						umlModelContext));
			}
		}

		// A single list is handed to every attribute updater in order, so anything one updater
		// leaves in it reaches the later ones.
		List bbeds = new ArrayList();
		for (Iterator it = updaters.iterator(); it.hasNext();) {
			AttributeUpdater updater = (AttributeUpdater) it.next();
			updater.update(model, editExisting, progressListener, bbeds);
		}
	}

	/**
	 * Follows updateAttributes for operations: syncs from the operation diff run first, then
	 * 'D'-state operations outside the diff, then current ones, with 'C'-state operations given a
	 * null model.
	 */
	private void updateOperations(UmlClassifier uml, ModelElement model,
			boolean editExisting, UmlModelContext umlModelContext,
			ProgressListener progressListener) {
		model.getModelRepository();
		Vector updaters = new Vector();

		EjbTypeInfo[] deletedMethods = null;
		List daList = new ArrayList();
		UmlElement[] ue = uml.getChildElements();
		for (int i = ue != null ? ue.length : 0; --i >= 0;) {
			UmlElement eu = (UmlElement) ue[i];
			if (eu instanceof EjbTypeInfo) {
				EjbTypeInfo child = (EjbTypeInfo) eu;
				if (child.getChangeState() == 'D') {
					daList.add(child);
				}
			}
		}
		deletedMethods = new EjbTypeInfo[daList.size()];
		daList.toArray(deletedMethods);

		EjbTypeInfo[] methods = uml.getOperations();
		// The diff receives the classifier itself rather than its class info.
		OperationDiff diff = OperationDiffFactory.getInstance().compare(
				deletedMethods, methods,
				uml, umlModelContext);
		OperationSync[] syncGenerators = diff.getSyncs();
		for (int i = 0, limit = syncGenerators != null ? syncGenerators.length
				: 0; i < limit; i++) {
			syncGenerators[i].apply(model, editExisting, progressListener,
					umlModelContext, getContext());
		}

		int deletedCount = deletedMethods.length;
		for (int i = 0; i < deletedCount; i++) {
			EjbTypeInfo child = deletedMethods[i];
			if (!diff.contains(child)) {
				ModelElement childModel = (ModelElement) child.getModel();
				updaters.add(createOperationUpdater(child, childModel,
						umlModelContext));
			}
		}
		int modelCount = methods.length;
		for (int i = 0; i < modelCount; i++) {
			EjbTypeInfo attr = methods[i];
			if (diff.contains(attr)) {
				continue;
			}
			if (attr.getChangeState() == 'C') {
				updaters.add(createOperationUpdater(attr, null,
						umlModelContext));
			} else {
				ModelElement childModel = (ModelElement) attr.getModel();
				if (childModel == null) {
					Logger.warn(new RuntimeException(
							"Why update operation, " + attr.getQualifiedName()
									+ ", without model!?"));
				}

				updaters.add(createOperationUpdater(attr, childModel,
						umlModelContext));
			}
		}

		for (Iterator it = updaters.iterator(); it.hasNext();) {
			OperationUpdater updater = (OperationUpdater) it.next();
			updater.update(model, editExisting, progressListener);
		}
	}

	/**
	 * Deleted ('D') parameters get position -1 and 'C' parameters get their index in
	 * getParameters. Every other parameter gets -1, and if it has a model, that model is first
	 * moved under the parent and written to the repository.
	 */
	private void updateParameters(UmlClassifier uml, ModelElement model,
			boolean editExisting, UmlModelContext umlModelContext) {
		UmlParameter[] parameters;
		model.getModelRepository();
		List updaters = new Vector();

		UmlElement[] ue = uml.getChildElements();
		for (int i = ue != null ? ue.length : 0; --i >= 0;) {
			UmlElement eu = (UmlElement) ue[i];
			if (eu instanceof UmlParameter) {
				UmlParameter deletedChild = (UmlParameter) eu;
				if (deletedChild.getChangeState() == 'D') {
					ModelElement deletedModel = deletedChild.getModel();
					updaters.add(createParameterUpdater(deletedChild, deletedModel,
							-1, umlModelContext));
				}
			}
		}
		parameters = uml.getParameters();
		int len = parameters.length;
		// pos counts only parameters that have a model, so it can lag the index i: for [new A,
		// existing B, existing C], A's updater gets position 0 while B moves to 0 and C to 1.
		int pos = 0;
		for (int i = 0; i < len; i++) {
			UmlParameter child = parameters[i];
			if (child.getChangeState() == 'C') {
				updaters.add(createParameterUpdater(child, null, i,
						umlModelContext));
			} else {
				ModelElement childModel = null;

				childModel = (ModelElement) child.getModel();
				// Only a parameter that has a model is moved and written to the repository.
				if (childModel != null) {
					getContext().getModelAccess().getModelHelper()
							.getChildHelper()
							.moveChild(model, childModel, pos++);
					model.getModelRepository().update(childModel);
				}
				if (childModel == null) {
					Logger.warn(new RuntimeException(
							"Why update parameter, " + child.getQualifiedName()
									+ ", without model!?"));
				}
				updaters.add(createParameterUpdater(child, childModel,
						-1, umlModelContext));
			}
		}

		// The classifier is marked updated and refreshed only when at least one updater ran; with
		// no parameters and no 'D' children, neither happens.
		if (updaters.iterator().hasNext()) {
			for (Iterator it = updaters.iterator(); it.hasNext();) {
				ParameterUpdater updater = (ParameterUpdater) it.next();
				updater.update(model, editExisting, umlModelContext);
			}
			uml.markUpdated();
			umlModelContext.refresh(uml);
		}
	}

	/**
	 * The passes run in a fixed order, and the classifier is registered with ModelNotifier only
	 * when editExisting is true, after all four.
	 */
	public void update(UmlClassifier umlClassifier, ModelElement model,
			boolean editExisting, UmlModelContext umlModelContext,
			ProgressListener progressListener) {
			updateAttributes(umlClassifier, model, editExisting, umlModelContext,
					progressListener);
			updateOperations(umlClassifier, model, editExisting, umlModelContext,
					progressListener);
			updateClasses(umlClassifier, model, editExisting, umlModelContext,
					progressListener);

			updateParameters(umlClassifier, model, editExisting, umlModelContext);
			if (editExisting) {
				ModelNotifier.getInstance().register(umlClassifier);
			}
	}

}
