package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A function of a type read from source: name, modifier bits, return type and text, description,
 * body and parameters.
 */
public class ProductMethod {
    private String name;

    /**
     * A bit set of modifiers; no flag is interpreted in this class.
     */
    private int modifiers;

    private String returnType;

    /**
     * Text about the return value, kept apart from the return type itself.
     */
    private String returnInfo;

    private String description;

    private String body;

    /**
     * Parameters in the order they are added; the list is never null.
     */
    private final List params = new ArrayList();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Returns the live list, not a copy, so callers add parameters through it.
     */
    public List getParams() {
        return params;
    }
}
