/*
 * Tree cell renderer that returns one shared component for every row. It is a NodeLabel to the
 * west and a container holding either a live NodeCombo or the combo's display component. Each call
 * loads the tree arguments into a RendererStyle, refreshes the label and combo from it, and then
 * fills the container. NodeCellEditor.isCellEditable calls this renderer and checks where the
 * combo ended up. The class also hosts a static render method that writes an HTML page for a model
 * element through report classes.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class NodeRenderer extends JComponent implements TreeCellRenderer
{
    /**
     * One style object is reused for every row; its state always reflects the most recent call.
     */
    private CellStyle style;
    private NodeLabel label;
    private Container container;
    private NodeCombo combo;



    public NodeRenderer(ListCellRenderer cellRenderer)
    {
        initComponents(cellRenderer);
    }



    private void initComponents(ListCellRenderer cellRenderer)
    {
        // Built first because the label and the combo both take the style in their constructors.
        CellStyle style = new RendererStyle(this, cellRenderer);
        setStyle(style);

        // Container
        Container container = new RendererContainer(this);
        container.setLayout(new BorderLayout());
        setContainer(container);

        // Label
        NodeLabel label = new NodeLabel(style);
        setLabel(label);

        // Combo
        NodeCombo combo = new NodeCombo(style, cellRenderer);
        setCombo(combo);

        // Renderer
        setLayout(new BorderLayout());
        add(label,     BorderLayout.WEST);
        add(container, BorderLayout.CENTER);
    }



    private void setStyle(CellStyle style)
    {
        this.style = style;
    }



    public CellStyle getStyle()
    {
        return style;
    }



    private void setLabel(NodeLabel label)
    {
        this.label = label;
    }



    public NodeLabel getLabel()
    {
        return label;
    }



    private void setContainer(Container container)
    {
        this.container = container;
    }



    public Container getContainer()
    {
        return container;
    }



    private void setCombo(NodeCombo combo)
    {
        this.combo = combo;
    }



    public NodeCombo getCombo()
    {
        return combo;
    }



    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
    {
        // Set the CellStyle properties (NodeCombo and NodeLabel use them)
        CellStyle style = getStyle();
        // All style fields are set before updateContent and refresh, because both read them.
        style.setTree(tree);
        style.setValue(value);
        style.setSelected(isSelected);
        style.setExpanded(expanded);
        style.setLeaf(leaf);
        style.setRow(row);
        style.setHasFocus(hasFocus);

        // Configure the NodeLabel and NodeCombo
        NodeLabel label = getLabel();
        NodeCombo combo = getCombo();
        label.updateContent();
        combo.refresh();

        // Place the renderer components depending on how many
        // UserObjects we have
        updateRendererContent();

        // Return the configured component
        return this;
    }



    private void updateRendererContent()
    {
        CellStyle style = getStyle();
        Container container = getContainer();
        NodeCombo combo = getCombo();
        // The tree must be a NodeTree, because the renderer needs its TreeContext.
        NodeTree tree = (NodeTree)style.getTree();
        NodeItem2 node = (NodeItem2)style.getNode();

        TreeContext context = tree.getContext();

        // The container is emptied on every call, because the previous row may have placed the
        // other component in it.
        container.removeAll();

        // The combo is added only when the context allows combos and the node has at least two
        // user objects. NodeCellEditor treats the combo's presence in this container as the sign
        // that the row is editable.
        if(context.showsCombo() && node.userObjectCount() > 1) {
            container.add(combo, BorderLayout.CENTER);
        } else {
            container.add(combo.getDisplayComponent(), BorderLayout.CENTER);
        }
    }

    /**
     * Writes the page of the element at its location: its name and type, its documentation
     * (through HtmlTextRenderer) and links to its published diagrams.
     */
    public static void render(ReportContext context, Object node, NodeLocation location, RenderState state) throws Exception
    {
        // The node must be a ModelElement, or this cast fails.
        ModelElement element = (ModelElement) node;
        // The page path joins the absolute content directory setting, a slash, and the location's
        // URL.
        HtmlPageFile page = new HtmlPageFile(context.getSettingText("env_absolute_content_dir") + "/" + location.getUrl(),
                context.getSettingText("env_css_filename"));
        try {
            HtmlContainer body = page.getDocument().getBody();
            HeaderFooterWriter headers = new HeaderFooterWriter();
            headers.addHeader(body, element.getName() + " (" + element.getModelType() + ")");
            String documentation = DocumentationUtil.getDocumentation(element);
            // Null or empty documentation adds no content block.
            if (documentation != null && documentation.length() > 0) {
                // The text is escaped before HtmlTextRenderer processes it.
                body.add(new HtmlRaw("<div class=\"TableContent\">"
                        + HtmlTextRenderer.render(HtmlText.escape(documentation), element, element.getModelRepository(), context)
                        + "</div>"));
            }
            ContentNode[] diagrams = element.toSubDiagramArray();
            for (int i = 0; i < diagrams.length; i++) {
                // Diagrams for which the registry returns no link are skipped.
                Link link = context.getRegistry().getLink(diagrams[i], true);
                if (link != null) {
                    HtmlDiv row = new HtmlDiv();
                    HtmlLink anchor = new HtmlLink(link.getHref(), "ItemLink", context.getSettingText("env_content_pane_name"));
                    anchor.add(new HtmlText(diagrams[i].getDisplayName()));
                    row.add(anchor);
                    body.add(row);
                }
            }
            // The footer is added after all diagram rows, so it ends the body.
            headers.addFooter(body, context.getProjectContext().getDisplayName());
            ReportWriter.write(page);
            // Reached only if write returns normally, so a failed write is not counted as written.
            state.pageWritten();
        } finally {
            // The page is closed whether writing succeeds or throws.
            page.close();
        }
    }
}
