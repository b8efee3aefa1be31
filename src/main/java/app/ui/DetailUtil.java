package app.ui;

/**
 * The detail elements (such as "ORMClassDetail") that an element holds in the property named
 * after the detail's type.
 */
public class DetailUtil {

    private DetailUtil() {
    }

    /**
     * The element's detail of that type, made in the session when it has none yet.
     */
    public static ModelElement getDetail(ModelElement element, String detailType, ModelSession session) {
        ModelElement detail = element.getModelPropertyAsMetaModelElement(detailType);
        if (detail == null) {
            detail = session.createElement(detailType, false);
            element.setModelPropertyAsMetaModelElement(detailType, detail);
        }
        return detail;
    }
}
