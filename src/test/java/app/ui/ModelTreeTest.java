package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import v.ModelTreeNode;

/**
 * The model tree of the main window: browsing the open project, the element menu and the
 * diagram area beside the tree.
 */
class ModelTreeTest {

    /**
     * Unlike Runnable, this lets a test body throw checked exceptions.
     */
    interface EdtBody {
        void run() throws Exception;
    }

    /**
     * Runs the body on the event thread and waits for it, then rethrows its failure on the calling
     * thread. invokeAndWait throws if called from the event thread itself, so callers must be on
     * the test thread.
     */
    static void onEdt(EdtBody body) throws Exception {
        // A lambda cannot throw out of invokeAndWait, so the failure is carried out in this array.
        Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        if (failure[0] instanceof Exception) {
            throw (Exception) failure[0];
        }
        if (failure[0] != null) {
            throw (Error) failure[0];
        }
    }

    /** A project with package Shop holding classes A and B, a relation A -> B and a diagram. */
    static MainWindow openShop(File dir) throws Exception {
        // The first listener of the File menu's first item is the project actions object.
        MainWindow window = LicenceTestSupport.evaluatingWindow();
        ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
        actions.newProject(new File(dir, "shop.mproj"));
        ModelSession session = ProjectContext.getInstance().getSession();
        ModelElement shop = session.createElement("Package", "Shop", true);
        ModelElement a = shop.createChild("Class");
        a.setName("A");
        ModelElement b = shop.createChild("Class");
        b.setName("B");
        Relation generalization = (Relation) session.createElement("Generalization");
        generalization.setFromModelElement(a);
        generalization.setToModelElement(b);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Overview");
        shop.addSubDiagram(diagram);
        // Only A gets a shape, at 10,10 and 80 by 40, so a press at 30,20 lands on it.
        diagram.createShape("Class").setModelElement(a);
        diagram.getShapes()[0].setLayout(new java.awt.Rectangle(10, 10, 80, 40));
        // The tree is reloaded so it shows the elements created after the project opened.
        window.getTreeController().reload();
        return window;
    }

    /**
     * Labels of the node's direct children, in the model's order.
     */
    static List labels(TreeModel model, Object node) {
        List labels = new ArrayList();
        for (int i = 0; i < model.getChildCount(node); i++) {
            labels.add(((ModelTreeNode) model.getChild(node, i)).getLabel());
        }
        return labels;
    }

    static ModelTreeNode child(JTree tree, Object parent, String label) {
        TreeModel model = tree.getModel();
        for (int i = 0; i < model.getChildCount(parent); i++) {
            ModelTreeNode node = (ModelTreeNode) model.getChild(parent, i);
            if (label.equals(node.getLabel())) {
                return node;
            }
        }
        // Failing here names the missing label instead of handing a null to the test.
        throw new AssertionError(label + " not under " + parent);
    }

    /** Clicks the item later on the event thread (it may show a modal dialog); done counts down when it returns. */
    static java.util.concurrent.CountDownLatch clickLater(JMenuItem item) {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // invokeLater returns at once, so the test thread stays free to find and answer a modal
        // dialog while the click blocks.
        SwingUtilities.invokeLater(() -> {
            try {
                item.doClick();
            } finally {
                // Counting down in finally releases the waiting test even if doClick throws.
                done.countDown();
            }
        });
        return done;
    }

    /**
     * Looks only at the menu's own items, not inside submenus. It returns null when absent, which
     * the tests use to assert an item is missing.
     */
    static JMenuItem item(ElementMenu menu, String text) {
        for (Component c : menu.getComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    @Test
    void browsesTheProjectAndFollowsRenameAndDelete(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            JTree tree = window.getTreeController().getTree();
            Object root = tree.getModel().getRoot();
            assertEquals("[Shop]", labels(tree.getModel(), root).toString());
            ModelTreeNode shop = child(tree, root, "Shop");
            tree.expandPath(new TreePath(new Object[] {root, shop}));
            // The diagram comes first, then A, the relation labelled from its ends, then B.
            assertEquals("[Overview, A, A -> B, B]", labels(tree.getModel(), shop).toString());

            ModelElement a = child(tree, shop, "A").getModelElement();
            a.setName("C");
            // Renaming A relabels the relation as well.
            assertEquals("[Overview, C, C -> B, B]", labels(tree.getModel(), shop).toString());
            window.getTreeController().delete(new ModelElement[] {child(tree, shop, "B").getModelElement()});
            // Deleting B takes the relation to it along with it.
            assertEquals("[Overview, C]", labels(tree.getModel(), shop).toString());
            window.dispose();
        });
    }

    @Test
    void deleteTakesAClasssAssociationWithItsEndsAndConnectorAsOneUndoStep(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelSession session = ProjectContext.getInstance().getSession();
            ModelElement shop = session.toElementArray()[0];
            ContentNode overview = session.getContentNodes()[0];
            Association association = (Association) session.createElement("Association");
            // The association gets its own end elements. getFrom() is the end at A, not A itself.
            association.setFromModelElement(shop.getChildAt(0));
            association.setToModelElement(shop.getChildAt(1));
            overview.createShape("Association").setModelElement(association);
            JTree tree = controller.getTree();
            ModelTreeNode shopNode = child(tree, tree.getModel().getRoot(), "Shop");
            tree.expandPath(new TreePath(new Object[] {tree.getModel().getRoot(), shopNode}));
            controller.select(shop.getChildAt(1));
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(tree);
            menu.init(shop.getChildAt(1), controller);
            // Deleting B removes the association, its ends and its connector. A single undo step
            // brings them all back.
            item(menu, "Delete").doClick();
            assertEquals("[Overview, A]", labels(tree.getModel(), shopNode).toString());
            assertNull(session.getElementById(association.getFrom().getId()), "the end at A goes too");
            assertEquals(1, overview.getShapes().length, "the connector goes, A's shape stays");
            ChangeTracker.getInstance().undo(1);
            assertSame(association.getFrom(), session.getElementById(association.getFrom().getId()));
            assertEquals(2, overview.getShapes().length);
            assertEquals(-1, session.indexOf(association.getFrom()), "the end is held by the association, not at the top");
            controller.delete(new ModelElement[] {association});
            assertNull(session.getElementById(association.getTo().getId()), "the association's own Delete takes its ends");
            assertEquals(1, overview.getShapes().length, "and its connector");
            // Deleting A afterwards removes its box, leaving the diagram empty.
            controller.delete(new ModelElement[] {shop.getChildAt(0)});
            assertEquals(0, overview.getShapes().length, "A's box goes with A");
            window.dispose();
        });
    }

    @Test
    void selectingADiagramShowsItAndAClickSelectsAShape(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ContentNode overview = ProjectContext.getInstance().getSession().getContentNodes()[0];
            controller.select(overview);
            EditorView view = controller.getDiagramManager();
            assertSame(overview, view.getDiagram());
            view.setSize(view.getPreferredSize());
            // A left-button press at 30,20 falls inside A's shape.
            view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    0, 0, 30, 20, 1, false, java.awt.event.MouseEvent.BUTTON1));
            assertSame(overview.getShapes()[0], view.getSelectedShape());
            window.dispose();
        });
    }

    @Test
    void elementMenuFollowsTheElementAndItsLock(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelElement a = ProjectContext.getInstance().getSession().toElementArray()[0].getChildAt(0);
            controller.select(a);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(a, controller);
            assertNotNull(item(menu, "Rename"));
            assertNotNull(item(menu, "Show Link..."));
            assertNotNull(item(menu, "Delete"));
            assertNotNull(item(menu, "Lock..."));
            // A is not locked and no diagram is active yet, so neither Unlock nor Create View is
            // offered.
            assertNull(item(menu, "Unlock..."));
            assertNull(item(menu, "Create View in Active Diagram"));

            a.setElementLocked(true);
            // The menu is built again after each change of state rather than reusing the old one.
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(a, controller);
            assertNotNull(item(menu, "Unlock..."));
            assertNotNull(item(menu, "Configure Lock..."));
            assertFalse(a.setName("Renamed"));

            ModelElement b = a.getParent().getChildAt(1);
            // Showing the diagram makes it active, which offers Create View for B.
            controller.getDiagramManager().showDiagram(ProjectContext.getInstance().getSession().getContentNodes()[0]);
            controller.select(b);
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(b, controller);
            item(menu, "Create View in Active Diagram").doClick();
            assertSame(b, controller.getDiagramManager().getSelectedShape().getModelElement());
            assertTrue(controller.getDiagramManager().getDiagram().getShapes().length == 2);
            window.dispose();
        });
    }

    @Test
    void addSubmenuMakesAChildAndDeleteIsUndone(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            controller.select(shop);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(shop, controller);
            // The first component of the element menu is the Add submenu. A new child is named
            // after its type.
            javax.swing.JMenu add = (javax.swing.JMenu) menu.getComponent(0);
            for (Component c : add.getMenuComponents()) {
                if (c instanceof CreateElementMenuItem && "Class".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
            assertEquals("Class", controller.getSelectedElement().getName());
            assertSame(shop, controller.getSelectedElement().getParent());

            javax.swing.JMenu top = (javax.swing.JMenu) controller.projectMenu().getComponent(0);
            ((JMenuItem) top.getMenuComponent(1)).doClick();
            assertEquals("Package", controller.getSelectedElement().getName());
            assertNull(controller.getSelectedElement().getParent());

            ModelElement b = shop.getChildAt(1);
            controller.select(b);
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(b, controller);
            item(menu, "Delete").doClick();
            assertEquals(-1, shop.indexOfChild(b));
            // One undo puts B back under Shop.
            ChangeTracker.getInstance().undo(1);
            assertSame(shop, b.getParent());
            window.dispose();
        });
    }

    @Test
    void aChildAddedAfterOpenProjectIsShownAtOnce(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(ProjectContext.getInstance().getSession().toElementArray()[0].getChildAt(0), controller);
            // Map to Table is applied to A before the project is reopened, and the root must still
            // show only Shop.
            item(menu, "Map to Table").doClick();
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            actions.openProject(new File(dir, "shop.mproj"), false);
            JTree tree = controller.getTree();
            assertEquals("[Shop]", labels(tree.getModel(), tree.getModel().getRoot()).toString(),
                    "the table's mapping detail stays with the class");
            ModelTreeNode shop = child(tree, tree.getModel().getRoot(), "Shop");
            tree.expandPath(new TreePath(new Object[] {tree.getModel().getRoot(), shop}));
            menu = new ElementMenu();
            menu.setInvoker(tree);
            menu.init(shop.getModelElement(), controller);
            for (Component c : ((javax.swing.JMenu) menu.getComponent(0)).getMenuComponents()) {
                if (c instanceof CreateElementMenuItem && "Interface".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
            assertEquals("Interface", controller.getSelectedElement().getName());
            // A row above 0 shows the child added after reopening is visible in the tree.
            assertTrue(tree.getRowForPath(tree.getSelectionPath()) > 0, "the tree shows the new node");
            window.dispose();
        });
    }

    @Test
    void groupByReferenceSetsItsBitUndoablyAndTheToolbarSelectsTheProject(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ContentNode overview = ProjectContext.getInstance().getSession().getContentNodes()[0];
            controller.select(overview);
            javax.swing.JMenu diagramMenu = window.getDiagramMenu();
            controller.getDiagramManager().populateDiagramMenu(diagramMenu);
            javax.swing.JMenu groupBy = (javax.swing.JMenu) diagramMenu.getMenuComponent(0);
            groupBy.setSelected(true);
            for (Component c : groupBy.getMenuComponents()) {
                if ("Reference".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
            // Clicking Reference sets the mask to 128, and one undo returns it to 0.
            assertEquals(128, overview.getGroupingMask());
            ChangeTracker.getInstance().undo(1);
            assertEquals(0, overview.getGroupingMask());

            // The toolbar is the NORTH component of the content pane's BorderLayout. Its first
            // button selects the project.
            java.awt.Container toolBar = (java.awt.Container) ((java.awt.BorderLayout) window.getContentPane().getLayout())
                    .getLayoutComponent(java.awt.BorderLayout.NORTH);
            ((javax.swing.JButton) DialogsTest.find(toolBar, javax.swing.JButton.class)).doClick();
            assertSame(ProjectContext.getInstance(), controller.getSelectedObjects()[0]);
            window.dispose();
        });
    }

    @Test
    void subDiagramsPanelAddsADiagramOfAnAllowedType(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            DiagramTree list = new DiagramTree(shop, controller.getDiagramManager(), controller, controller);
            list.addSubDiagram("UseCaseDiagram");
            // The count is the Overview diagram plus the new one.
            assertEquals(2, shop.subDiagramCount());
            assertEquals("Use Case Diagram", list.getSelectedDiagram().getName());
            list.addSubDiagram("DTBDecisionTableEditorDiagram");
            assertTrue(list.getSelectedDiagram() instanceof DiagramNode);
            controller.select(list.getSelectedDiagram());
            controller.select(shop);
            TreeModel model = controller.getTree().getModel();
            assertEquals(java.util.Arrays.asList("Shop"), labels(model, model.getRoot()), "the table's diagram is under Shop only");
            ContentNode unnamed = ProjectContext.getInstance().getSession().createDiagram("ClassDiagram");
            shop.addSubDiagram(unnamed);
            list.reload();
            // After the reload, the unnamed diagram is the list's first entry.
            assertSame(unnamed, list.getList().getModel().getElementAt(0));
            window.dispose();
        });
    }

    @Test
    void aReferencedProjectsElementIsMirroredDuplicatedAndConverted(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            // A second session on the same project, named Library, acts as a referenced project,
            // as isReferencedProject shows once its element is selected.
            ModelSession library = new ModelSession(ProjectContext.getInstance());
            library.setName("Library");
            ModelElement shelf = library.createElement("Package", "Shelf", true);
            shelf.setSupportMirror(true);
            shelf.createChild("Class").setName("Book");
            controller.reload();
            controller.select(shelf);
            assertTrue(controller.isReferencedProject());
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(shelf, controller);
            // The duplicate lands in the current project's session along with its children.
            item(menu, "Duplicate to Current Project").doClick();
            ModelElement copy = controller.getSelectedElement();
            assertSame(ProjectContext.getInstance().getSession(), copy.getModelRepository());
            assertEquals("Book", copy.getChildAt(0).getName());

            controller.select(shelf);
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(shelf, controller);
            item(menu, "Create Mirror Model Element").doClick();
            ModelElement mirror = controller.getSelectedElement();
            assertSame(shelf, mirror.getMirrorSource());
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(mirror, controller);
            // Converting the mirror leaves it no longer in mirror mode.
            item(menu, "Convert to Duplicate Model Element").doClick();
            assertFalse(mirror.isMirrorModeElement());

            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            controller.select(shop);
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(shop, controller);
            // Refactoring moves Shop into the Library session.
            item(menu, "Refactor to Referenced Project...").doClick();
            assertSame(library, shop.getModelRepository());
            window.dispose();
        });
    }

    @Test
    void quickCreateAddsTheElementAndConnectorAsOneUndoStep(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            window.setVisible(true);
            ModelTreeController controller = window.getTreeController();
            ContentNode overview = ProjectContext.getInstance().getSession().getContentNodes()[0];
            controller.select(overview);
            EditorView view = controller.getDiagramManager();
            view.setSize(view.getPreferredSize());
            view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    0, 0, 30, 20, 1, true, java.awt.event.MouseEvent.BUTTON3));
            javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager()
                    .getSelectedPath()[0];
            // While the popup is open, a preview shape sits next to A's shape.
            assertEquals(2, overview.getShapes().length, "the shape and the preview beside it");
            JMenuItem association = null;
            for (Component c : popup.getComponents()) {
                if (c instanceof JMenuItem && "Association > Class".equals(((JMenuItem) c).getText())) {
                    association = (JMenuItem) c;
                }
            }
            association.doClick();
            Document2[] shapes = overview.getShapes();
            assertEquals(3, shapes.length);
            Connector link = (Connector) shapes[2];
            assertEquals("A", link.getFromElement().getName());
            assertEquals("Class", link.getToElement().getName());
            ModelElement created = link.getToElement();
            assertSame(created, ((Relation) link.getModelElement()).getToModelElement());
            // 170 lies to the right of A's shape, which spans x 10 to 90.
            assertEquals(170, shapes[1].getLayout().x, "beside the shape");
            // A single undo removes the new element, its shape and the connector. Redo restores
            // all three.
            ChangeTracker.getInstance().undo(1);
            assertEquals(1, overview.getShapes().length);
            assertNull(ProjectContext.getInstance().getSession().getElementById(created.getId()));
            ChangeTracker.getInstance().redo(1);
            assertEquals(3, overview.getShapes().length);
            window.dispose();
        });
    }

    @Test
    void lockItemAsksAndLocksTheClass(@TempDir File dir) throws Exception {
        // One-element arrays carry values between separate event-thread blocks, because lambdas
        // only capture effectively final locals.
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelElement[] a = new ModelElement[1];
        onEdt(() -> {
            window[0] = openShop(dir);
            a[0] = ProjectContext.getInstance().getSession().toElementArray()[0].getChildAt(0);
            window[0].getTreeController().select(a[0]);
            menu[0] = new ElementMenu();
            menu[0].setInvoker(window[0].getTreeController().getTree());
            menu[0].init(a[0], window[0].getTreeController());
        });
        // The click is made from the test thread because Lock... shows a modal dialog. Setting the
        // pane's value closes it and lets the click return.
        java.util.concurrent.CountDownLatch done = clickLater(item(menu[0], "Lock..."));
        javax.swing.JOptionPane pane = (javax.swing.JOptionPane) DialogsTest.waitFor(javax.swing.JOptionPane.class);
        onEdt(() -> pane.setValue(javax.swing.JOptionPane.OK_OPTION));
        // The test fails if the click has not returned within 10 seconds.
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        onEdt(() -> {
            assertTrue(a[0].isElementLocked());
            window[0].dispose();
        });
    }

    @Test
    void newModelElementDialogMakesAChildOfTheChosenType(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        JMenuItem[] newItem = new JMenuItem[1];
        onEdt(() -> {
            window[0] = openShop(dir);
            ModelTreeController controller = window[0].getTreeController();
            controller.select(ProjectContext.getInstance().getSession().toElementArray()[0]);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(ProjectContext.getInstance().getSession().toElementArray()[0], controller);
            newItem[0] = ((javax.swing.JMenu) menu.getComponent(0)).getItem(0);
        });
        // The Add submenu's first item opens the dialog.
        assertEquals("New Model Element...", newItem[0].getText());
        java.util.concurrent.CountDownLatch done = clickLater(newItem[0]);
        javax.swing.JOptionPane pane = (javax.swing.JOptionPane) DialogsTest.waitFor(javax.swing.JOptionPane.class);
        String[] type = new String[1];
        onEdt(() -> {
            javax.swing.JComboBox types = (javax.swing.JComboBox) DialogsTest.find(pane, javax.swing.JComboBox.class);
            // The default type chosen in the dialog is recorded so the created element can be
            // checked against it.
            type[0] = (String) types.getSelectedItem();
            ((javax.swing.JTextField) DialogsTest.find(pane, javax.swing.JTextField.class)).setText("Shipping");
            pane.setValue(javax.swing.JOptionPane.OK_OPTION);
        });
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        onEdt(() -> {
            ModelElement made = window[0].getTreeController().getSelectedElement();
            assertEquals("Shipping", made.getName());
            assertEquals(type[0], made.getModelType());
            assertSame(ProjectContext.getInstance().getSession().toElementArray()[0], made.getParent());
            window[0].dispose();
        });
    }

    @Test
    void subDiagramsItemShowsTheElementsDiagramsAndAPreview(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        onEdt(() -> {
            window[0] = openShop(dir);
            ModelTreeController controller = window[0].getTreeController();
            controller.select(ProjectContext.getInstance().getSession().toElementArray()[0]);
            menu[0] = new ElementMenu();
            menu[0].setInvoker(controller.getTree());
            menu[0].init(ProjectContext.getInstance().getSession().toElementArray()[0], controller);
        });
        java.util.concurrent.CountDownLatch done = clickLater(item(menu[0], "Sub Diagrams..."));
        DiagramTree list = (DiagramTree) DialogsTest.waitFor(DiagramTree.class);
        onEdt(() -> {
            ContentNode overview = ProjectContext.getInstance().getSession().getContentNodes()[0];
            assertSame(overview, list.getList().getModel().getElementAt(0));
            // Selecting the first diagram loads it into the dialog's preview panel. Disposing the
            // dialog lets the click return.
            list.getList().setSelectedIndex(0);
            java.awt.Window dialog = SwingUtilities.getWindowAncestor(list);
            assertSame(overview, ((PreviewPanel) DialogsTest.find(dialog, PreviewPanel.class)).diagram);
            dialog.dispose();
        });
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        onEdt(() -> window[0].dispose());
    }

    @Test
    void sortModesOrderAnElementsChildren(@TempDir File dir) throws Exception {
        onEdt(() -> {
            MainWindow window = openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            shop.createChild("Interface").setName("Alpha");
            shop.createChild("Class").setName("Zeta");
            List orders = new ArrayList();
            // Modes 0 to 2 are tried in turn, and each result is read from a freshly reloaded
            // tree.
            for (int mode = 0; mode < 3; mode++) {
                controller.getLevelSetting().setSortMode(mode);
                controller.reload();
                JTree tree = controller.getTree();
                ModelTreeNode node = child(tree, tree.getModel().getRoot(), "Shop");
                tree.expandPath(new TreePath(new Object[] {tree.getModel().getRoot(), node}));
                orders.add(labels(tree.getModel(), node).toString());
            }
            // Mode 2 puts the classes A, B and Zeta first and the diagram last.
            assertEquals("[[Overview, A, B, Alpha, Zeta, A -> B], [Overview, A, A -> B, Alpha, B, Zeta], "
                    + "[A, B, Zeta, A -> B, Alpha, Overview]]", orders.toString(), "model order, name, type and name");
            window.dispose();
        });
    }

    @Test
    void renameEditsTheNodeAndShowLinkShowsTheAddress(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelElement[] a = new ModelElement[1];
        onEdt(() -> {
            window[0] = openShop(dir);
            window[0].setVisible(true);
            ModelTreeController controller = window[0].getTreeController();
            a[0] = ProjectContext.getInstance().getSession().toElementArray()[0].getChildAt(0);
            controller.select(a[0]);
            menu[0] = new ElementMenu();
            menu[0].setInvoker(controller.getTree());
            menu[0].init(a[0], controller);
            // Rename starts in-place editing on A's tree node. Editing is cancelled so the later
            // dialog is the only one open.
            item(menu[0], "Rename").doClick();
            assertTrue(controller.getTree().isEditing());
            assertSame(a[0], ((ModelTreeNode) controller.getTree().getEditingPath().getLastPathComponent()).getModelElement());
            controller.getTree().cancelEditing();
        });
        java.util.concurrent.CountDownLatch done = clickLater(item(menu[0], "Show Link..."));
        javax.swing.JTextField field = (javax.swing.JTextField) DialogsTest.waitFor(javax.swing.JTextField.class);
        onEdt(() -> {
            // The Show Link dialog's text field holds the element's address.
            assertEquals(a[0].getAddress(), field.getText());
            SwingUtilities.getWindowAncestor(field).dispose();
        });
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        onEdt(() -> window[0].dispose());
    }
}
