package app.ui;

/**
 * A method of an enterprise bean as the code sync sees it: its kind (finder, select, create or
 * business method), name, the class that declares it, parameters, result type (1 local, 2 remote)
 * and EJB-QL query.
 */
public class EjbTypeInfo implements UmlElement {
    /**
     * Values for kind; the constructor does not check that kind is one of them.
     */
    public static final int BUSINESS = 0;
    public static final int FINDER = 1;
    public static final int SELECT = 2;
    public static final int CREATE = 3;

    private final int kind;

    private final String methodName;

    private UmlClassifier methodClass;

    /**
     * Starts empty rather than null, so a method without parameters gives "name()".
     */
    private MethodParam[] params = new MethodParam[0];

    private int resultType;

    private String ejbQl;

    /**
     * Zero after reset; any other value is kept exactly as set.
     */
    private char changeState;

    private ModelElement model;

    public EjbTypeInfo(int kind, String methodName) {
        this.kind = kind;
        this.methodName = methodName;
    }

    public int kind() {
        return kind;
    }

    public String getMethodName() {
        return methodName;
    }

    public UmlClassifier getMethodClass() {
        return methodClass;
    }

    public void setMethodClass(UmlClassifier methodClass) {
        this.methodClass = methodClass;
    }

    public MethodParam[] getParams() {
        return params;
    }

    /**
     * The array is stored as given, not copied, so later changes to it show here.
     */
    public void setParams(MethodParam[] params) {
        this.params = params;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getEjbQl() {
        return ejbQl;
    }

    public void setEjbQl(String ejbQl) {
        this.ejbQl = ejbQl;
    }

    /**
     * Only the name, so overloads share it; getQualifiedName tells them apart.
     */
    public String getName() {
        return methodName;
    }

    /**
     * The method's signature: its name and its parameters' types.
     */
    public String getQualifiedName() {
        // Parameters A and B give "name(A,B)": commas without spaces, and no result type.
        StringBuffer signature = new StringBuffer(methodName).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                signature.append(',');
            }
            signature.append(params[i].getDescriptor().getText());
        }
        return signature.append(')').toString();
    }

    public char getChangeState() {
        return changeState;
    }

    public void setChangeState(char changeState) {
        this.changeState = changeState;
    }

    public ModelElement getModel() {
        return model;
    }

    public void setModel(ModelElement model) {
        this.model = model;
    }

    public void reset() {
        changeState = 0;
    }
}
