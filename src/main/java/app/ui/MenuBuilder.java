/*
 * Fills a menu container with items that create children of a model element, taking the child type
 * names from the element's type descriptor. populateMenu is populateMenuWithOptions with reconfirm
 * set to true. The longer method gathers create items under a "Preferred Child" header, then
 * recent-child items under their own header, and places them either directly in the container or
 * inside an add submenu. When nothing can be created, it falls back to a "New Model Element..."
 * item that opens the context's new-element dialog.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MenuBuilder {

	public static void populateMenu(Container menu, ModelElement parent,
			boolean addSubmenu, ElementContext elementContext,
			ModelSession session) {
		populateMenuWithOptions(menu, parent, addSubmenu, elementContext,
				session, true);
	}

	/**
	 * populate menu items to container;
	 */
	public static void populateMenuWithOptions(Container menu, ModelElement parent,
			boolean addSubmenu, ElementContext elementContext,
			ModelSession session, boolean reconfirm) {
		final Localizer preference = Localizer.getInstance();
		if (parent != null && session != null) {
			ModelTypeDescriptor desc = ModelTypeRegistry
					.getDescriptor(parent.getModelType());
			if (desc != null) {
				boolean diagramMode = elementContext instanceof DiagramContext;
				String[] normalChildren = desc.getNormalChildren();
				String[] mirrorChildren = desc.getMirrorChildren();
				List actions = new ArrayList();
				// In a diagram context only Package and Class children are offered, and recent
				// children are skipped later.
				if (diagramMode) {
					if (normalChildren != null && normalChildren.length > 0) {
						for (int i = 0; i < normalChildren.length; i++) {
							if ("Package".equals(normalChildren[i])
									|| "Class".equals(normalChildren[i])) {
								actions.add(new CreateElementMenuItem(
										normalChildren[i], parent,
										elementContext, session));

							}
						}
					}
					if (mirrorChildren != null && mirrorChildren.length > 0) {
						for (int i = 0; i < mirrorChildren.length; i++) {
							if ("Package".equals(mirrorChildren[i])
									|| "Class".equals(mirrorChildren[i])) {
								actions.add(new CreateElementMenuItem(
										mirrorChildren[i], parent,
										elementContext, session));
							}
						}
					}
				} else {
					if (normalChildren != null && normalChildren.length > 0) {
						for (int i = 0; i < normalChildren.length; i++) {
							ElementDescriptor descriptor;
							// A child is left out only when the parent is a mirror-mode element,
							// the child type has a registered descriptor and that descriptor's
							// mirror type is 1; the descriptor lookup runs only for mirror-mode
							// parents.
							if (!parent.isMirrorModeElement()
									|| (descriptor = ElementDescriptorRegistry
											.getInstance()
											.getDescriptor(
													normalChildren[i])) == null
									|| descriptor.getMirrorType() != 1) {
								actions
										.add(new CreateElementMenuItem(
												normalChildren[i],
												parent, elementContext,
												session));
							}

						}
					}
					if (mirrorChildren != null && mirrorChildren.length > 0) {
						for (int i = 0; i < mirrorChildren.length; i++) {
							ElementDescriptor descriptor;
							if (!parent.isMirrorModeElement()
									|| (descriptor = ElementDescriptorRegistry
											.getInstance()
											.getDescriptor(
													mirrorChildren[i])) == null
									|| descriptor.getMirrorType() != 1) {
								actions
										.add(new CreateElementMenuItem(
												mirrorChildren[i],
												parent, elementContext,
												session));
							}
						}
					}
				}

				// The header is inserted at index 0 before recent items are appended, so it sits
				// above the preferred items only.
				if (actions.size() > 0) {
					actions.add(0, MenuHeader.create(preference
							.getText("Preferred Child"), 2));
				}

				String[] recentElementTemplates = desc.getRecentChildren();
				if (!diagramMode && recentElementTemplates != null
						&& recentElementTemplates.length > 0) {
					actions.add(MenuHeader.create(preference.getText("Recent Child"),
							2));
					for (int i = 0; i < recentElementTemplates.length; i++) {
						actions.add(new CreateElementMenuItem(
								recentElementTemplates[i], parent,
								elementContext, session, true));
					}
				}

				// With no items and reconfirm set, only the New Model Element item is added,
				// directly to the container even when addSubmenu is true.
				if (actions.size() == 0 && reconfirm) {
					addNewElementItem(menu, elementContext);
				} else {
					if (addSubmenu) {
						JMenu addMenu = new JMenu(MenuResources.addMenuLabel);
						addMenu.setIcon(MenuResources.addMenuIcon);
						// An empty list always brings in the New Model Element item, so the
						// submenu is never empty; with reconfirm false and no items, the submenu
						// holds just that item.
						if (reconfirm || actions.size() == 0) {
							addNewElementItem(addMenu, elementContext);
						}
						for (int j = 0; j < actions.size(); j++) {
							addMenu.add((Component) actions.get(j));
						}
						menu.add(addMenu);
					} else {
						if (reconfirm || actions.size() == 0) {
							addNewElementItem(menu, elementContext);
						}
						for (int j = 0; j < actions.size(); j++) {
							menu.add((Component) actions.get(j));
						}
					}
				}
			} else {
				if (reconfirm) {
					addNewElementItem(menu, elementContext);
				}
			}
		} else if (parent == null && session != null && !reconfirm){
			// Reached only with a null parent and a session while reconfirm is false: a single
			// Package item with no parent is offered.
			menu.add(new CreateElementMenuItem("Package",
					null, elementContext, session));
		}else if (parent == null & reconfirm){
			// A null parent with reconfirm set gets only the New Model Element item; a null
			// session with reconfirm false, or a non-null parent without a session, adds nothing.
			addNewElementItem(menu, elementContext);
		}
	}

	/**
	 * Builds the generic item whose click passes the element context to NewElementListener, which
	 * opens that context's new-element dialog.
	 */
	private static void addNewElementItem(Container menu,
			ElementContext elementContext) {
		JMenuItem item = new JMenuItem();	
		item.setText(Localizer.getInstance().getText("New Model Element..."));
		item.setIcon(IconLoader.getIcon("icons/VPUML/diagram/NewGenericModel.png"));
		item.addActionListener(new NewElementListener(elementContext));

		menu.add(item);

	}

}
