/*
 * Produces the HTML area tags and inline script calls for a published diagram's image map. As an
 * ImageListener, it also stores each image emitted during an export as a numbered file plus an
 * ImageMapArea. appendArea and both forms of appendShapeArea compute two coordinate strings, one
 * relative to a translated region origin and one to the viewport origin, using shapeBounds for
 * rectangles and polygonCoords for connectors, and pass them to buildArea. buildArea gathers
 * tooltip text and reference, sub-diagram, model and transitor links into script array literals,
 * may record indicator entries in the caller's collections, and hands everything to
 * writeAreaElement, which appends the tag to the caller's StringBuffer. Only handleImage uses the
 * constructor fields; the no-argument form leaves them null.
 */
package app.ui;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

/**
 * Utility class to write image map related code: the HTML &lt;area&gt; tags of an exported diagram,
 * and, as the ImageListener of a preview export, each image it emits, recorded as an image map area
 * and written as a numbered PNG next to the diagram files.
 */
public class ImageMapWriter implements ImageListener {
    /**
     * Stem for emitted image files; handleImage names the images stem_0.png, stem_1.png and so on.
     */
    final String baseName;
    /**
     * Receives one ImageMapArea per emitted image; DiagramExporter later copies it into the array
     * handed to the publish result.
     */
    final Collection files;
    /**
     * Maps each DiagramPreview to its PreviewInfo, so an emitted image can be tied to its preview;
     * a preview missing from the map yields null.
     */
    final Map previewsByImage;
    /**
     * Rectangle whose x and y are subtracted from each emitted image location, which makes the
     * areas relative to the exported image.
     */
    final Rectangle bounds;
    /**
     * Target that emitted image files are written to through openOutput.
     */
    final ExportTarget output;
    /**
     * Starts at 0 and is never reset, so numbering runs across every image this writer receives.
     */
    private int imageCounter;

    /**
     * Creates a writer of HTML &lt;area&gt; tags only; it receives no images.
     */
    public ImageMapWriter() {
        this(null, null, null, null, null);
    }

    ImageMapWriter(String string, Collection collection, Map map, Rectangle r, ExportTarget target) {
        this.baseName = string;
        this.files = collection;
        this.previewsByImage = map;
        this.bounds = r;
        this.output = target;
        this.imageCounter = 0;
    }

    @Override
    public void handleImage(ImageEvent evt) {
        // With the stem Orders, the first image is Orders_0.png and the second Orders_1.png, which
        // cannot clash with preview files such as Orders_0preview.png.
        String name = this.baseName + "_" + this.imageCounter++ + ".png";
        // The area is recorded before the file is written, so it is kept even when writing fails.
        // A location of (150, 80) with bounds at (100, 50) gives an area at (50, 30), sized to the
        // image.
        this.files.add(new ImageMapArea(name,
                (PreviewInfo)this.previewsByImage.get(evt.preview),
                evt.location.x - this.bounds.x, evt.location.y - this.bounds.y,
                evt.image.getWidth(null), evt.image.getHeight(null),
                evt.link));
        Image temp = evt.image;
        if (temp != null) {
            try {
                // Writes the way renderImage does: vector images through
                // DiagramExporter.writeVectorImage, SVG through SvgWriter and everything else as
                // PNG. Errors are logged, not thrown, so the export carries on.
                if (!(temp instanceof VectorImage)) {
                    OutputStream out = this.output.openOutput(name);
                    if (out != null) {
                        try {
                            if (temp instanceof SvgImage) {
                                new SvgWriter((SvgImage)temp).write(out);
                            } else {
                                ImageIO.write((RenderedImage)temp, "png", out);
                            }
                        } catch (IOException ex) {
                            Logger.logException(ex);
                        } finally {
                            out.close();
                        }
                    }
                } else {
                    DiagramExporter.writeVectorImage(temp, this.output, name);
                }
            } catch (IOException exc) {
                Logger.logException(exc);
            }
        }
    }


    /**
     * Writes an HTML &lt;area&gt; tag for a rectangle.
     */
    public void appendArea(String id, StringBuffer buff, ExportContext context, Document2 node, String href,
                           String navigate, double x1, double y1, double x2, double y2, double x3, double y3,
                           double x4, double y4, boolean containsDocument, Collection containsReference,
                           Collection containsSubdiagram, Collection containsTransitor, Collection containsDocumentation) {

        // Both coordinate sets are joined with bare commas, unlike the comma-space form from
        // appendShapeArea: x1=10, y1=20, x2=50, y2=60 give 10.0,20.0,50.0,60.0. The first set
        // becomes the area coordinates and the second the argument of the script calls. Reference
        // and sub-diagram popups stay off.
        this.buildArea(id, buff, context, node, href,
                navigate, x1 + "," + y1 + "," + x2 + "," + y2, x3 + "," + y3 + "," + x4 + "," + y4,
                "rect", false, false, containsDocument, containsReference, containsSubdiagram, containsTransitor, containsDocumentation);
    }

    private void buildArea(String id, StringBuffer buff, ExportContext context, Document2 node, String href,
                           String navigate, String area, String area2, String shape,
                           boolean showReference, boolean showSubDiagram, boolean containsDocument,
                           Collection containsReference, Collection containsSubdiagram, Collection containsTransitor, Collection containsDocumentation) {
        // The second coordinate string, in single quotes, is the argument of every generated
        // show-icon call and of the stored link info.
        String calleeNode = "'" + area2 + "'";
        String docContent = null;
        AppSettings settings = AppSettings.getInstance();
        Model model = node.getModel();
        // Tooltip text is gathered only when tooltips are enabled and the node has a model.
        // Otherwise docContent stays null, and that later decides whether tooltip handlers are
        // written.
        if (settings.isTooltipEnabled() && model != null) {
            // Detailed tooltips for class and interface models list only the items of the first
            // meta model entry, numbered by appendItems; the emptiness check keeps get(0) from
            // running on an empty meta model.
            if (settings.isTooltipDetailed() && (model instanceof ClassModel || model instanceof InterfaceModel)) {
                MetaModel metaModel;
                if (model instanceof ClassModel) {
                    metaModel = ((ClassModel) model).getMetaModel();
                } else {
                    metaModel = ((InterfaceModel) model).getMetaModel();
                }
                if (!metaModel.isMetaModelElementEmpty()) {
                    StringBuffer sb = new StringBuffer();
                    this.appendItems(metaModel.get(0).getItems(), "", 0, context, sb);
                    docContent = sb.toString();
                }
            } else if (model instanceof StepModel && settings.isTooltipLinks()) {
                StepList stepList = ((StepModel) model).getSteps();
                StringBuffer sb = new StringBuffer();
                sb.append("<table border='1'>");
                sb.append("<tr><th>").append(Resources.getInstance().getString("Steps")).append(
                        "</th><th>").append(Resources.getInstance().getString("Procedures")).append(
                        "</th><th>").append("Expected Results").append("</th></tr>");

                this.appendStepRows(stepList, "", 0, context, sb);
                sb.append("</table>");
                docContent = sb.toString();
            } else {
                // Double quotes become &quot;, and a zero-width space is placed after the
                // ampersand of &lt; and &gt; so those sequences no longer read as entities. When
                // the four-argument describe gives nothing, the three-argument form is tried; if
                // both are empty there is no tooltip.
                String description = Texts.describe(context, model, true, true);
                if (description != null && description.length() > 0) {
                    docContent = description.replaceAll("\"", "&quot;");
                    docContent = docContent.replace("&lt;", "&" + "\u200B" + "lt;");
                    docContent = docContent.replace("&gt;", "&" + "\u200B" + "gt;");
                } else {
                    description = Texts.describe(context, model, true);
                    if (description != null && description.length() > 0) {
                        docContent = description.replaceAll("\"", "&quot;");
                        docContent = docContent.replace("&lt;", "&" + "\u200B" + "lt;");
                        docContent = docContent.replace("&gt;", "&" + "\u200B" + "gt;");
                    }
                }
            }
        }

        String areaHref = null;
        // The plain href is kept only when no reference popup and no sub-diagram popup will take
        // the click. With showReference on and two references, areaHref stays null and the
        // mouse-down handler opens the popup. A node without a model never gets an href.
        if (model != null) {
            ReferenceCollection refColl = (ReferenceCollection) model.getModelPropertyAsCompositeMetaModelElementCollection("references");
            if ((!showReference || refColl.metaModelElementCount() <= 0)
                    && (!showSubDiagram || model.subDiagramCount() <= 0)) {
                areaHref = href;
            }
        }

        String shapeStatements = null;
        ReferenceEntry currentRefEntry;
        // Resolves the output paths of file, image and note references, which are kinds 0, 3 and
        // 1.
        ProjectExporter projectExporter = (ProjectExporter) context.getAttribute("env_project_exporter_output");

        // refCount counts each reference entry that produced an array item, and subdiagramCount
        // counts visible sub-diagrams. transitorCount is only ever 0 or 1. Together they choose
        // the icons and the indicator entries below.
        int refCount = 0, subdiagramCount = 0, transitorCount = 0;
        boolean documentationEnabled = hasDocumentation(model);

        boolean suppressIndicators = settings.isSuppressIndicators();

        if (model != null) {
            ReferenceCollection refColl = (ReferenceCollection) model.getModelPropertyAsCompositeMetaModelElementCollection("references");
            ShapeRef[] incomingTransitors = ShapeRefs.getIncoming(node.getModel());
            ShapeRef[] outgoingTransitors = ShapeRefs.getOutgoing(node.getModel());

            // Without references, sub-diagrams, transitors or documentation, the whole link block
            // is skipped and all counts stay 0.
            if (refColl.metaModelElementCount() > 0 || model.subDiagramCount() > 0
                    || (incomingTransitors != null && incomingTransitors.length > 0)
                    || (outgoingTransitors != null && outgoingTransitors.length > 0)
                    || documentationEnabled) {

                boolean hasInfo = false;

                // Each list becomes script text of the form new Array(...). Items are appended
                // with a trailing comma that is trimmed afterwards, so an empty list gives new
                // Array().
                String fileReference = "new Array(";
                ReferenceEntry[] refEntries = refColl.getReferences();
                if (refEntries != null) {
                    for (int j = 0; j < refEntries.length; j++) {
                        // Kind-0 entries become 'name*path' items.
                        if (refEntries[j].getKind() == 0) {
                            currentRefEntry = refEntries[j];
                            String fname = projectExporter.resolveOutputPath(currentRefEntry.getValue());
                            String fileName = "";
                            // In relative mode the path is resolved against the root path and
                            // prefixed with ../, while the name comes from the unresolved path: a
                            // resolved docs/a.txt gives 'a.txt*../docs/a.txt'. A null resolution
                            // becomes the text null through escapeJs.
                            if (context.getOptions().isRelativeLinks()) {
                                if (fname != null && fname.length() != 0) {
                                    File f = new File(fname);
                                    String value = context.getLinkResolver().resolve(fname, context.getOptions().getRootPath(), true);
                                    fname = value != null ? ("../" + value) : null;
                                    fileName = f != null ? f.getName() : "&nbsp;"; // first file name, second entire path
                                }
                            } else {
                                fname = "file:///" + fname;
                                fileName = new File(fname).getName();
                                fname = fname.replace('\\', '/');
                            }
                            fileReference += "'";
                            fileReference += escapeJs(fileName);
                            fileReference += "*";
                            fileReference += escapeJs(fname);
                            fileReference += "',";
                            hasInfo = true;
                            refCount++;
                        }
                    }
                    if (fileReference.endsWith(",")) {
                        fileReference = fileReference.substring(0, fileReference.length() - 1);
                    }
                }
                fileReference += ")";

                String imageReference = "new Array(";
                if (refEntries != null && refEntries.length > 0) {
                    for (ReferenceEntry currentRef : refEntries) {
                        if (currentRef.getKind() == 3) {
                            currentRefEntry = currentRef;
                            String fname = projectExporter.resolveOutputPath(currentRefEntry.getValue());
                            if (fname != null) {
                                imageReference += "'";
                                fname = new File(fname).getName() + "*" + "file:///" + fname.replaceAll("\\\\", "/");
                                imageReference += escapeJs(fname);
                                imageReference += "'";
                                imageReference += ",";
                                hasInfo = true;
                                refCount++;
                            }
                        }
                    }
                    if (imageReference.endsWith(",")) {
                        imageReference = imageReference.substring(0, imageReference.length() - 1);
                    }
                }

                imageReference += ")";

                String vpNoteLinkReference = "new Array(";
                if (refEntries != null && refEntries.length > 0) {
                    for (ReferenceEntry currentRef : refEntries) {
                        // Kind-1 entries become nested arrays of path and label, and the label
                        // falls back to the path when the entry has no name, as in new
                        // Array('notes/a.txt','Spec').
                        if (currentRef.getKind() == 1) {
                            currentRefEntry = currentRef;
                            String filePath = projectExporter.resolveOutputPath(currentRefEntry.getValue());
                            if (filePath != null) {
                                vpNoteLinkReference += "new Array('";
                                filePath = filePath.replaceAll("\\\\", "/");
                                vpNoteLinkReference += escapeJs(filePath);
                                vpNoteLinkReference += "','";
                                String name = currentRef.getName();
                                if (name != null && name.length() > 0) {
                                    vpNoteLinkReference += escapeJs(name);
                                } else {
                                    vpNoteLinkReference += escapeJs(filePath);
                                }
                                vpNoteLinkReference += "'),";
                                hasInfo = true;
                                refCount++;
                            }
                        }
                    }
                    if (vpNoteLinkReference.endsWith(",")) {
                        vpNoteLinkReference = vpNoteLinkReference.substring(0, vpNoteLinkReference.length() - 1);
                    }
                }
                vpNoteLinkReference += ")";

                String urlLinkReference = "new Array(";
                if (refEntries != null && refEntries.length > 0) {
                    for (ReferenceEntry currentRef : refEntries) {
                        if (currentRef.getKind() != 2) {
                            continue;
                        }

                        currentRefEntry = currentRef;
                        String linkAddress = currentRefEntry.getValue();
                        if (linkAddress == null) {
                            continue;
                        }

                        VpLink vpLink = null;

                        if (!LinkUtil.isVpLink(linkAddress)) {
                            DiagramLookup.findDiagram(linkAddress, context);
                        } else {
                            // A link in the special form is parsed; when it names no diagram that
                            // can be found, a VpLink built from the entry is kept as a fallback.
                            LinkTarget target = LinkUtil.parseLink(linkAddress);
                            ContentNode contentNode = target == null || !target.isValid()
                                    ? null
                                    : DiagramLookup.findDiagram(target.getDiagramId(), context);
                            if (contentNode == null) {
                                vpLink = LinkUtil.toVpLink(currentRefEntry);
                            }
                        }

                        // A diagram found by the raw address wins over the fallback. It becomes
                        // /title/name, prefixed by the diagram's resolved URL when its name is a
                        // folder name.
                        ContentNode contentNode = DiagramLookup.findDiagram(linkAddress, context);
                        if (contentNode != null) {
                            urlLinkReference += "'";
                            String fileName = contentNode.getName();
                            String title = Texts.encodePath(Texts.encodeName(contentNode.getTitle()));
                            if (ContentIcons.isFolderName(contentNode.getName())) {
                                UrlResult result = context.getLinkResolver().resolveLink(contentNode, true);
                                urlLinkReference += escapeJs(result.getUrl() +  "/" + title + "/" + fileName);
                            } else {
                                urlLinkReference += escapeJs("/" + title + "/" + fileName);
                            }

                            urlLinkReference += "'";
                            urlLinkReference += ",";
                            hasInfo = true;
                            refCount++;

                        } else if (vpLink != null) {
                            urlLinkReference += "'";
                            String name = vpLink.getName();
                            String title = Texts.encodePath(Texts.encodeName(vpLink.getTitle()));
                            String encodeLink = LinkUtil.encodeLink(linkAddress);
                            // The fallback item is vplink/title/name/, then the encoded link with
                            // slashes as @, a slash, and then the raw address with CRLF turned
                            // into LF and every slash as @; an address x/y therefore ends in x@y.
                            urlLinkReference += escapeJs("vplink/" + title + "/" + name + "/" + encodeLink.replaceAll("/", "@")
                                    + "/") + escapeJs(linkAddress.replaceAll("\r\n", "\n")).replaceAll("/", "@");
                            urlLinkReference += "'";
                            urlLinkReference += ",";
                            hasInfo = true;
                            refCount++;
                        }
                    }
                    if (urlLinkReference.endsWith(",")) {
                        urlLinkReference = urlLinkReference.substring(0, urlLinkReference.length() - 1);
                    }
                }
                urlLinkReference += ")";

                String vpderLinkReference = "new Array(";
                if (refEntries != null && refEntries.length > 0) {
                    // Shape ids are resolved through the project manager that owns the node's
                    // diagram.
                    ProjectManager2 projectMgr2 = node.getContentNode().getOwner();
                    for (ReferenceEntry currentRef : refEntries) {
                        // Kind-4 entries name shapes by id; ids that are null or not found are
                        // skipped.
                        if (currentRef.getKind() == 4) {
                            currentRefEntry = currentRef;
                            String shapeId = currentRefEntry.getValue();
                            if (shapeId == null) {
                                continue;
                            }

                            Document2 targetDoc = projectMgr2.findDocument(shapeId);
                            if (targetDoc == null) {
                                continue;
                            }
                            vpderLinkReference += "'";
                            Model targetModel = targetDoc.getModel();
                            String name = targetDoc.getDisplayName();
                            // An empty display name becomes Unnamed and &#10; sequences are
                            // removed; the model, incoming and outgoing lists below name things
                            // the same way.
                            if (name == null || name.equals("")) {
                                name = "Unnamed";
                            } else {
                                name = name.replaceAll("&#10;", "");
                            }
                            String title = Texts.encodePath(Texts.encodeName(name));
                            String fileName = targetDoc.getFilePath();
                            String docType = ShapeTypes.getInstance().getTypeLabel(fileName);
                            // A shape without a model gives /title/docType/filePath. A shape with
                            // a model gives its diagram URL, then ?shapeid=, the id, /title and
                            // the model type.
                            if (targetModel == null) {
                                vpderLinkReference += escapeJs("/" + title + "/" + docType + "/" + fileName);
                            } else {
                                vpderLinkReference += escapeJs(context.getLinkResolver().resolveLink(targetDoc.getContentNode(), true).getUrl() +
                                                      "?shapeid=" +
                                                      shapeId + "/" + title + "/" + targetModel.getModelType());
                            }
                            vpderLinkReference += "'";
                            vpderLinkReference += ",";
                            hasInfo = true;
                            refCount++;
                        }
                    }
                    if (vpderLinkReference.endsWith(",")) {
                        vpderLinkReference = vpderLinkReference.substring(0, vpderLinkReference.length() - 1);
                    }
                }
                vpderLinkReference += ")";

                String diagramReference = "new Array(";
                // Sub-diagrams are read from the node's model; this block runs only when model is
                // not null.
                ContentNode[] subnodes = node.getModel().toSubDiagramArray();
                if (subnodes != null) {
                    int subnodeCount = subnodes.length;
                    if (subnodeCount > 0) {
                        int visible = 0;
                        for (int j = 0; j < subnodeCount; j++) {
                            ContentNode cn = subnodes[j];
                            // Sub-diagrams count only when everything is exported or when they
                            // belong to the context's project. The visible counter puts a comma
                            // before each counted item after the first, so of three sub-diagrams
                            // with the first excluded, two items are written.
                            if (settings.isExportAll()
                                    || cn.getOwner().getProject() == context.getProject()) {
                                if (visible++ > 0) {
                                    diagramReference += ",";
                                }

                                String fileName = cn.getName();
                                String title = Texts.encodePath(Texts.encodeName(cn.getTitle()));
                                if (ContentIcons.isFolderName(cn.getName())) {
                                    UrlResult result = context.getLinkResolver().resolveLink(cn, true);
                                    diagramReference += "'" + escapeJs(result.getUrl() +  "/" + title + "/" + fileName) + "'";
                                } else {
                                    diagramReference += "'" + escapeJs("/" + title + "/" + fileName) + "'";
                                }
                                hasInfo = true;
                                subdiagramCount++;
                            }
                        }
                    }
                }

                diagramReference += ")";

                String modelReference = "new Array(";

                if (refEntries != null && refEntries.length > 0) {
                    ModelSession modelSession = context.getProject().getModelSession();
                    for (ReferenceEntry currentRef : refEntries) {
                        // Kind-5 entries are model ids looked up in the project's model session.
                        // Unknown ids are skipped, and ModelMatcher decides whether the item is
                        // prefixed by the model's resolved URL.
                        if (currentRef.getKind() == 5) {
                            currentRefEntry = currentRef;
                            String modelId = currentRefEntry.getValue();
                            if (modelId == null) {
                                continue;
                            }

                            Model targetModel = modelSession.findModel(modelId);
                            if (targetModel == null) {
                                continue;
                            }

                            modelReference += "'";
                            String name = targetModel.getNickname();
                            if (name == null || name.equals("")) {
                                name = "Unnamed";
                            } else {
                                name = name.replaceAll("&#10;", "");
                            }
                            String title = Texts.encodePath(Texts.encodeName(name));
                            String docType = targetModel.getModelType();
                            if (new ModelMatcher().matches(targetModel)) {
                                UrlResult result = context.getLinkResolver().resolveLink(targetModel, true);
                                modelReference += escapeJs(result.getUrl() +  "/" + title + "/" + docType);
                            } else {
                                modelReference += escapeJs("/" + title + "/" + docType);
                            }
                            modelReference += "'";
                            modelReference += ",";
                            hasInfo = true;
                            refCount++;
                        }
                    }
                    if (modelReference.endsWith(",")) {
                        modelReference = modelReference.substring(0, modelReference.length() - 1);
                    }
                }
                modelReference += ")";

                String inputReference = "new Array(";
                if (incomingTransitors != null && incomingTransitors.length > 0) {
                    String navigationAddress = null;
                    // Incoming shapes come from ShapeLookup and outgoing ones from the reference
                    // itself. A found shape links to its diagram URL with ?shapeid=; otherwise the
                    // model's own URL is used. Commas go between items instead of being trimmed
                    // afterwards.
                    for (int k = 0; k < incomingTransitors.length; k++) {
                        Document2 doc = ShapeLookup.findDocument(incomingTransitors[k]);
                        Model model1 = incomingTransitors[k].getModel();
                        if (doc != null) {
                            UrlResult result = context.getLinkResolver().resolveLink(doc.getContentNode(), true);
                            navigationAddress = result.getUrl() + "?shapeid=" + doc.getId();
                        } else {
                            UrlResult result = context.getLinkResolver().resolveLink(model1, true);
                            navigationAddress = result.getUrl();
                        }

                        String name = model1.getNickname();
                        if (name == null || name.equals("")) {
                            name = "Unnamed";
                        } else {
                            name = name.replaceAll("&#10;", "");
                        }
                        String title = Texts.encodePath(Texts.encodeName(name));
                        String docType = model1.getModelType();
                        // Each item joins the navigation address, the encoded name and the model
                        // type with slashes.
                        inputReference += "'";
                        inputReference += escapeJs(navigationAddress + "/" + title + "/" + docType);
                        inputReference += "'";
                        if (k + 1 < incomingTransitors.length) {
                            inputReference += ",";
                        }
                        hasInfo = true;
                    }
                    // Any number of incoming or outgoing transitors sets the count to 1.
                    transitorCount = 1;
                }
                inputReference += ")";

                String outputReference = "new Array(";
                if (outgoingTransitors != null && outgoingTransitors.length > 0) {
                    String navigationAddress = null;
                    for (int k = 0; k < outgoingTransitors.length; k++) {
                        Document2 doc = outgoingTransitors[k].getDocument();
                        Model model1 = outgoingTransitors[k].getModel();
                        if (doc != null) {
                            UrlResult result = context.getLinkResolver().resolveLink(doc.getContentNode(), true);
                            navigationAddress = result.getUrl() + "?shapeid=" + doc.getId();
                        } else {
                            UrlResult result = context.getLinkResolver().resolveLink(model1, true);
                            navigationAddress = result.getUrl();
                        }

                        String name = model1.getNickname();
                        if (name == null || name.equals("")) {
                            name = "Unnamed";
                        } else {
                            name = name.replaceAll("&#10;", "");
                        }
                        String title = Texts.encodePath(Texts.encodeName(name));
                        String docType = model1.getModelType();
                        outputReference += "'";
                        outputReference += escapeJs(navigationAddress + "/" + title + "/" + docType);
                        outputReference += "'";
                        if (k + 1 < outgoingTransitors.length) {
                            outputReference += ",";
                        }
                        hasInfo = true;
                    }
                    transitorCount = 1;
                }
                outputReference += ")";
                // The info call is built only when some link item exists, so documentation alone
                // leaves shapeStatements null. Its nine array arguments follow the fixed order
                // above.
                if (hasInfo || documentationEnabled) {
                    if (hasInfo) {
                        shapeStatements = "storeReferenceAndSubdiagramInfos"
                                + "(" + calleeNode + "," + fileReference
                                + "," + imageReference
                                + "," + vpNoteLinkReference
                                + "," + urlLinkReference
                                + "," + vpderLinkReference
                                + "," + diagramReference
                                + "," + modelReference
                                + "," + inputReference
                                + "," + outputReference
                                + ")";
                    }
                    // With indicators suppressed, entries named after id are added to the caller's
                    // collections instead of icons being shown; the documentation entry carries no
                    // statement.
                    if (suppressIndicators) {
                        if (refCount > 0) {
                            containsReference.add(new IndicatorEntry(id + "_references_indicator", calleeNode,
                                    shapeStatements));
                        }
                        if (subdiagramCount > 0) {
                            containsSubdiagram.add(new IndicatorEntry(id + "_subdiagrams_indicator", calleeNode,
                                    shapeStatements));
                        }
                        if (transitorCount > 0) {
                            containsTransitor.add(new IndicatorEntry(id + "_transitor_indicator", calleeNode,
                                    shapeStatements));
                        }
                        if (documentationEnabled) {
                            containsDocumentation.add(new IndicatorEntry(id + "_documentation_indicator", calleeNode,
                                    null));
                        }
                    }
                }
            }
        }

        String referenceStatement;
        // Each icon is shown only when indicators are not suppressed and its count is positive;
        // otherwise the matching hide call is emitted.
        if (!suppressIndicators && model != null && refCount > 0) {
            referenceStatement = "showReferenceIcon(" + calleeNode + ")";
        } else {
            referenceStatement = "hideReferenceIcon()";
        }

        String subdiagramStatement;
        if (!suppressIndicators && model != null && subdiagramCount > 0) {
            subdiagramStatement = "showSubdiagramIcon(" + calleeNode + ")";
        } else {
            subdiagramStatement = "hideSubdiagramIcon()";
        }

        String transitorStatement;
        // A transitor stretches the bottom of a four-number rectangle by 12, so 10, 20, 50, 60
        // becomes 10, 20, 50, 72.0. Polygon coordinates have more numbers and stay unchanged, and
        // a parse failure is logged and keeps the area as it was. The quoted argument built
        // earlier is not affected.
        if (!suppressIndicators && transitorCount > 0) {
            transitorStatement = "showTransitorIcon(" + calleeNode + ")";
            try {
                StringTokenizer st = new StringTokenizer(area, ",");
                if (st.countTokens() == 4) {
                    area = st.nextToken().trim() + ", " + st.nextToken().trim() + ", " +
                            st.nextToken().trim() + ", " + (Double.parseDouble(st.nextToken().trim()) + 12);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        } else {
            transitorStatement = "hideTransitorIcon()";
        }

        // Tooltip over and out handlers are written as a pair, and only when tooltip text exists.
        String onMouseOverStatement = null;
        if (settings.isTooltipEnabled() && model != null && docContent != null) {
            onMouseOverStatement = "showTooltip(this)";
        }

        String onMouseMoveStatement = null;
        // Cursor tracking is written only for shapes that open the reference popup.
        if (showReference && refCount > 0) {
            onMouseMoveStatement = "updateCursorPos(event)";
        }

        // Mouse-down always clears the spotlight. A reference popup takes precedence over a
        // sub-diagram popup, and either one ends with return false.
        String onMouseDownStatement = "clearSpotLight();";
        if (showReference && refCount > 0) {
            onMouseDownStatement += "resetPopupForReference();";
            onMouseDownStatement += "movePopupPositionToCursorPosition(event);";
            onMouseDownStatement += "showLinkPopup();";
            onMouseDownStatement += "return false;";
        } else if (showSubDiagram && subdiagramCount > 0) {
            onMouseDownStatement += "resetPopupForSubdiagram();";
            onMouseDownStatement += "movePopupPositionToCursorPosition(event);";
            onMouseDownStatement += "showLinkPopup();";
            onMouseDownStatement += "return false;";
        }

        String onMouseOutStatement = null;
        if (settings.isTooltipEnabled() && model != null && docContent != null) {
            onMouseOutStatement = "hideTooltip()";
        }

        // writeAreaElement joins the mouse-over statements with commas, for example the info call,
        // showReferenceIcon, hideSubdiagramIcon, hideTransitorIcon and showTooltip(this); an empty
        // array suppresses its attribute.
        writeAreaElement(id, buff, docContent, area, shape, areaHref, navigate,
                this.toNonEmptyArray(new String[] {shapeStatements, referenceStatement, subdiagramStatement,
                        transitorStatement, onMouseOverStatement}),
                this.toNonEmptyArray(new String[] {onMouseMoveStatement}),
                this.toNonEmptyArray(new String[] {onMouseDownStatement}),
                this.toNonEmptyArray(new String[] {onMouseOutStatement}),
                containsDocument);
    }

    /**
     * Drops null and empty entries and keeps the order: {null, a, empty} gives {a}.
     */
    private String[] toNonEmptyArray(String[] array) {
        ArrayList list = new ArrayList(array.length);
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].length() > 0) {
                list.add(array[i]);
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Writes an HTML &lt;area&gt; tag for this object.
     */
    public void appendShapeArea(ExportContext context, Viewport viewport, String id, StringBuffer buff,
                                Document2 node, String href, String navigate, boolean containsDocument,
                                int xTranslated, int yTranslated, Collection containsReference,
                                Collection containsSubdiagram, Collection containsTransitor, Collection containsDocumentation) {

        // Same as the full form, with reference and sub-diagram popups turned off.
        this.appendShapeArea(context, viewport, id, buff, node, href, navigate,
                false, false, containsDocument, xTranslated, yTranslated, containsReference,
                containsSubdiagram, containsTransitor, containsDocumentation);
    }

    /**
     * Writes an HTML &lt;area&gt; tag for this object.
     */
    public void appendShapeArea(ExportContext context, Viewport viewport, String id, StringBuffer buff,
                                Document2 node, String href, String navigate, boolean showRef, boolean showSubDiagram,
                                boolean containsDocument, int xTranslated, int yTranslated, Collection containsReference,
                                Collection containsSubdiagram, Collection containsTransitor, Collection containsDocumentation) {

        String area = null, area2 = null, shape;
        // A connector with no points is mapped as a rectangle from its bounds; otherwise its
        // polyline becomes a poly area.
        if (node instanceof Connector) {
            Connector connector = (Connector) node;
            // A null result from getPoints is treated like an empty array.
            Point[] points = connector.getPoints();
            int count = points == null ? 0 : points.length;
            if (count == 0) {
                // The first set is relative to the translated region origin and the second to the
                // viewport origin: x=120, xTranslated=100 and scale 2 give a left edge of 40 and,
                // for width 30, a right edge of 100.
                double x = (node.getX() - xTranslated) * viewport.getScale();   //  this translates from image origin
                double y = (node.getY() - yTranslated) * viewport.getScale();
                double width = x + node.getWidth() * viewport.getScale();
                double height = y + node.getHeight() * viewport.getScale();
                double x_image_map = (node.getX() - viewport.getOrigin().x) * viewport.getScale(); //  and this from screen origin.
                double y_image_map = (node.getY() - viewport.getOrigin().y) * viewport.getScale();
                double width_image_map = x_image_map + node.getWidth() * viewport.getScale();
                double height_image_map = y_image_map + node.getHeight() * viewport.getScale();
                // Coordinates here keep their double form, such as 40.0, unlike the int values of
                // the non-connector branch.
                area = x + ", " + y + ", " + width + ", " + height;
                area2 = x_image_map + ", " + y_image_map + ", " + width_image_map + ", " + height_image_map;
                shape = "rect";
            }
            else {
                Point[] usePoints = new Point[count];
                Point[] usePoints2 = new Point[count];
                for (int index = 0; index < count; index++) {
                    Point point = points[index];

                    //  this modification makes the image map for the region only, translate the coordinates to
                    //  the region origin rather than the screen origin.
                    double trans_x = (point.x - xTranslated) * viewport.getScale();
                    double trans_y = (point.y - yTranslated) * viewport.getScale();
                    double trans_x2 = (point.x - viewport.getOrigin().x) * viewport.getScale();
                    double trans_y2 = (point.y - viewport.getOrigin().y) * viewport.getScale();
                    // Converted points are truncated to int, so 12.7 becomes 12.
                    usePoints[index] = new Point((int) trans_x, (int) trans_y);
                    usePoints2[index] = new Point((int) trans_x2, (int) trans_y2);
                }
                area = this.polygonCoords(usePoints, connector, viewport, xTranslated, yTranslated, false);
                area2 = this.polygonCoords(usePoints2, connector, viewport, xTranslated, yTranslated, true);
                shape = "poly";
            }
        }
        else {
            // Other shapes call shapeBounds twice, once per origin.
            Rectangle rect = this.shapeBounds(viewport, node, xTranslated, yTranslated, false);
            Rectangle rect2 = this.shapeBounds(viewport, node, xTranslated, yTranslated, true);

            // Rectangles are written as left, top, right, bottom, separated by a comma and a
            // space.
            area = rect.x + ", " + rect.y + ", " + (rect.x + rect.width) + ", " + (rect.y + rect.height);
            area2 = rect2.x + ", " + rect2.y + ", " + (rect2.x + rect2.width) + ", " + (rect2.y + rect2.height);
            shape = "rect";
        }

        this.buildArea(id, buff, context, node, href, navigate, area, area2, shape, showRef, showSubDiagram, containsDocument,
                containsReference, containsSubdiagram, containsTransitor, containsDocumentation);
    }

    /**
     * A node at (120, 50) sized 30 by 20, with origin (100, 40) and scale 1.5, gives x1=30, y1=15,
     * x2=75, y2=45, so Rectangle(30, 15, 45, 30). Each value is truncated to int separately.
     */
    private Rectangle shapeBounds(Viewport viewport, Document2 node, int xTranslated, int yTranslated,
                                  boolean fromScreenOrigin) {

        int xOrigin = 0;
        int yOrigin = 0;
        if (fromScreenOrigin) {
            xOrigin = viewport.getOrigin().x;
            yOrigin = viewport.getOrigin().y;
        }
        else {
            xOrigin = xTranslated;
            yOrigin = yTranslated;
        }

        // Translate the shape bounds to the chosen origin, then scale them.
        double x1 = (node.getX() - xOrigin) * viewport.getScale();
        double y1 = (node.getY() - yOrigin) * viewport.getScale();
        double x2 = x1 + node.getWidth() * viewport.getScale();
        double y2 = y1 + node.getHeight() * viewport.getScale();

        return new Rectangle((int) x1, (int) y1, (int) (x2 - x1), (int) (y2 - y1));
    }

    /**
     * Builds a thin hot zone around each segment between consecutive points and unites the zones
     * into one Area. It then cuts out the label rectangles and writes the outline's points as x, y
     * pairs.
     */
    private String polygonCoords(Point[] points, Connector connector, Viewport viewport, int xTranslated, int yTranslated,
                                 boolean fromScreenOrigin) {

        // Create area objects for each segment and combine them.
        Area area = null;
        // points[0] is read directly, so callers pass a non-empty array; connectors without points
        // never reach here.
        Point startPoint = points[0];
        int count = points.length;
        final double width = 3.5d;  //   make the hot zone not so wide
        final double extend = -2.0d; //  make the hot zone not quite so tall
        for (int index = 1; index < count; index++) {
            GeneralPath path = new GeneralPath();
            Point endPoint = points[index];
            int distance = EdgeLine.distance(startPoint, endPoint);
            // point is filled by EdgeLine.interpolate, first from the segment's start and then
            // from its end, and is reused for both.
            Point point = new Point();

            // Get segment around start point.
            EdgeLine.interpolate(startPoint, endPoint, distance, point);


            // EdgeLine receives the same width and extend at both ends, so every segment's zone
            // has the same thickness.
            EdgeLine starterSegment = new EdgeLine(startPoint, point, width, extend);
            Point start = starterSegment.getStart();
            path.moveTo(start.x, start.y);
            Point end = starterSegment.getEnd();
            path.lineTo(end.x, end.y);

            // Get segment around end point.
            EdgeLine.interpolate(endPoint, startPoint, distance, point);
            EdgeLine endSegment = new EdgeLine(endPoint, point, width, extend);
            Point start2 = endSegment.getStart();
            path.lineTo(start2.x, start2.y);
            Point end2 = endSegment.getEnd();
            path.lineTo(end2.x, end2.y);
            path.closePath();

            // Area.add unites the segment shapes, so overlapping zones at bends merge into one
            // outline.
            if (area == null) area = new Area(path);
            else area.add(new Area(path));
            // The end point becomes the next segment's start, so n points give n-1 segment shapes.
            startPoint = endPoint;
        }

        // Exclude name location.
        if (connector.getStartLabel() != null) {
            // Label rectangles use the same origin choice as the points, so the cut lines up with
            // the zone.
            Rectangle bounds = this.shapeBounds(viewport, connector.getStartLabel(), xTranslated, yTranslated, fromScreenOrigin);
            Area rectArea = new Area(bounds);
            area.subtract(rectArea);
        }
        if (connector.getEndLabel() != null) {
            Rectangle bounds = this.shapeBounds(viewport, connector.getEndLabel(), xTranslated, yTranslated, fromScreenOrigin);
            Area rectArea = new Area(bounds);
            area.subtract(rectArea);
        }

        PathIterator itr = area.getPathIterator(null);
        StringBuffer areaBuff = new StringBuffer();
        while (!itr.isDone()) {
            // The area is built only from straight-edged paths, so each non-closing segment
            // carries one point and two floats suffice. Every point is written as x, y followed by
            // a comma and a space.
            float[] segments = new float[2];
            int code = itr.currentSegment(segments);
            if (code != PathIterator.SEG_CLOSE) {
                areaBuff.append(segments[0]);
                areaBuff.append(", ");
                areaBuff.append(segments[1]);
                areaBuff.append(", ");
            }
            itr.next();
        }
        // Removes the final trailing comma and space.
        if (areaBuff.length() > 2) areaBuff.delete(areaBuff.length() - 2, areaBuff.length());
        return areaBuff.toString();
    }

    /**
     * Attributes come in this order: docContent, coords, coords2, shape, alt, id, then the
     * optional href and the four handlers. coords holds the real area only when containsDocument
     * is true and 0,0,0,0 otherwise, while coords2 always holds it.
     */
    private void writeAreaElement(String id, StringBuffer buff, String docContent, String area, String shape, String href, String navigate,
                                  String[] statementMO, String[] statementMM, String[] statementMD, String[] statementMOut, boolean containsDocument) {

        buff.append("\n<area");
        String delim = ",";
        // joinWithSeparator returns null for an empty array, so a handler attribute is written
        // only when it has a statement.
        String escapedMO = this.joinWithSeparator(statementMO, delim);
        String escapedMM = this.joinWithSeparator(statementMM, delim);
        String escapedMD = this.joinWithSeparator(statementMD, delim);
        String escapedMOut = this.joinWithSeparator(statementMOut, delim);

        if (docContent != null) {
            // Ids, alt text and shape are written without escaping; only docContent and the
            // handler statements pass through an escape.
            buff.append(" docContent=\"" + this.escapeHtml(docContent) + "\"");
        }
        if (containsDocument) {
            buff.append(" coords=\"" + area + "\"");
        } else {
            buff.append(" coords=\"" + "0,0,0,0" + "\"");
        }
        buff.append(" coords2=\"" + area + "\"");
        buff.append(" shape=\"" + shape + "\"");
        buff.append(" alt=\"" + navigate + "\"");
        buff.append(" id=\"" + id + "\"");

        if (href != null) {
            buff.append(" href=\"" + href + "\"");
        }
        if (escapedMO != null) {
            buff.append(" " + "onmouseover" + "=\"" + this.escapeAttribute(escapedMO) + "\"");
        }
        if (escapedMM != null) {
            buff.append(" " + "onmousemove" + "=\"" + this.escapeAttribute(escapedMM) + "\"");
        }
        if (escapedMD != null) {
            buff.append(" " + "onmousedown" + "=\"" + this.escapeAttribute(escapedMD) + "\"");
        }
        if (escapedMOut != null) {
            buff.append(" " + "onmouseout" + "=\"" + this.escapeAttribute(escapedMOut) + "\"");
        }
        buff.append("/>");
    }

    /**
     * The ampersand is replaced first so that the entities added next are not escaped again: a<"b
     * gives a&lt;&quot;b.
     */
    private String escapeAttribute(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        String str = s.replace("&", "&amp;");
        str = str.replace("<", "&lt;");
        str = str.replace(">", "&gt;");
        str = str.replace("\"", "&quot;");
        return str;
    }

    /**
     * String.valueOf turns null into the text null. Backslash, both quote characters, newline and
     * carriage return get backslash escapes, so O'Brien becomes O\'Brien.
     */
    private static String escapeJs(String s) {
        String str = String.valueOf(s);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Makes the same replacements as escapeAttribute; the regex forms for < and > match the
     * literal characters.
     */
    private String escapeHtml(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        String str = s.replace("&", "&amp;");
        str = str.replaceAll("<", "&lt;");
        str = str.replaceAll(">", "&gt;");
        str = str.replace("\"", "&quot;");
        return str;
    }

    /**
     * Returns null for a null or empty array; {a, b} with a comma separator gives a,b.
     */
    private String joinWithSeparator(String[] values, String separator) {
        String result = null;
        if (values != null) {
            int count = values.length;
            if (count > 0) {
                result = values[0];
                for (int i = 1; i < count; i++) {
                    String str = values[i];
                    result += separator;
                    result += str;
                }
            }
        }
        return result;
    }

    /**
     * Numbers items recursively through the prefix: the second child of the first item starts with
     * 1.2., and every item ends with <br>. The nickname is rendered through ColorUtil with links
     * opening in a new window.
     */
    private void appendItems(MetaNode metaNode, String prefix, int level, ExportContext context,
                             StringBuffer buff) {

        MetaItem[] items = metaNode.getItems();
        for (int i = 0; i < items.length; i++) {
            MetaItem item = items[i];
            String text = prefix + (i + 1) + ".";
            String nickname = item.getNickname();
            text += " ";
            TextOptions options = new TextOptions(true, true);
            options.setTarget("_blank");
            String transferString = ColorUtil.renderText(nickname, ColorUtil.TEXT_FORMAT, item, context.getProject().getModelSession(),
                    options, null, null);
            text += transferString;
            buff.append(text).append("<br>");
            this.appendItems(item.getChildren(), prefix + (i + 1) + ".", level + 1, context, buff);
        }
    }

    /**
     * Writes one table row per step, numbered like appendItems but followed by a non-breaking
     * space. Sub-steps follow their parent as rows numbered 1.1., 1.2. and so on. Procedure and
     * expected texts are appended as they are.
     */
    private void appendStepRows(StepList stepList, String prefix, int level, ExportContext context,
                                StringBuffer buff) {

        StepRow[] rows = stepList.getRows();
        for (int i = 0; i < rows.length; i++) {
            buff.append("<tr><td>");
            StepRow stepRow = rows[i];
            String text = prefix + (i + 1) + ".";
            String nickname = stepRow.getNickname();
            text += "&nbsp;";
            buff.append(text + nickname);
            buff.append("</td><td>");
            buff.append(stepRow.getProcedure());
            buff.append("</td><td>");
            buff.append(stepRow.getExpected());
            buff.append("</td></tr>");
            this.appendStepRows(stepRow.getSubSteps(), prefix + (i + 1) + ".", level + 1, context, buff);
        }
    }

    /**
     * True only when the model has a documentation property whose text is non-empty; a null model
     * gives false.
     */
    private static boolean hasDocumentation(Model model) {
        boolean result = false;
        if (model != null && model.getModelPropertyByName("documentation") != null) {
            String documentation = DocumentationUtil.getDocumentation(model);
            if (documentation != null && documentation.length() > 0) result = true;
        }

        return result;
    }

}
