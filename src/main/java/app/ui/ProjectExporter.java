package app.ui;

import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The project publisher: writes a project as HTML into a folder. The diagrams' images and a page
 * per diagram (the image with an image map of its shapes) go to "content", with the style sheet
 * and scripts in "resources" and the icons in "images"; a page per element shown (ItemLoader),
 * the navigator pages (models and packages,
 * the logical view) and the use case ranks page go to "content" too. It keeps what publishing each
 * diagram gave.
 */
public class ProjectExporter {
    static final String CONTENT_DIR = "content";

    static final String CSS_FILE = "../resources/report.css";

    static final String SCRIPT_FILE = "../resources/report.js";

    static final String[] RESOURCES = { "resources/report.css", "resources/report.js", "images/diagram_navigator.png",
            "images/model_navigator.png", "images/class_navigator.png", "images/logical_view.png",
            "images/OpenFolder.png", "images/CloseFolder.png", "images/Project.png", "images/Model.png",
            "images/Package.png", "images/Diagram.png", "images/Element.png" };

    private final ProjectContext project;

    private final File folder;

    private final Map results = new LinkedHashMap();

    public ProjectExporter(ProjectContext project, File folder) {
        this.project = project;
        this.folder = folder;
    }

    public File getFolder() {
        return folder;
    }

    public File getContentFolder() {
        return new File(folder, CONTENT_DIR);
    }

    /**
     * What publishing the diagram gave; made empty when asked to create it.
     */
    public PublishResult getResult(ContentNode diagram, boolean create) {
        PublishResult result = (PublishResult) results.get(diagram);
        if (result == null && create) {
            result = new PublishResult();
            results.put(diagram, result);
        }
        return result;
    }

    /**
     * The file a reference names, as the published pages link it: its absolute path.
     */
    public String resolveOutputPath(String path) {
        return path == null ? null : new File(path).getAbsolutePath();
    }

    /**
     * Publishes the project: the diagrams' images and pages, then the style sheet, scripts and
     * icons.
     */
    public void publish(ProgressMonitor progress) throws ReportException {
        ExportTarget target = new ExportTarget(getContentFolder());
        DiagramExporter.exportDiagrams(new DiagramSource(new DiagramSelection(project), this), target, new ExportSettings(),
                progress);
        ReportEnv env = new ReportEnv(this, project, getSettings());
        Registry registry = new Registry(this);
        env.setRegistry(registry);
        for (Iterator i = results.values().iterator(); i.hasNext();) {
            Document2[] shapes = ((PublishResult) i.next()).getDiagram().getShapes();
            for (int j = 0; j < shapes.length; j++) {
                if (shapes[j].getModelElement() != null && env.isIncluded(shapes[j].getModelElement())) {
                    registry.register(shapes[j].getModelElement());
                }
            }
        }
        try {
            for (Iterator i = results.values().iterator(); i.hasNext();) {
                writeDiagramPage((PublishResult) i.next(), env);
            }
            copyResources();
        } catch (IOException e) {
            throw new ReportException(e);
        }
        ItemLoader.load(env, new ArrayList());
        ReportFactory factory = new ReportFactory();
        new ModelMenuReport(factory, env).writeReports(env);
        new LogicalViewReport(factory, env).writeReports(env);
        new UseCaseRankWriter(env).write();
    }

    /**
     * The env_* settings the navigator pages read: folders, files, icons and frame names.
     */
    private Properties getSettings() {
        Properties settings = new Properties();
        settings.setProperty("env_absolute_content_dir", getContentFolder().getAbsolutePath());
        settings.setProperty("env_css_filename", CSS_FILE);
        settings.setProperty("env_report_js_file_name1", SCRIPT_FILE);
        settings.setProperty("env_report_name", HtmlText.escape(project.getDisplayName()));
        settings.setProperty("env_icon_dir_relative_path", "images");
        settings.setProperty("env_diagram_nvg_icon_file_name", "diagram_navigator.png");
        settings.setProperty("env_model_nvg_icon_file_name", "model_navigator.png");
        settings.setProperty("env_class_nvg_icon_file_name", "class_navigator.png");
        settings.setProperty("env_logical_view_icon_file_name", "logical_view.png");
        settings.setProperty("env_navigator_pane_name", "_self");
        settings.setProperty("env_menu_pane_name", "_self");
        settings.setProperty("env_content_pane_name", "_self");
        settings.setProperty("use_case_ranks_filename", "use_case_ranks.html");
        return settings;
    }

    /**
     * The page of a diagram: its image, an image map area per shape (ImageMapWriter, linking the
     * element's page), a matrix diagram's table (MatrixTable), its documentation (HtmlTextRenderer) and the page's header and footer.
     */
    private void writeDiagramPage(PublishResult result, ReportEnv env) throws IOException {
        ContentNode diagram = result.getDiagram();
        ExportContext context = new ExportContext();
        context.setProject(project);
        context.setAttribute("env_project_exporter_output", this);
        context.getOptions().setProperty("rootPath", folder.getAbsolutePath());
        Rectangle bounds = result.getBounds();
        Viewport viewport = new Viewport(bounds.getLocation(), result.getScale());
        StringBuffer areas = new StringBuffer();
        ImageMapWriter writer = new ImageMapWriter();
        Collection indicators = new ArrayList();
        Document2[] shapes = diagram.getShapes();
        for (int i = 0; i < shapes.length; i++) {
            boolean connector = shapes[i] instanceof Connector && ((Connector) shapes[i]).getPoints().length > 1;
            if (connector || (!(shapes[i] instanceof Connector) && shapes[i].getLayout() != null)) {
                NodeLocation location = shapes[i].getModelElement() == null ? null
                        : env.getRegistry().findLocation(shapes[i].getModelElement());
                writer.appendShapeArea(context, viewport, "area" + i, areas, shapes[i], location == null ? null : location.getUrl(),
                        HtmlText.escape(shapes[i].getDisplayName()), true, bounds.x, bounds.y, indicators, indicators,
                        indicators, indicators);
            }
        }
        String pageName = context.getLinkResolver().resolveLink(diagram, true).getUrl();
        HtmlPageFile page = new HtmlPageFile(new File(getContentFolder(), pageName).getPath(), CSS_FILE);
        try {
            page.getDocument().addScript(SCRIPT_FILE);
            HtmlContainer body = page.getDocument().getBody();
            HeaderFooterWriter headers = new HeaderFooterWriter();
            headers.addHeader(body, diagram.getDisplayName());
            body.add(new HtmlRaw("\n<img src=\"" + result.getFileName() + "\" usemap=\"#diagram\" alt=\""
                    + HtmlText.escape(diagram.getDisplayName()) + "\"/>\n<map name=\"diagram\">" + areas + "\n</map>\n"));
            if (diagram instanceof ChartDiagramElement && diagram.getProperty("rowType") != null
                    && diagram.getProperty("columnType") != null) {
                body.add(new MatrixTable((ChartDiagramElement) diagram, new MatrixModel(diagram, project),
                        new RenderContext(new HashMap(), new HashMap())));
            }
            String documentation = diagram.getPlainDocumentation();
            if (documentation != null && documentation.length() > 0) {
                body.add(new HtmlRaw("<div class=\"TableContent\">"
                        + HtmlTextRenderer.render(HtmlText.escape(documentation), diagram, diagram.getSession(), env) + "</div>\n"));
            }
            headers.addFooter(body, project.getDisplayName());
            ReportWriter.write(page);
        } finally {
            page.close();
        }
    }

    private void copyResources() throws IOException {
        for (int i = 0; i < RESOURCES.length; i++) {
            File file = new File(folder, RESOURCES[i]);
            file.getParentFile().mkdirs();
            InputStream in = ProjectExporter.class.getResourceAsStream("/publish/" + RESOURCES[i]);
            try {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                in.close();
            }
        }
    }
}
