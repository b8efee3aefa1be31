/*
 * Builds standalone report templates. A source template is loaded and its root is copied
 * shallowly. mergeNodes then rebuilds the tree, treating each ordinary node's Pointer location or
 * name as the path of another template and copying that template's content in place of the node.
 * Referenced templates are read from the file system when the path exists, and otherwise through
 * IconManager's openStream. generateTemplates runs this for one file or a directory of .vpreport
 * files and saves each result, and main exposes it on the command line.
 */
package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;

public class TemplateFactory {
    private static final TemplateFactory instance = new TemplateFactory();
    /**
     * Nodes named ReportTemplate or Partition act as containers whose children are merged in their
     * place; a Pointer node names its template in its location value.
     */
    private final static String TEMPLATE_NODE = "ReportTemplate";
    private final static String POINTER_NODE = "Pointer";
    private final static String LOCATION_ATTR = "location";
    private final static String PARTITION_NODE = "Partition";

    private TemplateFactory() {
    }

    public static TemplateFactory getInstance() {
        return instance;
    }

    /**
     * generate templates from dir template
     *
     * @param topatemplatePath template path
     * @param destinatePath    should be dir
     */
    public void generateTemplates(String topatemplatePath, String destinatePath) {
        // A directory is scanned one level deep: subdirectories are skipped and only names ending
        // in .vpreport are processed, while a single-file source is processed whatever its
        // extension.
        File sourceTemplate = new File(topatemplatePath);
        if (sourceTemplate.exists()) {
            if (sourceTemplate.isDirectory()) {
                File[] ts = sourceTemplate.listFiles();
                for (int i = 0; i < ts.length; i++) {
                    if (ts[i].isDirectory())
                        continue;
                    String sp = ts[i].getAbsolutePath();
                    if (sp.endsWith(".vpreport")) {
                        TemplateModifier modifier = createTemplate(sp);
                        // Each output keeps the source file's name and goes into destinatePath,
                        // which is created with its parents if missing.
                        String dn = ts[i].getName();
                        File df = new File(destinatePath);
                        if (!df.exists()) {
                            df.mkdirs();
                        }
                        writeTemplate(modifier, destinatePath + File.separator + dn);
                    }
                }
            } else {
                TemplateModifier modifier = createTemplate(topatemplatePath);
                String dn = new File(topatemplatePath).getName();
                File df = new File(destinatePath);
                if (!df.exists()) {
                    df.mkdirs();
                }
                writeTemplate(modifier, destinatePath + File.separator + dn);
            }
        } else {
            Logger.info("cannot generate template: source dir is not exit");
        }
    }

    /**
     * Saves the built template to the given file, logging any failure instead of throwing; a null
     * modifier is only logged.
     */
    private void writeTemplate(TemplateModifier modifier, String destinatePath) {
        if (modifier != null) {
            File destFile = new File(destinatePath);
            try {
                modifier.save(new FileOutputStream(destFile), true);
                Logger.info("template was generated to : " + destinatePath);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            Logger.info("cannot generate template, modifier is null");
        }
    }

    /**
     * Returns null for a null or empty path; otherwise it returns a modifier, whose document stays
     * empty when the source root cannot be loaded, and logs the elapsed milliseconds.
     */
    public TemplateModifier createTemplate(String templatePath) {
        long startTime = System.currentTimeMillis();
        if (templatePath != null && templatePath.length() > 0) {
            TemplateModifier modifier = new TemplateModifier();
            TemplateDocument etm = modifier.getDocument();
            TemplateNode rt = loadTemplateRoot(templatePath);
            if (rt != null) {
                etm.setRoot(rt.copy(false), false, true);
                TemplateNode troot = etm.getRoot();
                mergeNodes(troot, rt);
            }
            Logger.info("time for create template: " + (System.currentTimeMillis() - startTime));
            return modifier;
        }
        return null;
    }

    /**
     * Walks the source node's children. Container children are unwrapped into the same target. A
     * child that resolves to a template is replaced by that template's content, and a resolved
     * container is expanded child by child. A child that resolves to nothing is copied shallowly,
     * and its own children are merged beneath the copy.
     */
    private void mergeNodes(TemplateNode targetNode, TemplateNode sourceNode) {
        for (Iterator childIt = sourceNode.children(); childIt.hasNext();) {
            TemplateNode child = (TemplateNode) childIt.next();
            // Containers never reach the output; a Partition holding two nodes, for example, adds
            // those two nodes straight to targetNode.
            if (TEMPLATE_NODE.equals(child.getName())
                    || PARTITION_NODE.equals(child.getName())) {
                mergeNodes(targetNode, child);
            } else {
                TemplateNode targetChild = findTargetNode(child);
                if (targetChild != null) {
                    if (targetChild.getName().equals(PARTITION_NODE)
                            || targetChild.getName().equals(TEMPLATE_NODE)) { // automatically
                        // expand
                        // partition
                        for (Iterator pcit = targetChild.children(); pcit
                                .hasNext();) {
                            TemplateNode pc = (TemplateNode) pcit.next();
                            // Each node is copied without children and then filled by recursion,
                            // so references nested inside a loaded template are resolved too.
                            mergeNodes((TemplateNode) targetNode.addChild(pc.copy(false), true), pc);
                        }
                    } else {
                        mergeNodes((TemplateNode) targetNode.addChild(
                                targetChild.copy(false), true), targetChild);
                    }

                } else {
                    targetChild = (TemplateNode) targetNode.addChild(child.copy(false), true);
                    mergeNodes(targetChild, child);
                }
            }
        }
    }

    /**
     * Tries every ordinary node name as a template path; an unresolvable one yields null. A loaded
     * template with no targetNode attribute and no Partition children is used whole. Otherwise the
     * Partition whose name equals targetNode is chosen, so targetNode "summary" with partitions
     * "detail" and "summary" picks the second. Without a name match, it falls back to the root's
     * first child when partitions exist, and to the root when none do.
     */
    private TemplateNode findTargetNode(TemplateNode child) {
        // findPosition
        String location = resolveLocation(child);
        if (location != null) {
            // try load the template if exit
            File targetTemplate = new File(location);
            TemplateModifier modifier = null;
            TemplateDocument loadTemplate = null;
            modifier = new TemplateModifier();
            if (!targetTemplate.exists()) {
                try {
                    InputStream is = IconManager.getInstance().openStream(location);
                    // A missing file with no stream yields null, and a load failure is logged and
                    // also ends in null.
                    if (is == null)
                        return null;
                    loadTemplate = modifier.loadFromStream(is);

                } catch (Exception e) {
                    Logger.info("report template not exist: " + location);
                    Logger.error(e);
                }

            } else {
                loadTemplate = modifier.loadFromFile(targetTemplate);
            }
            if (loadTemplate != null) {
                String targetNode = child
                        .getAttribute("targetNode");
                TemplateNode troot = loadTemplate.getRoot();
                if ((targetNode == null || targetNode.length() <= 0)
                        && troot.childCount(PARTITION_NODE) <= 0) {
                    return loadTemplate.getRoot();
                }

                for (Iterator pc = troot
                        .childrenByName(PARTITION_NODE); pc.hasNext();) {
                    TemplateNode p = (TemplateNode) pc
                            .next();
                    String name = p.getAttribute("name");
                    if (name != null && name.equals(targetNode)) {
                        return p;
                    }

                }
                if (troot.childCount(PARTITION_NODE) > 0) {
                    return troot.childAt(0);
                } else {
                    return loadTemplate.getRoot();
                }
            }
        }
        return null;
    }

    /**
     * Loads a template's root from the file when it exists, and otherwise through IconManager's
     * stream; an exception is logged and null is returned.
     */
    private TemplateNode loadTemplateRoot(String templatePath) {
        File targetTemplate = new File(templatePath);
        TemplateModifier modifier = null;
        TemplateDocument loadTemplate = null;
        modifier = new TemplateModifier();
        if (targetTemplate.exists()) {
            loadTemplate = modifier.loadFromFile(targetTemplate);
        } else {
            try {
                loadTemplate = modifier.loadFromStream(IconManager.getInstance().openStream(templatePath));
            } catch (Exception e) {
                Logger.info("report template not exist: " + templatePath);
            }
        }
        if (loadTemplate != null) {
            return loadTemplate.getRoot();
        }
        return null;
    }

    /**
     * A Pointer node's location value is used when present; any other node, or a Pointer without a
     * location, resolves to its own name, and a null node resolves to null.
     */
    private String resolveLocation(TemplateNode child) {
        if (child != null) {
            String location = null;
            if (POINTER_NODE.equals(child.getName())) {
                location = child.getValue(LOCATION_ATTR);
            }
            return location == null ? child.getName() : location;
        }
        return null;
    }

    /**
     * Writes the node's text to a .element file named after it, only when that file does not exist
     * yet, so existing files are left as they are.
     */
    @SuppressWarnings("unused")
    private void saveElement(TemplateNode rt) {
        File elementFile = new File(
                "J:/project/Report/Library/libs/template/modelTemplate/" + rt.getName()
                        + ".element");
        if (!elementFile.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(elementFile);
                out.write(rt.toString().getBytes());
                out.close();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Same as saveElement for a model template, with the file named by the template's name alone.
     */
    @SuppressWarnings("unused")
    private void saveModel(ModelTemplate modelTemplate) {
        File modelFile = new File(
                "J:/project/Report/Library/libs/template/modelTemplate/" + modelTemplate.getName());
        if (!modelFile.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(modelFile);
                out.write(modelTemplate.toString().getBytes());
                out.close();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Takes the template path and destination as the first two arguments, with debug logging on;
     * with fewer arguments it logs the usage line and returns.
     */
    public static void main(String[] args) {
        Logger.setDebug(true);
        if (args.length < 2) {
            Logger.info("usage : java TemplateFactory <templatePath> <destinatePath>");
            return;
        }
        String topatemplatePath = args[0];
        String destinatePath = args[1];
        TemplateFactory.getInstance().generateTemplates(topatemplatePath,
                destinatePath);
    }
}
