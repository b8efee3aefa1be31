package app.ui;

import java.util.List;

/**
 * What a function's doc comment says: besides DocInfo's, @return (type and text) and each @param
 * (type, [&amp;]$name, text), found by the parameter's name or else by its position.
 */
public class ParamInfo extends DocInfo {
    public ParamInfo(String comment) {
        super(comment);
    }

    public String getReturnType() {
        // Each @return value splits into 2 parts: the type, then the text.
        List values = values("return", 2);
        return values.isEmpty() ? null : ((String[]) values.get(0))[0];
    }

    public String getReturnInfo() {
        List values = values("return", 2);
        return values.isEmpty() ? null : ((String[]) values.get(0))[1];
    }

    private String[] param(String name, int index) {
        // Each @param splits into 3 parts; "int &$count the total" gives int, &$count and "the
        // total".
        List values = values("param", 3);
        for (int i = 0; i < values.size(); i++) {
            String[] param = (String[]) values.get(i);
            // A leading "&$" or "$" is stripped before comparing, so "&$count" matches the name
            // count.
            if (param[1] != null && param[1].replaceFirst("^&?\\$", "").equals(name)) {
                return param;
            }
        }
        // Without a name match, falls back to the @param at that position; an index past the end
        // gives null.
        return index < values.size() ? (String[]) values.get(index) : null;
    }

    public String getParamType(String name, int index) {
        String[] param = param(name, index);
        return param == null ? null : param[0];
    }

    /**
     * "&amp;" when the doc passes the parameter by reference, else null.
     */
    public String getParamQualifier(String name, int index) {
        String[] param = param(name, index);
        return param != null && param[1] != null && param[1].startsWith("&") ? "&" : null;
    }

    public String getParamDescription(String name, int index) {
        String[] param = param(name, index);
        return param == null ? null : param[2];
    }
}
