/*
 * Imports a sequence chart as an InteractionDiagram. The interaction contents are loaded into its
 * frame and the other diagram contents onto the diagram, and the diagram is then stored so the
 * base load can attach documentation.
 */
package v;

import app.ui.*;

public class anst extends ElementImporter implements SequenceDiagramSupport {

    /*
     * @see ElementImporter#doPrepare(ModelElement2, ImportContext)
     */
    protected void doPrepare(ModelElement2 model, ImportContext context) {
        ImportUtil.prepareInteractionDiagram(model, this.getName(), context);
        ImportUtil.prepareDiagram(model, this.getName(), context);
    }

    /*
     * @see ElementImporter#doLoad(ModelElement2, LoadInfo,
     *      ImportContext)
     */
    protected void doLoad(ModelElement2 model, LoadInfo info, ImportContext context) {
        InteractionDiagram diag;
        // The cast requires createDiagram to return an InteractionDiagram for this kind, otherwise
        // a ClassCastException is thrown.
        diag = (InteractionDiagram)context.createDiagram(model.getId(), "InteractionDiagram", info);
        diag.getFrame(true);
        // Sets the model name as is, with no fallback to the owner, and this diagram is not added
        // to the owner as a sub-diagram.
        diag.setDiagramName(model.getName());
        {
            // Handle the associated node
            ImportUtil.loadGraphicElements(model, "SequenceDiagram", diag, this, context);
            // The frame is requested with false here, after getFrame(true) has already been called
            // above.
            ImportUtil.loadInteractionContents(model, diag.getFrame(false), info.name, context);
            ImportUtil.loadDiagramContents(model, diag, info.name, context);
        }
        this.setDiagram(diag.getFrame(true));
        // The second call overwrites the first, so getDiagram returns diag when the base load
        // runs.
        this.setDiagram(diag);
    }

    /*
     * @see ElementImporter#finishPostLoad(ImportContext)
     */
    protected void finishPostLoad(ImportContext context) {
        // nothing more needs to be done here...
    }
}
