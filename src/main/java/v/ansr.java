package v;

import app.ui.*;

/**
 * Importer for deployment diagrams; it only uses the generic diagram preparation.
 */
public class ansr extends ElementImporter {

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
        cdoc = context.createDiagram(model.getId(), "DeploymentDiagram", info);
        cdoc.setDiagramName(model.getName());
        {
            // Handle the associated node
            ImportUtil.loadGraphicElements(model, "DeploymentDiagram", cdoc, this, context);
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
