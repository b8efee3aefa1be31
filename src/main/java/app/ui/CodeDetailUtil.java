package app.ui;

/**
 * The code details (such as "EJBAttributeCodeDetail") of model elements.
 */
public class CodeDetailUtil {

    private CodeDetailUtil() {
    }

    public static ModelElement getCodeDetail(ModelElement element, ModelSession session, String detailType) {
        // DetailUtil takes the detail type before the session.
        return DetailUtil.getDetail(element, detailType, session);
    }
}
