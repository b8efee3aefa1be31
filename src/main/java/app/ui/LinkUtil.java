package app.ui;

/**
 * Links to a diagram of another project: "project://PROJECT/DIAGRAM_ID".
 */
public class LinkUtil {
    static final String SCHEME = "project://";

    private LinkUtil() {
    }

    public static boolean isVpLink(String address) {
        return address.startsWith(SCHEME);
    }

    /**
     * The link's project and diagram id; invalid unless both are given.
     */
    public static LinkTarget parseLink(String address) {
        if (!isVpLink(address)) {
            return null;
        }
        String rest = address.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? new LinkTarget(rest, "") : new LinkTarget(rest.substring(0, slash), rest.substring(slash + 1));
    }

    /**
     * The reference's link as published for a diagram that is not in the project: named by the
     * reference (or the diagram id) under the project's name.
     */
    public static VpLink toVpLink(ReferenceEntry reference) {
        LinkTarget target = parseLink(reference.getValue());
        // A value that is not a project link gives an empty project name.
        String project = target == null ? "" : target.getProject();
        String name = reference.getName();
        if (name == null || name.length() == 0) {
            // The diagram id is the fallback, or the raw value when it is not a project link.
            name = target == null ? reference.getValue() : target.getDiagramId();
        }
        return new VpLink(name, project);
    }

    public static String encodeLink(String address) {
        return Texts.encodePath(address);
    }
}
