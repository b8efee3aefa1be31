package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of a code-to-model updater: its context and the registries of the code items it is
 * syncing (attributes, operations, classes, parameters).
 */
public class UpdaterBase {
	private final UpdateContext context;

	/**
	 * The registries are returned as they are, not copied, so whatever a caller adds lands in this
	 * updater's own list.
	 */
	private final List attributeRegistry = new ArrayList();

	private final List operationRegistry = new ArrayList();

	private final List classRegistry = new ArrayList();

	private final List parameterRegistry = new ArrayList();

	public UpdaterBase(UpdateContext context) {
		this.context = context;
	}

	public UpdateContext getContext() {
		return context;
	}

	public List getAttributeRegistry() {
		return attributeRegistry;
	}

	public List getOperationRegistry() {
		return operationRegistry;
	}

	public List getClassRegistry() {
		return classRegistry;
	}

	public List getParameterRegistry() {
		return parameterRegistry;
	}
}
