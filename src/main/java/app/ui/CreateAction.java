/*
 * Attaches a connector to an element when a popup menu choice fires, and first builds a new
 * element when the controller is in creating mode. It finishes the controller's pending edit, or
 * undoes one tracked step, and then resolves the names. It inserts the connector, records the
 * change with the ChangeTracker, and then lays out or relinks the connector's target. It closes
 * any progress report and undoes the steps the name provider hands back. The controller's
 * selection, element and canvas are cleared at the end.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

class CreateAction extends ViewActionListener {
    CreateAction(final PopupController controller, final EditorView view) {
        super(controller, view);
    }
    
    public void actionPerformed(ActionEvent actionEvent) {
        // Marks the action as fired so that the popup close listener does not hide the popup. That
        // listener waits 250 ms and then checks this flag.
        controller.actionFired = true;
        
        String connectorName = null;
        String elementName = actionEvent.getActionCommand();
        
        // In creating mode the command has two lines split at the newline. The first names the
        // element built by newElement and the second names the connector built by newConnector. A
        // command with no newline makes commandParts[1] throw.
        if (controller.creating) {
            String[] commandParts = elementName.split("\n");
            elementName = commandParts[1];
            connectorName = commandParts[0];
        }
        
        controller.selection.setSelection(null);
        
        ModelDocument model = controller.canvas.getModel();
        
        ChangeTracker tracker = ChangeTracker.current();
        
        // Either the pending edit is activated, finished and dropped, or the tracker undoes one
        // step. Both happen before anything new is inserted, so the new change is recorded after
        // them.
        if (controller.pendingEdit != null) {
            controller.pendingEdit.setActive(true);
            controller.pendingEdit.finish();
            
            controller.pendingEdit = null;
        }
        else {
            tracker.undo(1);
        }
        
        ModelElement2 element;
        
        // The new element is placed at the controller element's position, and the selection moves
        // from that element to the new one. Outside creating mode the connector goes to the
        // controller's own element.
        if (controller.creating) {
            element = model.newElement(connectorName, model.config().defaultKind())
                .create(model);
            
            model.insertElement(element, true, false);
            
            element.prepare();
            
            element.setPosition(controller.element.getPositionX(), controller.element.getPositionY());
            
            controller.element.setSelection(null);
            
            SelectionModel<ModelObject> selection2 = model.getSelectionModel();
            
            selection2.add(element);
        }
        else {
            element = controller.element;
        }
        
        // An empty name is resolved by the name provider. A null result skips the connector
        // branch, and only the progress cleanup below runs.
        if ("".equals(elementName)) {
            elementName = controller.nameProvider.resolveName(controller.canvas, element, controller.creating);
        }
        
        if (elementName != null) {
            ModelConnector connector = model.newConnector(elementName, model.config().defaultKind())
                .create(model);
            
            model.insertConnector(connector, false);
            
            SelectionItem selectionItem = new SelectionItem(connector, true);
            
            // One CommandBatch collects entries for the new element, each of its children and the
            // connector, so they enter the history as a single item.
            if (controller.creating) {
                CommandBatch item = new CommandBatch(2);
                
                item.add(tracker.entryFor(new SelectionItem(element, true)));
                
                for (Iterator i = element.getChildren().iterator(); i.hasNext(); ) {
                    ModelObject modelObject = (ModelObject)i.next();
                    item.add(tracker.entryFor(new SelectionItem(modelObject, true)));
                }
                
                item.add(tracker.entryFor(selectionItem));
                
                tracker.record(item);
            }
            else {
                tracker.record(selectionItem);
            }
            
            connector.prepare();
            connector.attachTo(controller.canvas);
            
            ModelConnector target = connector.reattach(element, controller.creating);
            
            // A target other than the built connector is cut back to two points and relaid from
            // the element's canvas origin and offset, unless the view is in simple mode. Otherwise
            // the target is attached to the selection, relinked if it is a LinkModel, and
            // refreshed.
            if (!view.isSimpleMode() && !connector.matches(target)) {
                PointList points = target.getPoints();
                // Removing from the end keeps lower indices stable. With five points the loop
                // removes indices 4, 3 and 2, which leaves points 0 and 1.
                for (int i = points.size() - 1; i >= 2; i--) {
                    points.removeAt(i);
                }
                
                target.setLocations(
                    controller.canvas.originX(element),
                    controller.canvas.originY(element),
                    element.offsetX(controller.canvas),
                    element.offsetY(controller.canvas));
                
                target.finishLayout();
            }
            else {
                controller.selection.attach(target);
                
                if (target instanceof LinkModel) {
                    ((LinkModel)target).relink();
                }
                
                target.update();
                target.refreshView();
            }
            
            if (controller.progress != null) {
                if (controller.creating && element != null && !element.isBlank()) {
                    controller.progress.report(new StatusMessage(
                        new StringBuffer(
                            Messages.instance().get("Create"))
                        .append(' ')
                        .append(new ElementNamer().describe(element))
                        .toString()));
                }
                
                controller.progress.finish();
                controller.progress = null;
                
                int commandsUndone = controller.nameProvider.finishUndo(true);
                
                if (commandsUndone > 0) {
                    ChangeTracker tracker2 = ChangeTracker.current();
                    
                    // The undo runs only if the tracker is recording, is not undoing, and is deep
                    // enough. If finishUndo returns 3 and the depth is 2, nothing is undone.
                    if (tracker2 != null && tracker2.isRecording() &&
                    !tracker2.isUndoing() &&
                    tracker2.depth() >= commandsUndone) {
                        tracker2.undo(commandsUndone);
                    }
                }
            }
            
            target.commit();
            
            if (controller.creating) {
                new ModelNotifier().fire(new ModelObject[] { element, target }, true);
            }
            else {
                target.select();
            }
            
            // After a creating action, the last history item drops two kinds of entries. One is a
            // non-external selection item over a ForeignElement. The other is a wrapper entry
            // around a WrappedValue.
            if (controller.creating && tracker != null && tracker.isActive()) {
                CommandItem lastAction = tracker.lastItem();
                
                if (lastAction instanceof CommandHistory) {
                    CommandHistory history = (CommandHistory)lastAction;
                    
                    Iterator iterator = history.entries(1);
                    
                    if (iterator != null) {
                        ArrayList list = new ArrayList(4);
                        
                        while (iterator.hasNext()) {
                            Object command = iterator.next();
                            
                            if (command instanceof CommandEntry) {
                                CommandEntry commandEntry = (CommandEntry)command;
                                
                                CommandTarget commandTarget = commandEntry.getTarget();
                                
                                if (commandTarget instanceof SelectionItem) {
                                    SelectionItem selectionItem2 = (SelectionItem)commandTarget;
                                    
                                    if (selectionItem2.getElement() instanceof ForeignElement &&
                                    !selectionItem2.isExternal()) {
                                        list.add(commandEntry);
                                    }
                                }
                                else if (commandTarget instanceof WrapperEntry) {
                                    Object wrapped = ((WrapperEntry)commandTarget).getWrapped();
                                    
                                    if (wrapped instanceof WrappedValue) {
                                        list.add(commandEntry);
                                    }
                                }
                            }
                        }
                        
                        // Entries are removed only after the scan finishes, so the history does
                        // not change while its iterator is in use.
                        for (Iterator j = list.iterator(); j.hasNext(); ) {
                            history.remove((CommandItem)j.next());
                        }
                    }
                }
            }
            
            model.events().fire(element, true);
        }
        else if (controller.progress != null) {
            if (controller.creating && element != null && !element.isBlank()) {
                controller.progress.report(new StatusMessage(
                    new StringBuffer(
                        Messages.instance().get("Create"))
                    .append(' ')
                    .append(new ElementNamer().describe(element))
                    .toString()));
            }
            
            controller.progress.finish();
            controller.progress = null;
            
            int commandsUndone2 = controller.nameProvider.finishUndo(true);
            
            if (commandsUndone2 > 0) {
                ChangeTracker tracker2 = ChangeTracker.current();
                
                if (tracker2 != null && tracker2.isRecording() &&
                !tracker2.isUndoing() &&
                tracker2.depth() >= commandsUndone2) {
                    tracker2.undo(commandsUndone2);
                }
            }
        }
        
        controller.selection = null;
        controller.element = null;
        controller.canvas = null;
    }
}
