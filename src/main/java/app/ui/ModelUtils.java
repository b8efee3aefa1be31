package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers on sessions: the sessions a lookup covers, and whether a project is being loaded.
 */
public class ModelUtils {
    /**
     * One flag serves the whole application, not one per project or thread.
     */
    private static boolean loading;

    private ModelUtils() {
    }

    /**
     * True while a project's elements are being loaded, so listeners leave them alone.
     */
    public static boolean isLoading() {
        return loading;
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /**
     * The given sessions, each once, followed, with includeReferenced, by the other sessions of
     * their projects; without includeEmpty, sessions holding no element are left out.
     */
    public static ModelSession[] collectSessions(ModelSession[] sessions, boolean includeReferenced, boolean includeEmpty) {
        List result = new ArrayList();
        for (int i = 0; i < sessions.length; i++) {
            ModelSession[] found = getModelSessions(sessions[i], includeReferenced);
            for (int j = 0; j < found.length; j++) {
                // Duplicates are checked with contains, so a session found twice keeps its first
                // place.
                if (!result.contains(found[j]) && (includeEmpty || found[j].getAllElements().length > 0)) {
                    result.add(found[j]);
                }
            }
        }
        return (ModelSession[]) result.toArray(new ModelSession[result.size()]);
    }

    /**
     * The text key of a model type's name: its words ("UseCase" is "Use Case").
     */
    public static String keyOf(String typeKey) {
        return ModelNames.instance().getDisplayName(typeKey);
    }

    /**
     * True when the name matches the pattern, ignoring case; "*" in the pattern stands for any
     * text and "?" for any one character.
     */
    public static boolean matches(String pattern, String name) {
        if (pattern == null || name == null) {
            // A null pattern or a null name never matches.
            return false;
        }
        StringBuffer regex = new StringBuffer();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                // Every other character is quoted, so "." or "+" in the pattern match only
                // themselves. For example, "a*.txt" matches "A1.TXT" but not "a1xtxt".
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE
                | java.util.regex.Pattern.DOTALL).matcher(name).matches();
    }

    /**
     * The session, followed, with includeReferenced, by the other sessions of its project.
     */
    public static ModelSession[] getModelSessions(ModelSession session, boolean includeReferenced) {
        List sessions = new ArrayList();
        // The given session always comes first.
        sessions.add(session);
        // A session without a project gives only itself.
        if (includeReferenced && session.getProject() != null) {
            ModelSession[] all = session.getProject().getSessions();
            for (int i = 0; i < all.length; i++) {
                if (!sessions.contains(all[i])) {
                    sessions.add(all[i]);
                }
            }
        }
        return (ModelSession[]) sessions.toArray(new ModelSession[sessions.size()]);
    }
}
