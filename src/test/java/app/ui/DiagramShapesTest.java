package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Arrow heads (Tools > Arrow Heads...), the cut-corner outline and the screen-capture dialog.
 */
class DiagramShapesTest {

    /**
     * Returns the first showing JDialog. A dialog left showing by another test would be returned
     * instead. Gives up after 400 tries of 25 ms, about 10 seconds.
     */
    static JDialog waitForDialog() throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Paints at the component's current size. A width or height of 0 makes BufferedImage throw, so
     * the component must be laid out first.
     */
    static BufferedImage paint(java.awt.Component c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    static boolean dark(BufferedImage image, int x, int y) {
        // Only the red channel is tested. The selection colour (184, 207, 229) is not dark; black
        // text is.
        return new Color(image.getRGB(x, y)).getRed() < 120;
    }

    @Test
    void arrowHeadsFollowTheDraggedHandle() throws Exception {
        // An array holder, so the lambda can hand back the window built on the EDT.
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new MainWindow());
        JMenu tools = window[0].getToolsMenu();
        assertTrue(tools.getItemCount() > 0);
        for (int i = 0; i < tools.getItemCount(); i++) {
            javax.swing.JMenuItem item = tools.getItem(i);
            if (item != null && "Arrow Heads...".equals(item.getText())) {
                // Posted without waiting, so a dialog that blocks while open does not block this
                // thread; waitForDialog finds it.
                SwingUtilities.invokeLater(item::doClick);
            }
        }
        JDialog dialog = waitForDialog();
        ArrowHeadsPanel panel = (ArrowHeadsPanel) dialog.getContentPane().getComponent(0);
        LinkPanel link = panel.getLinkPanel();
        SwingUtilities.invokeAndWait(() -> {
            // None at both ends: beside the end point only the handle shows.
            panel.getStartChoice().setSelectedItem("None");
            panel.getEndChoice().setSelectedItem("None");
            // (210, 56) is next to the end point and is dark only when a head is drawn. (47, 57)
            // lies where the handle shows with no start head. A hollow diamond covers that spot in
            // white.
            BufferedImage image = paint(link);
            assertTrue(!dark(image, 210, 56));
            assertTrue(image.getRGB(47, 57) != Color.white.getRGB());

            panel.getStartChoice().setSelectedItem("HollowDiamond");
            panel.getEndChoice().setSelectedItem("SolidArrow1");
            image = paint(link);
            assertTrue(dark(image, 210, 56));
            assertEquals(Color.white.getRGB(), image.getRGB(47, 57));

            // Drag the end handle 40 px down: the head turns along the new line.
            java.awt.Component handle = link.getComponent(1);
            // A press at y 20 and a drag to y 60 move the handle by 40, ending at y 80.
            handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, false));
            handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_DRAGGED, 0, 0, 20, 60, 1, false));
            assertEquals(80, handle.getY());
            image = paint(link);
            // The head is drawn at the new end, and the old spot is clear.
            assertTrue(dark(image, 209, 94));
            assertTrue(!dark(image, 210, 56));
            dialog.dispose();
            window[0].dispose();
        });
    }

    @Test
    void cornerCutFollowsRotation() {
        ModelElement2 shape = new ModelElement2("s1", "Note");
        shape.setBounds(10, 10, 100, 50);
        shape.setRotation(90);
        BufferedImage image = new BufferedImage(130, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.gray);
        // A gray background, so the cut-away corner can be told apart from the shape's white fill.
        g.fillRect(0, 0, 130, 80);
        CornerShapeView view = new CornerShapeView();
        view.paint(g, shape);
        g.dispose();
        // The cut runs (99,34) to (84,49) in the shape: beyond it the background shows.
        assertEquals(Color.gray.getRGB(), image.getRGB(10 + 97, 10 + 47));
        assertEquals(Color.white.getRGB(), image.getRGB(10 + 2, 10 + 47));
        assertEquals(Color.white.getRGB(), image.getRGB(10 + 97, 10 + 2));
        assertTrue(dark(image, 10 + 91, 10 + 42));
        // Hit testing still counts the cut-away corner as inside the shape.
        assertTrue(view.contains(10 + 97, 10 + 47, shape));

        shape.setRotation(0);
        // No gray fill this time: an unpainted RGB image is black. Black at (97, 2) is therefore
        // the top right corner cut away at rotation 0.
        image = new BufferedImage(130, 80, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();
        view.paint(g, shape);
        g.dispose();
        assertEquals(Color.black.getRGB(), image.getRGB(10 + 97, 10 + 2));
        assertEquals(Color.white.getRGB(), image.getRGB(10 + 97, 10 + 47));
    }

    @Test
    void screenCaptureConfirmGivesZeroCancelTwo() throws Exception {
        for (int expected : new int[] {0, 2}) {
            // -5 is neither result, so a dialog that never returned would show up as a failure.
            AtomicInteger result = new AtomicInteger(-5);
            SwingUtilities.invokeLater(() -> {
                DialogWindow window = DialogWindow.create(null, true, 4);
                window.setContent(new ScreenCaptureDialog(null));
                // showModal blocks inside this event until a button closes the dialog.
                result.set(window.showModal());
            });
            JDialog dialog = waitForDialog();
            ScreenCaptureDialog content = (ScreenCaptureDialog) dialog.getContentPane().getComponent(0);
            assertEquals("Screen Capture", dialog.getTitle());
            assertEquals(700, dialog.getWidth());
            SwingUtilities.invokeAndWait(() -> {
                if (expected == 0) {
                    content.getDialogPanel().getConfirmButton().doClick();
                } else {
                    content.getDialogPanel().getCancelButton().doClick();
                }
            });
            // An empty round on the EDT lets the closing dialog's showModal return and set the
            // result before it is read.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(expected, result.get());
        }
    }

    @Test
    void instanceSpecificationFollowsItsModel() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement classA = session.createElement("Class", "A", true);
        ModelElement size = classA.createChild("Attribute");
        size.setName("size");
        ModelElement len = classA.createChild("Attribute");
        len.setName("len");
        ModelElement instance = session.createElement("InstanceSpecification", "i", true);
        instance.getClassifiers().addMetaModelElement(classA);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        Document2 shape = diagram.createShape("InstanceSpecification");
        shape.setModelElement(instance);

        InstanceSpecificationTool tool = new InstanceSpecificationTool();
        InstanceSpecificationPresentation view = (InstanceSpecificationPresentation) tool.createView(new PresentationElement(shape));
        // The text is the instance name and its classifier's name, and it follows a rename of the
        // classifier.
        assertEquals("i : A", view.getTextFigure().getText());
        assertEquals(80, view.getWidth());
        classA.setName("B");
        assertEquals("i : B", view.getTextFigure().getText());

        ModelElement slot = session.createElement("Slot");
        slot.setModelPropertyAsMetaModelElement("feature", size);
        ModelElement value = session.createElement("ValueSpecification");
        // A slot reads "feature = value". Pointing the slot at another feature changes only the
        // left side.
        TextMetaModelElementProperty text = new TextMetaModelElementProperty("value");
        value.addModelProperty(text);
        text.setValue("3");
        slot.getModelPropertyAsMetaModelElementCollection("values").addMetaModelElement(value);
        instance.getModelPropertyAsMetaModelElementCollection("slots").addMetaModelElement(slot);
        assertEquals("size = 3", view.getSlotTexts()[0]);
        slot.setModelPropertyAsMetaModelElement("feature", len);
        assertEquals("len = 3", view.getSlotTexts()[0]);
        assertTrue(view.getHeight() > 40);

        classA.setModelPropertyAsBoolean("active", true);
        assertTrue(view.isActiveClass());
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        tool.getRenderer().paint(g, view);
        g.dispose();
        // An active classifier adds a dark mark 4 px inside the instance's left edge.
        assertTrue(dark(image, view.getX() + 4, view.getY() + 20));
    }

    @Test
    void placingAClassOrPackageAddsOneContainmentConnector() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement pkg = session.createElement("Package", "P", true);
        ModelElement cls = pkg.createChild("Class");
        cls.setName("C");
        ContentNode diagram = session.createDiagram("ClassDiagram");
        EditorView editor = new EditorView();
        editor.showDiagram(diagram);
        // Placing the package and then its class adds exactly one Containment connector, from
        // package to class. Refreshing from either side afterwards adds no second one.
        Document2 pShape = editor.createView(pkg);
        Document2 cShape = editor.createView(cls);
        Document2[] links = diagram.getDocuments("Containment");
        assertEquals(1, links.length);
        assertEquals(pShape, ((Connector) links[0]).getSource());
        assertEquals(cShape, ((Connector) links[0]).getTarget());
        ContainmentRelations.getInstance(diagram).refreshClassRelations((ClassItem) cShape, diagram);
        ContainmentRelations.getInstance(diagram).refreshPackageRelations((PackageItem) pShape, diagram);
        assertEquals(1, diagram.getDocuments("Containment").length);
    }

    @Test
    void endViewShowsTheRoleAndResetsTheCaption() {
        ModelSession session = new ModelSession(new ProjectContext());
        Relation association = new Relation();
        association.setFromModelElement(session.createElement("Class", "Order", true));
        association.setToModelElement(session.createElement("Class", "Customer", true));
        AssociationEndModel model = new AssociationEndModel(association, new RelationLayout());
        EndpointView to = new EndpointView(null, new EndpointShapeModel(false));
        // The view is added before the role is set, so it follows the change. An empty role leaves
        // the panel with no cells.
        model.addView(to);
        model.setToRoleName("owner");
        assertEquals("owner", to.getName());
        assertEquals("owner", to.getDiagramPanel().getCellTexts()[0]);
        assertEquals("Customer", to.getConnectedEndpoint().getName());
        model.setToRoleName("");
        assertEquals(0, to.getDiagramPanel().getComponentCount());

        // Typing a first name into the end's label records one undoable step.
        ChangeTracker.getInstance().setActive(true);
        to.getDiagramPanel().editText("buyer");
        assertEquals("buyer", to.getName());
        assertEquals("Name Change", ChangeTracker.getInstance().lastItem().getName());

        to.setCaptionText("0..1");
        to.getDiagramPanel().setCaption("1");
        // Widened to 200, so the reset is seen as a width below 200.
        to.getDiagramPanel().getCaptionCell().setPreferredSize(new java.awt.Dimension(200, 90));
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(to);
        frame.setSize(200, 100);
        frame.setVisible(true);
        javax.swing.JPopupMenu menu = to.showContextMenu(0, 0);
        // Reset Caption Size is the menu's last item. The menu is hidden before the click, so it
        // does not stay showing.
        javax.swing.JMenuItem reset = (javax.swing.JMenuItem) menu.getComponent(menu.getComponentCount() - 1);
        assertEquals("Reset Caption Size", reset.getText());
        menu.setVisible(false);
        reset.doClick();
        assertTrue(to.getDiagramPanel().getCaptionCell().getPreferredSize().width < 200);
        frame.dispose();
    }

    @Test
    void associationEndsShowTheirRolesInTheDiagramAreaAndResetTheirCaption(@org.junit.jupiter.api.io.TempDir java.io.File dir)
            throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = new MainWindow();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(new java.io.File(dir, "a.mproj"));
            ModelSession session = ProjectContext.getInstance().getSession();
            Association association = (Association) session.createElement("Association");
            association.setFromModelElement(session.createElement("Class", "Order", true));
            association.setToModelElement(session.createElement("Class", "Customer", true));
            association.getTo().setName("owner");
            association.getTo().setModelPropertyAsString("multiplicity", "0..1");
            ContentNode diagram = session.createDiagram("ClassDiagram");
            EditorView view = window.getTreeController().getDiagramManager();
            view.showDiagram(diagram);
            Document2 order = view.createView(association.getFromModelElement());
            Document2 customer = view.createView(association.getToModelElement());
            customer.setLayout(new java.awt.Rectangle(300, 20, 120, 60));
            RelationLayout link = (RelationLayout) diagram.createShape("Association");
            link.setModelElement(association);
            link.setSource(order);
            link.setTarget(customer);
            window.setVisible(true);
            // Painting lays out the end views; the checks below depend on it.
            view.paintImmediately(0, 0, 500, 200);
            EndpointView to = view.getEndViews(link)[1];
            assertEquals("owner", to.getName());
            assertEquals(view, to.getParent());
            assertEquals(to.getSize(), to.getDiagramPanel().getSize(), "the end view is laid out, so its labels are drawn");
            assertEquals(304, link.getToLabelX(), "just left of Customer, kept in the layout");
            association.getTo().setName("buyer");
            association.getTo().setModelPropertyAsString("multiplicity", "1..*");
            view.paintImmediately(0, 0, 500, 200);
            assertEquals("[1..*, buyer]", java.util.Arrays.toString(to.getDiagramPanel().getCellTexts()), "the kept view follows");

            to.getDiagramPanel().getCaptionCell().setPreferredSize(new java.awt.Dimension(200, 90));
            // A right-button press flagged as a popup trigger opens the end's menu, which is first
            // on the selected path.
            to.getDiagramPanel().dispatchEvent(new java.awt.event.MouseEvent(to.getDiagramPanel(),
                    java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
            javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager()
                    .getSelectedPath()[0];
            javax.swing.JMenuItem reset = (javax.swing.JMenuItem) menu.getComponent(menu.getComponentCount() - 1);
            menu.setVisible(false);
            reset.doClick();
            assertTrue(to.getDiagramPanel().getCaptionCell().getPreferredSize().width < 200);
            window.dispose();
        });
    }

    @Test
    void shapeNamesWrapInTheirShapeAndASelectionSpansTheLines(@org.junit.jupiter.api.io.TempDir java.io.File dir)
            throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            ContentNode overview = ProjectContext.getInstance().getSession().getContentNodes()[0];
            Document2 shape = overview.getShapes()[0];
            shape.getModelElement().setName("Order Line Item");
            window.getTreeController().select(overview);
            EditorView view = window.getTreeController().getDiagramManager();
            view.setSize(view.getPreferredSize());
            DiagramRenderer.getInstance().getLabel(overview, shape).getSelectionHandler().setSelection(3, 12);
            BufferedImage image = paint(view);
            int height = view.getFontMetrics(view.getFont()).getHeight();
            int top = Integer.MAX_VALUE;
            int bottom = 0;
            boolean textBelow = false;
            // The scan stays inside the shape. The selection rows must span about two line
            // heights, with 1 px of slack. Dark pixels below 14 + height can only be text on the
            // second line.
            for (int y = 12; y < 49; y++) {
                for (int x = 12; x < 89; x++) {
                    if (image.getRGB(x, y) == new Color(184, 207, 229).getRGB()) {
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                    textBelow |= y > 14 + height && dark(image, x, y);
                }
            }
            assertTrue(bottom - top + 1 >= 2 * height - 1, "\"er Line\" and \"It\" highlighted on two lines");
            assertTrue(textBelow, "\"Item\" on the second line");
            window.dispose();
        });
    }

    @Test
    void theDiagramAreaPaintsNotesAndInstancesThroughTheirViews(@org.junit.jupiter.api.io.TempDir java.io.File dir)
            throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            ModelSession session = ProjectContext.getInstance().getSession();
            ContentNode overview = session.getContentNodes()[0];
            window.getTreeController().select(overview);
            EditorView view = window.getTreeController().getDiagramManager();
            view.createView(session.createElement("NOTE", "n", true)).setLayout(new java.awt.Rectangle(200, 10, 100, 50));
            ModelElement instance = session.createElement("InstanceSpecification", "i", true);
            instance.getClassifiers().addMetaModelElement(overview.getShapes()[0].getModelElement());
            view.createView(instance).setLayout(new java.awt.Rectangle(10, 100, 80, 40));
            view.setSize(view.getPreferredSize());
            BufferedImage image = paint(view);
            // The note's corner pixel at (297, 12) matches the background at (195, 5), outside any
            // shape.
            assertEquals(image.getRGB(195, 5), image.getRGB(200 + 97, 10 + 2), "the note's top right corner is cut");
            assertTrue(dark(image, 200, 10 + 40), "the note's outline");
            // This counter does not hide the method of the same name: Java looks methods up apart
            // from variables. The scan covers the instance's 80 x 40 bounds, 2 px in from each
            // edge.
            int dark = 0;
            for (int x = 12; x < 88; x++) {
                for (int y = 102; y < 138; y++) {
                    dark += dark(image, x, y) ? 1 : 0;
                }
            }
            assertTrue(dark > 3, "\"i : A\" written in the instance");
            window.dispose();
        });
    }
}
