/*
 * Builds a Swing popup menu for one model element, choosing items from the element's type, its
 * mirror and lock state, the project kind, the current selection and global feature flags. init
 * stores the element and controller before buildMenu reads them. Each item gets one of the small
 * listener classes, which call back into this menu (openElement, renameElement, refreshView,
 * setReadOnly and others) or go straight to the element or the controller's diagram manager. A
 * local hasItems flag lets later groups be set apart by a single separator. Empty protected
 * methods let subclasses add items at fixed points.
 */
package app.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 *  A contextually aware context menu for elements in the model tree.
 */
public class ElementMenu extends ModelPopupMenu {
    /**
     * Set by init and read by buildMenu and, through package access, by the listener classes.
     */
    protected ModelElement element;
    /**
     * Unlike the other items, its text is built in buildMenu from the element's display name.
     */
    protected JMenuItem openItem = new JMenuItem();
    protected JMenuItem renameItem = new JMenuItem(renameText);
    protected JMenuItem refreshItem = new JMenuItem(refreshText);
    protected JMenuItem clearReadOnlyItem = new JMenuItem(clearReadOnlyText);
    protected JMenuItem defaultItem = new JMenuItem(defaultText);


    /**
     *  Binds the menu to an element and a controller and builds its items.
     *
     *@param  element     the element the menu is shown for
     *@param  controller  the controller of the model tree
     */
    public void init(ModelElement element, ModelTreeController controller) {
        this.element = element;
        this.controller = controller;
        // buildMenu reads both element and controller, so both must be assigned before this call.
        buildMenu();
    }


    /**
     * Builds the element context menu.
     */
    protected void buildMenu() {
	  // Both flags need editing enabled and a project that is not referenced. canDuplicate also
	  // needs a modifiable element and canConvert a mirror-mode element, so both can be true at
	  // once.
	  boolean canDuplicate = AppConfig.modelEditingEnabled && !controller.isReferencedProject() && element.canModify();
	  boolean canConvert   = AppConfig.modelEditingEnabled && !controller.isReferencedProject() && element.isMirrorModeElement();
        JMenuItem item;

        boolean checkDuplicateToCurrentProject = false;
        // This editability check for the element and its type gates most groups below: new items,
        // rename, hooks, referenced-project actions, delete, create view, stereotypes, edit items
        // and code engineering.
        checkDuplicateToCurrentProject = controller.isEditable(element, element.getModelType());

        // The cast requires the element to be a MatrixItem, or a ClassCastException ends the
        // build. The name may be null, which the Open item handles.
        String elementName = ModelUtil.getDisplayName((MatrixItem)element, true);

        // The new-item group goes at the very top, and a separator closes it whenever it is added.
        if ((canDuplicate || canConvert) &&
			checkDuplicateToCurrentProject &&
			canAddNewItems(element)) {
             addNewItems(element);
             addSeparator();
        }

        // Editor items for the business modeling types
	  if ("Glossary".equals(element.getModelType())) {
            item = new JMenuItem("Open Term Editor");
            item.setIcon(actionIcon);
            item.addActionListener(new OpenTermEditorListener(this));
            add(item);
        }
	  else if ("FactType".equals(element.getModelType())) {
            item = new JMenuItem("Open Fact Type Editor");
            item.setIcon(actionIcon);
            item.addActionListener(new OpenFactTypeEditorListener(this));
            add(item);
        }
	  else if ("BusinessRule".equals(element.getModelType())) {
            item = new JMenuItem("Open Rule Editor");
            item.setIcon(actionIcon);
            item.addActionListener(new OpenRuleEditorListener(this));
            add(item);
        }
        if (isOpenable(element.getModelType())) {
            // With a name the text is prefix, name and suffix. With a null name the suffix loses
            // its first character, so the suffix must be at least one character long.
            openItem.setText(openTextPrefix +
					 (elementName != null ? (elementName + openTextSuffix) : ("" + openTextSuffix.substring(1))));
            openItem.setIcon(openIcon);
            openItem.addActionListener(new OpenElementListener(this));
            add(openItem);
        }
        // Rename needs a modifiable element, a renamable type and the editability check together.
        if (canDuplicate  &&
            isRenamable(element.getModelType()) &&
	      checkDuplicateToCurrentProject) {
            renameItem.setIcon(actionIcon);
            renameItem.addActionListener(new RenameElementListener(this));
	      add(renameItem);
        }
        // Show Link is added unconditionally, so from here on the menu holds at least one
        // component. The later checks that read the last component rely on this.
        addShowLinkItem();
        // Mirror-mode elements get Show View even when they cannot be modified.
        if (canDuplicate || element.isMirrorModeElement()) {
            addShowViewItem();
        }

        // Go to the source of a mirror model element
        if (ModelUtil.hasMirrorSource(element)) {
            ModelElement mirror = ModelUtil.getMirrorSource(element);
            // The item is added only when getMirrorSource returns an element; a null result skips
            // it.
            if (mirror != null) {
                item = new JMenuItem();
                item.setText(Localizer.getInstance().translate("Go to Mirror Source"));
                item.setIcon(BlankIcon.INSTANCE);
                item.addActionListener(new GoToMirrorListener(this, mirror));
                add(item);
		}
        }
        addElementItems(element);

        // Modifiable elements get the subclass hook items. Otherwise mirror-mode elements get the
        // read-only hook instead, so never both.
        if (checkDuplicateToCurrentProject) {
            if (canDuplicate) {
                addHookItems();
            }
            else if (canConvert) {
              addReadOnlyItems();
            }
        }
        if (AppConfig.modelEditingEnabled && !controller.isReferencedProject() && AppConfig.teamworkEnabled &&
			controller.getProject().isTeamworkProject()) {
            // Removing a trailing separator first keeps a separator from sitting directly above
            // the Teamwork header.
            if (getComponent(getComponentCount() - 1) instanceof JSeparator)
              remove(getComponentCount() - 1); // Strip tail-ending separator
            add(new MenuHeader(Localizer.getInstance().translate("Teamwork")));
            item = new JMenuItem();
            item.setText(Localizer.getInstance().translate("Commit..."));
            item.setIcon(IconLoader.load("icons/teamworkserver/CheckIn.png"));
            // Commit stays visible but disabled when the project cannot commit, and then no
            // listener is attached.
            if (controller.getProject().canCommit()) {
                item.addActionListener(new CommitListener(this));
		}
            else {
                item.setEnabled(false);
		}
            add(item);
            addRevisionHistoryItem();
            addSeparator();
        }

        // Hook for subclasses
        addTrailingItems();

        // Items under the "Referenced Project" header
        boolean referencedOpHasBeenShown = false;
        // hasItems records whether items were added since the last separator. Later groups add a
        // separator only when it is true, then reset it.
        boolean hasItems = false;

        // Markup items are skipped in a referenced project, and their result seeds hasItems.
        if (!controller.isReferencedProject()) {
          hasItems = addMarkupItems();
		}
        // Mirror and duplicate actions need a referenced project, getAddToRepository returning 0
        // and the editability check.
        if (controller.isReferencedProject() && element.getAddToRepository() == 0 &&
              checkDuplicateToCurrentProject) {
            // referencedOpHasBeenShown makes the three referenced-project groups share one header,
            // which is added by whichever group comes first.
            if (!referencedOpHasBeenShown) {
                addHeader(Localizer.getInstance().translate("Referenced Project"));
                referencedOpHasBeenShown = true;
            }

            if (element.isSupportMirror()) {
                item = new JMenuItem();
                item.setText(Localizer.getInstance().translate("Create Mirror Model Element"));
                item.setIcon(BlankIcon.INSTANCE);
                item.addActionListener(new CreateMirrorListener(this));
                add(item);
            }

            item = new JMenuItem();

            item.setText(Localizer.getInstance().translate("Duplicate to Current Project"));
            item.setIcon(BlankIcon.INSTANCE);
            item.addActionListener(new DuplicateListener(this));
            add(item);
        }

        // Convert is offered to any mirror-mode element while editing is enabled, without the
        // referenced-project or editability checks.
        if (AppConfig.modelEditingEnabled && element.isMirrorModeElement()) {
            if (!referencedOpHasBeenShown) {
                addHeader(Localizer.getInstance().translate("Referenced Project"));
                referencedOpHasBeenShown = true;
            }
            item = new JMenuItem();
            item.setText(Localizer.getInstance().translate("Convert to Duplicate Model Element"));
            item.setIcon(BlankIcon.INSTANCE);
            item.addActionListener(new ConvertDuplicateListener(this));
            add(item);
	  }

        ContentNode[] diagramsToModify = getSelectedDiagrams();

        ModelElement[] elementsToModify = getSelectedElements();
        // Refactor depends on the current selection of diagrams and elements, not only on this
        // element.
        if (RefactorSupport.canRefactor(controller.getProject(), diagramsToModify, elementsToModify)) {

            if (!referencedOpHasBeenShown) {
                addHeader(Localizer.getInstance().translate("Referenced Project"));
                referencedOpHasBeenShown = true;
            }

            item = new JMenuItem();
            item.setText(Localizer.getInstance().translate("Refactor to Referenced Project..."));
            item.setIcon(BlankIcon.INSTANCE);
            item.addActionListener(new RefactorListener(this));
            add(item);
	  }

        // The section is closed with a separator only if its header was added.
        if (referencedOpHasBeenShown) {
            addSeparator();
	  }

        if (checkDuplicateToCurrentProject) {
            // Delete takes precedence; Remove is offered only when Delete is not possible.
            if (canDuplicate && canDelete()) {
                addDeleteItem();
                hasItems = true;
		  }
            else if (canDuplicate && canRemove()) {
                addRemoveItem();
                hasItems = true;
            }
	  }

        if (AppConfig.modelEditingEnabled &&
			controller.getDiagramManager().hasActiveDiagram() && canCreateView() &&
			checkDuplicateToCurrentProject) {
            // skip model types that cannot have a view
            boolean canSupportView = true;

            String[] excludedTypes = ExcludedTypes.TYPES;

            // The loop stops at the first excluded type equal to the element's type. For example,
            // a match at index 1 sets canSupportView to false and the loop exits before index 2.
            for (int i = 0;
			     canSupportView && i < excludedTypes.length;
			     i++) {
                canSupportView =
				    !element.getModelType().equals(excludedTypes[i]);
            }

            // if this element supports view then add item to menu
            if (canSupportView) {
                JMenuItem createView = new JMenuItem();
                createView.setText(Localizer.getInstance().translate("Create View in Active Diagram"));
                createView.setIcon(BlankIcon.INSTANCE);
                createView.addActionListener(new CreateViewListener(this));
                // When the active diagram is not editable the item is still added, but disabled.
                boolean canCreate = false;
                if (controller.getDiagramManager() != null) {
                    canCreate = controller.getDiagramManager().isActiveDiagramEditable();
			}
                createView.setEnabled(canCreate);
                add(createView);
                hasItems = true;
		  }
	  }

        if (checkDuplicateToCurrentProject) {
            // The stereotype menu is always added here. The profile menu, built from the same
            // context, appears only when it comes back enabled.
            StereotypeContext stereotypeContext = new StereotypeContext(element, element.getModelRepository());
            add(new StereotypeActionHost(stereotypeContext).createMenu());
            JMenu profileMenu = new ProfileActionHost(stereotypeContext).createMenu();
            if (profileMenu.isEnabled()) {
                add(profileMenu);
            }
        }

        if (canDuplicate && hasEditItems() && checkDuplicateToCurrentProject) {
            addEditItems();
            hasItems = true;
	  }

        // Lockable element support; a locked element cannot be modified, yet offers Unlock...
        if (element != null && (element.canModify() || canUnlock(element))) {
            ElementLock pLock = element.getLock(true);
	      // With no lock on the element itself, the loop walks up the parent lockables until one
	      // returns a lock or the chain ends in null. pLock then holds the nearest lock found.
	      if (pLock == null) {
		  IElementLockable pLockable = element.getParentLockableElement();
		  for (;pLock == null && pLockable != null;) {
		      pLock = pLockable.getLock(true);
			if (pLock == null)
			    pLockable = pLockable.getParentLockableElement();
		  }
            }
            if (canDuplicate || canUnlock(element)) {
                // Lock and Unlock are exclusive, chosen by the element's current lock state.
                if (!element.isElementLocked()) {
                    JMenuItem pLockIt =
					    new JMenuItem(Localizer.getInstance().translate("Lock..."));
                    pLockIt.setIcon(IconLoader.load("icons/toolbar/Lock.png"));
                    pLockIt.addActionListener(new LockListener(this));
                    add(pLockIt);
                }
                else {
                    JMenuItem pUnlockIt =
					    new JMenuItem(Localizer.getInstance().translate("Unlock..."));
                    pUnlockIt.setIcon(IconLoader.load("icons/toolbar/Lock.png"));
                    pUnlockIt.addActionListener(new UnlockListener(this));
                    add(pUnlockIt);
            	}
                // Configure Lock appears only when the element or one of its lockable ancestors
                // has a lock.
                if (pLock != null) {
                    JMenuItem pConfigureLockMgr =
					    new JMenuItem(Localizer.getInstance().translate("Configure Lock..."));
                    pConfigureLockMgr.setIcon(BlankIcon.INSTANCE);
                    pConfigureLockMgr.addActionListener(new ConfigureLockListener(this));
                    add(pConfigureLockMgr);
                }
                hasItems = true;
		  }
	  }

        // FilteredController.isEditable can stand in for the editability check here, and
        // isViewable further limits filtered controllers.
        if ((canDuplicate || canConvert) &&
			(checkDuplicateToCurrentProject || FilteredController.isEditable(element)) &&
			controller.getDiagramManager() != null && isViewable()) {
            refreshItem.setIcon(refreshIcon);
            refreshItem.addActionListener(new RefreshViewListener(this));
            add(refreshItem);
            // The separator splits Refresh from the two read-only items, which are always added as
            // a pair.
            addSeparator();

            clearReadOnlyItem.setIcon(actionIcon);
            clearReadOnlyItem.addActionListener(new SetReadOnlyOffListener(this));
            add(clearReadOnlyItem);

            JMenuItem setReadOnlyItem = new JMenuItem(Localizer.getInstance().translate("Set Read-Only"),
							    actionIcon);
            add(setReadOnlyItem);
            setReadOnlyItem.addActionListener(new SetReadOnlyOnListener(this));
            hasItems = true;
        }

        // Code engineering items need the editability check, the user setting and the optional
        // feature flag together.
        if (checkDuplicateToCurrentProject && AppSettings.getInstance().isCodeEngineeringEnabled() && OptionalFeatures.codeEngineering) {
            if (supportsCodeEngineering()) {
                // Each code group begins with a separator only if items precede it. hasItems is
                // set again as soon as the group adds anything.
                if (hasItems) {
                  addSeparator();
                  hasItems = false;
		  	}

                if (addCodeGenerationItems()) {
                    hasItems = true;
			}
                if (canReverseCode()) {
                    addReverseCodeItem();
                    hasItems = true;
                }
                if (addCodeSyncItems()) {
                    hasItems = true;
                }
            }
            else if (("Attribute".equals(element.getModelType())
					|| "Operation".equals(element.getModelType()))
					&& (AppSettings.getInstance().isIdeIntegrationEnabled() || AppSettings.getInstance().isCodeSyncEnabled())) {
                item = new JMenuItem();
                item.setText(Localizer.getInstance().translate("Select in Code"));
                item.setIcon(BlankIcon.INSTANCE);
                item.addActionListener(new SelectInCodeListener(this));
                if (hasItems) {
                    addSeparator();
                    hasItems = false;
                }
                add(item);
                hasItems = true;
	  	  }
	  }

        // Child items are added only for elements with at least one child, after a separator if
        // items precede them.
        if (element.childrenCount() > 0) {
            if (hasItems) {
                addSeparator();
                hasItems = false;
            }

            addChildItems();
            hasItems = true;
	  }
        if (addTreeNode()) {
            // No separator goes before the model tree items for a CompactController or an empty
            // menu.
            if (getComponentCount() > 0 &&
				!(controller instanceof CompactController) &&
				hasItems) {
                addSeparator();
                hasItems = false;
            }
            addModelTreeItems();
            hasItems = true;
            if (canDuplicate &&
				canSelectInTree()) {
                addSelectInTreeItem();
	  		} // Select in Model Tree
        }
	  else if (canDuplicate && canSelectInTree()) {
            if (hasItems) {
              addSeparator();
            }

            addSelectInTreeItem();
	  }
    }


    /**
     * Can only view if the controller is not a FilteredController,
     * or if it is one and FilteredController.isViewable accepts the element.
     */
    private boolean isViewable() {
      boolean retVal = true;
      if(controller instanceof FilteredController) {
        retVal = FilteredController.isViewable(element);
      }
      return retVal;
    }

    /**
     * Add show view item to context menu.
     */
    private void addShowViewItem() {
        JMenuItem item = new JMenuItem();
        item.setText(Localizer.getInstance().translate("Show View..."));
        item.setIcon(BlankIcon.INSTANCE);
        // The listener asks the controller's diagram manager to show views of this element.
        item.addActionListener(new ShowViewListener(this));
        add(item);
    }

    /**
     * Add a show link item to the context menu.
     */
    private void addShowLinkItem() {
        JMenuItem item = new JMenuItem();
        item.setText(Localizer.getInstance().translate("Show Link..."));
        item.setIcon(BlankIcon.INSTANCE);
        // The listener opens the link dialog for this element, parented on the invoker's root
        // component.
        item.addActionListener(new ShowLinkListener(this));
        add(item);
    }

    protected void openElement() {

        // The type check is repeated here, so a call for a type that cannot be opened does
        // nothing.
        if (isOpenable(element.getModelType())) {
            controller.open(element);
	  }
    }

    protected void renameElement(){
       // Rename, refresh and read-only changes go to the controller without passing the element.
       controller.rename();
    }

    protected void refreshView() {
       controller.refresh();
    }

    protected void setReadOnly(boolean isreadOnly) {
       controller.setReadOnly(isreadOnly);
    }

    /**
     * Empty hook, called by buildMenu for modifiable elements that pass the editability check.
     */
    protected void addHookItems() {
        //Do Nothing...allows hooks
    }

    /**
     * Empty hook, called after the Teamwork section and before the markup items.
     */
    protected void addTrailingItems() {
    }

    /**
     * Empty hook, called instead of addHookItems for mirror-mode elements that cannot be modified.
     */
    protected void addReadOnlyItems() {
    }

    /**
     *  Adds the "open with" submenu for openable elements.
     *
     *@return  boolean indicating whether menu items where added or not.
     */
    protected final boolean addOpenWithMenu() {
        boolean addedItems = false;
        // Adds the Open With submenu only for openable types while editing is enabled; the result
        // reports whether it was added.
        if (AppConfig.modelEditingEnabled && element != null && isOpenable(element.getModelType())) {
            add(new OpenWithMenu(element, controller));
            addedItems = true;
        }
        return addedItems;
    }

    /**
     *  Adds the markup items to the pop-up menu.
     *  Code is in MarkupHandler
     *
     *@return  boolean indicating whether menu items where added or not.
     */
    protected final boolean addMarkupItems() {
        boolean foundItems = false;
        if (AppConfig.modelEditingEnabled && element != null) {
            // The last component is read, so the menu must not be empty; buildMenu calls this
            // after Show Link.
            if (getComponent(getComponentCount() - 1) instanceof JSeparator)
              remove(getComponentCount() - 1); // Strip tail-ending separator
            new MarkupHandler().addItems(this, this, element,
				    controller.getProject());
            // foundItems is true whenever the handler ran, whether or not it added anything.
            foundItems = true;
	  }

        return foundItems;
    }


    /**
     *  Add the revision history item to the popup menu.
     *
     *@return  boolean indicating whether menu items where added or not.
     */
    protected final boolean addRevisionHistoryItem() {
        boolean foundItems = false;

        // The item needs the optional feature, an element, a teamwork project and a history
        // service from the locator. A null service skips it.
        if (OptionalFeatures.revisionHistory && element != null && controller.getProject().isTeamworkProject()) {

            RevisionHistoryService revisionService =
                    ServiceLocator.getInstance().getRevisionHistoryService();
            if (revisionService != null) {
                JMenuItem revisions =
                    new JMenuItem(Localizer.getInstance().translate("Revision History..."),
                    RevisionIcon.INSTANCE);
                // The service found here is handed to the listener, so a click uses this same
                // instance.
                revisions.addActionListener(new RevisionHistoryListener(this, revisionService));
                add(revisions);
                foundItems = true;
		}

        }
        return foundItems;
    }
}
