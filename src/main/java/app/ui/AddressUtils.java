package app.ui;

/**
 * Element addresses ("type:id", see ModelElement.getAddress).
 */
public class AddressUtils {
    private AddressUtils() {
    }

    /**
     * The address of the element that owns the one at the given address: for an association end
     * of the open project, the association that holds it; any other address is returned as it is.
     */
    public static String toOwnerAddress(String address) {
        // Sessions are tried in order; the first one holding an association end at the address
        // decides, and other element kinds don't stop the search.
        ModelSession[] sessions = ProjectContext.getInstance().getSessions();
        for (int i = 0; i < sessions.length; i++) {
            ModelElement element = sessions[i].getElementByKey(address);
            if (element instanceof AssociationEndMeta) {
                Relation relation = ((AssociationEndMeta) element).getRelation();
                // An end with no relation gives back its own address.
                return relation == null ? address : relation.getAddress();
            }
        }
        return address;
    }
}
