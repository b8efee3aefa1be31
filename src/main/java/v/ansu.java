/*
 * Imports a statechart as a StateDiagram. Preparation runs the behaviour-diagram step before the
 * generic diagram step. Loading creates the diagram, fills it, and stores it for documentation in
 * the base load.
 */
package v;

import app.ui.*;

public class ansu extends ElementImporter {

    /*
     * @see ElementImporter#doPrepare(ModelElement2, ImportContext)
     */
    protected void doPrepare(ModelElement2 model, ImportContext context) {
        ImportUtil.prepareBehaviorDiagram(model, this.getName(), context);
        ImportUtil.prepareDiagram(model, this.getName(), context);
    }

    /*
     * @see ElementImporter#doLoad(ModelElement2, LoadInfo,
     *      ImportContext)
     */
    protected void doLoad(ModelElement2 model, LoadInfo info, ImportContext context) {
        String id = model.getId();
        ContentNode cdoc;
        cdoc = context.createDiagram(id, "StateDiagram", info);
        // A null model name falls back to the owner's name. With no owner either, the name
        // createDiagram set is left unchanged.
        if (model.getName() != null) {
            cdoc.setDiagramName(model.getName());
        } else if (info.owner != null) {
            cdoc.setDiagramName(info.owner.getName());
        }
        {
            // Handle the associated node
            ImportUtil.loadGraphicElements(model, "Statechart", cdoc, this, context);
            // Linking to the owner happens after the graphic elements are loaded and before the
            // diagram contents.
            ImportUtil.linkDiagramOwner(model, cdoc, info.owner, info.name, context);
            ImportUtil.loadDiagramContents(model, cdoc, info.name, context);
        }
        // This must be set before doLoad returns, because the base load applies the model's
        // documentation to whatever getDiagram returns.
        this.setDiagram(cdoc);
        // Keep track of naming hierarchy
        if (info.owner != null) {
            // Records this diagram in the owner's sub-diagram list, and is skipped when there is
            // no owner.
            info.owner.addSubDiagram(this.getDiagram());
        }
    }

    /*
     * @see ElementImporter#finishPostLoad(ImportContext)
     */
    protected void finishPostLoad(ImportContext context) {
        // nothing more needs to be done here...
    }
}
