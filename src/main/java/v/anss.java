package v;

import app.ui.*;

/**
 * Importer for class diagrams, read from the object-model graphic section.
 */
public class anss extends ElementImporter {

    /*
     * @see ElementImporter#doPrepare(ModelElement2, ImportContext)
     */
    protected void doPrepare(ModelElement2 model, ImportContext context) {
        ImportUtil.prepareDiagram(model, this.getName(), context);
    }

    /*
     * @see ElementImporter#doLoad(ModelElement2, LoadInfo,
     *      ImportContext)
     */
    protected void doLoad(ModelElement2 model, LoadInfo info, ImportContext context) {
        ContentNode cdoc;
        cdoc = context.createDiagram(model.getId(), "ClassDiagram", info);
        cdoc.setDiagramName(model.getName());
        {
            // Handle the associated node
            ImportUtil.loadGraphicElements(model, "ObjectModelGe", cdoc, this, context);
            ImportUtil.loadDiagramContents(model, cdoc, info.name, context);
        }
        this.setDiagram(cdoc);
    }

    /*
     * @see ElementImporter#finishPostLoad(ImportContext)
     */
    protected void finishPostLoad(ImportContext context) {
        // nothing more needs to be done here...
    }
}
