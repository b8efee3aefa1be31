package app.ui;

/**
 * Finds the diagram a reference names in the exported project: by id or name, or by a project
 * link's diagram id.
 */
public class DiagramLookup {
    private DiagramLookup() {
    }

    public static ContentNode findDiagram(String address, ExportContext context) {
        if (LinkUtil.isVpLink(address)) {
            LinkTarget target = LinkUtil.parseLink(address);
            // A project link that does not parse finds nothing; a valid one is looked up by its
            // diagram id only.
            return target.isValid() ? ModelLookup.findDiagram(target.getDiagramId(), context.getProject()) : null;
        }
        // Any other address is taken as an id or a name.
        return ModelLookup.findDiagram(address, context.getProject());
    }
}
