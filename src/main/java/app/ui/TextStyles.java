package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the names of elements in texts.
 */
public class TextStyles {
    /**
     * The elements of the session, with includeReferenced those of its project's other sessions
     * too, by name; of two elements with one name the first is kept. The steps and procedures of
     * flows are texts, not names: they are left out.
     */
    public static Map collectNames(ModelSession session, boolean includeReferenced) {
        Map names = new LinkedHashMap();
        // A name is never replaced once kept, so an element in an earlier session wins a clash.
        ModelSession[] sessions = ModelUtils.getModelSessions(session, includeReferenced);
        for (int i = 0; i < sessions.length; i++) {
            ModelElement[] elements = sessions[i].getAllElements();
            for (int j = 0; j < elements.length; j++) {
                String name = elements[j].getName();
                // Names are trimmed before the check and as keys, so "A" and "A " count as one
                // name.
                if (!isFlowText(elements[j]) && name != null && name.trim().length() > 0 && !names.containsKey(name.trim())) {
                    names.put(name.trim(), elements[j]);
                }
            }
        }
        return names;
    }

    private static boolean isFlowText(ModelElement element) {
        return element instanceof ScenarioItem || element instanceof FlowItem || element instanceof ProcedureItem
                || element instanceof StepItem || element instanceof ExpectationItem || element instanceof ActionItem
                || element instanceof OptionItem;
    }

    /**
     * The text cut after each occurrence of one of the breaker's strings, in order; together the
     * runs are the text.
     */
    public static TextFragment[] split(String text, WordBreaker breaker) {
        String[] breaks = breaker.wordBreaks();
        List runs = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            // The first matching break in array order wins, not the longest.
            for (int k = 0; k < breaks.length; k++) {
                // Empty breaks are skipped: one would match at every index, and setting i back to
                // end - 1 would never move i on.
                if (breaks[k].length() > 0 && text.startsWith(breaks[k], i)) {
                    int end = i + breaks[k].length();
                    runs.add(new TextFragment(start, end - start));
                    start = end;
                    // The loop's i++ resumes at end, so matches never overlap.
                    i = end - 1;
                    break;
                }
            }
        }
        // Text after the last break; a text ending on a break adds no empty run. Example: "a b"
        // with break " " gives (0,2) and (2,1).
        if (start < text.length()) {
            runs.add(new TextFragment(start, text.length() - start));
        }
        return (TextFragment[]) runs.toArray(new TextFragment[runs.size()]);
    }

    /**
     * Whether a label shows its text in segments (the word breaks and the selection highlight):
     * on a diagram's document (config) and not while its diagram is read-only or its view locked.
     */
    public static boolean isVisible(boolean locked, TextConfig config) {
        return config != null && !locked;
    }

    /**
     * The runs of the text that are whole words or phrases equal to a key of the source, longest
     * key first, not overlapping, in text order; null when there are none.
     */
    public static TextFragment[] parseFragments(String text, TextSource source) {
        String[] keys = source.getKeys();
        // The source's array is sorted in place, longest first, so at one position "Order Item"
        // wins over "Order".
        Arrays.sort(keys, new Comparator() {
            public int compare(Object a, Object b) {
                return ((String) b).length() - ((String) a).length();
            }
        });
        List hits = new ArrayList();
        int i = 0;
        while (i < text.length()) {
            String found = null;
            // A hit may begin only at the text's start or after a character that is not a letter
            // or digit.
            if (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1))) {
                for (int k = 0; found == null && k < keys.length; k++) {
                    int end = i + keys[k].length();
                    // It must also end at the text's end or before such a character, so "Order" is
                    // not found in "Orders".
                    if (keys[k].length() > 0 && text.startsWith(keys[k], i)
                            && (end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))) {
                        found = keys[k];
                    }
                }
            }
            if (found != null) {
                hits.add(source.createHit(i, i + found.length(), found));
                // Scanning resumes after the hit, so a shorter key inside it is not looked for.
                i += found.length();
            } else {
                i++;
            }
        }
        return hits.isEmpty() ? null : (TextFragment[]) hits.toArray(new TextFragment[hits.size()]);
    }

    /**
     * The runs of the text that name elements of the project (see parseFragments), as element
     * fragments; null when there are none.
     */
    public static TextFragment[] findFragments(String text, ProjectContext project) {
        // Names are gathered anew on every call, referenced sessions included.
        final Map names = collectNames(project.getSession(), true);
        return parseFragments(text, new TextSource() {
            public String[] getKeys() {
                return (String[]) names.keySet().toArray(new String[names.size()]);
            }

            public TextFragment createHit(int start, int end, String key) {
                // This cast needs the element kept under the key to be a MatrixItem.
                return new ElementFragment(start, end - start, (MatrixItem) names.get(key));
            }

            public String lookupName(String key) {
                return null;
            }
        });
    }
}
