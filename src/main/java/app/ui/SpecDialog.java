package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A specification dialog's definition: its title, size, the element type it is for and its pages
 * in order. show opens it for an element: a tab a page, each field showing the element's value;
 * OK writes back what was changed (a page that fails its checks first keeps the dialog open and
 * writes nothing), Cancel drops it. The element menu's Open Specification... asks
 * getProvider for the element's type.
 */
public class SpecDialog {
    /**
     * Maps model type to provider. A later register for the same type replaces the earlier one.
     */
    private static final Map providers = new HashMap();

    static {
        register("Class", new ModelSpecProvider());
        register("AssociationEnd", new AssociationEndPages());
        // Builds a new dialog definition on each request.
        register("Stereotype", () -> stereotypeSpec());
        // This is the view for pages of this id. The stereotype spec's Tag Definitions page uses
        // it.
        PropertyPage.registerView("TaggedValueDefinitionsPanel", (page, element, changes) -> ModelPage.open(
                new TaggedValueDefinitionsPanel(page, element.getModelRepository(), element, new PageProperty()), changes));
    }

    private String name;
    private String id;
    private String title;
    private int width;
    private int height;
    private String treeLabel;
    private final List pages = new ArrayList();

    public static void register(String modelType, SpecProvider provider) {
        providers.put(modelType, provider);
    }

    /**
     * The provider of the type's specification dialog, null when the type has none.
     */
    public static SpecProvider getProvider(String modelType) {
        // null when nothing is registered for the type.
        return (SpecProvider) providers.get(modelType);
    }

    /**
     * A stereotype's specification: its name, and its tag definitions on the page of editor class
     * "TaggedValueDefinitionsPanel", whose view the tag definitions panel registers
     * (PropertyPage.registerView).
     */
    static SpecDialog stereotypeSpec() {
        SpecDialog dialog = new SpecDialog();
        dialog.setTitle("Stereotype Specification");
        dialog.setWidth(500);
        dialog.setHeight(580);
        dialog.setTreeLabel("Stereotype");
        PropertyPage general = new PropertyPage();
        general.setTitle("General");
        PropertyItem name = new PropertyItem();
        name.setName("name");
        name.setLabel("Name: ");
        name.setMnemonic('n');
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.1;
        name.setConstraints(c);
        general.addItem(name);
        dialog.addPage(general);
        PropertyPage tags = new PropertyPage();
        tags.setTitle("Tag Definitions");
        // This id ties the page to the view registered in the static block.
        tags.setId("TaggedValueDefinitionsPanel");
        dialog.addPage(tags);
        return dialog;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The element type the dialog is for ("Class").
     */
    public String getTreeLabel() {
        return treeLabel;
    }

    public void setTreeLabel(String treeLabel) {
        this.treeLabel = treeLabel;
    }

    public void addPage(PropertyPage page) {
        pages.add(page);
    }

    public PropertyPage[] getPages() {
        return (PropertyPage[]) pages.toArray(new PropertyPage[pages.size()]);
    }

    /**
     * The dialog's content for an element: the pages as tabs above OK and Cancel.
     */
    public DialogContent createContent(ModelElement element) {
        final DialogContent content = new DialogContent();
        content.setLayout(new BorderLayout());
        content.setTitle(Localizer.getInstance().translate(title));
        content.setDialogSize(width, height);
        content.setResizable(true);
        // Shared by all pages. Pages add checks (BooleanSupplier) and write-backs (Runnable), and
        // OK handles them in two passes.
        final List changes = new ArrayList();
        JTabbedPane tabs = new JTabbedPane();
        for (int i = 0; i < pages.size(); i++) {
            PropertyPage page = (PropertyPage) pages.get(i);
            JPanel tab = new JPanel(new BorderLayout());
            // NORTH keeps each page at its preferred height at the top of its tab.
            tab.add(page.createComponent(element, changes), BorderLayout.NORTH);
            tabs.addTab(Localizer.getInstance().translate(page.getTitle()), tab);
        }
        content.add(tabs, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(Localizer.getInstance().translate("OK"));
        ok.addActionListener(e -> {
            // Every check runs before any write. The first failing check keeps the dialog open and
            // nothing is written.
            for (int i = 0; i < changes.size(); i++) {
                if (changes.get(i) instanceof BooleanSupplier && !((BooleanSupplier) changes.get(i)).getAsBoolean()) {
                    return;
                }
            }
            // Write-backs run in the order the pages added them.
            for (int i = 0; i < changes.size(); i++) {
                if (changes.get(i) instanceof Runnable) {
                    ((Runnable) changes.get(i)).run();
                }
            }
            // 0 closes for OK, and Cancel uses 1.
            content.close(0);
        });
        // Elements that cannot be modified, or model editing switched off, leave only Cancel.
        ok.setEnabled(AppConfig.modelEditingEnabled && element.canModify());
        JButton cancel = new JButton(Localizer.getInstance().translate("Cancel"));
        cancel.addActionListener(e -> content.close(1));
        buttons.add(ok);
        buttons.add(cancel);
        content.add(buttons, BorderLayout.SOUTH);
        return content;
    }

    /**
     * Shows the dialog for the element and waits for it to close.
     */
    public void show(Component parent, ModelElement element) {
        DialogWindow window = DialogWindow.create(parent, true, 0);
        window.setContent(createContent(element));
        window.showModal();
    }
}
