/*
 * Base for query-method descriptors over an XML node. It writes the method name, parameters,
 * result-type mapping and EJB-QL into that node, and the execute step is left to subclasses.
 */
package app.ui;

public abstract class QueryMethodBase extends XmlDescriptorBase {
    public XmlNode getQueryRoot() {
        return this.queryRoot;
    }
    
    protected QueryMethodBase(XmlNode node, EjbTypeInfo info, XmlNode queryRoot) {
        super(node, info);
        
        this.queryRoot = queryRoot;
    }
    
    public abstract void execute();
    
    /**
     * Returns the first child with this name, or adds one if there is none, so repeated writes
     * reuse a single node.
     */
    private XmlNode findChildElement(final String namespaceUri, XmlNode parent) {
        XmlNode target = parent.child(namespaceUri, 0);
        
        if (target == null) {
            target = parent.add(namespaceUri);
        }

        return target;
    }
    
    /**
     * A finder takes its name from its method class, and other kinds use the method name. The
     * method-param children are cleared and rewritten in order. A blank parameter text is replaced
     * by the default name and then escaped. Only a SELECT keeps result-type-mapping, which is
     * Local when the result type is 1 and Remote otherwise. For every other kind that element is
     * removed.
     */
    protected void writeQueryMethod(XmlNode element, EjbTypeInfo info) {
        DescriptorWriter writer = DescriptorWriter.instance();
        
        String methodName;
        
        XmlNode queryNode = findChildElement("query-method", element);
        
        if (info.kind() == EjbTypeInfo.FINDER) {
            methodName = FinderNameBuilder.toFinderName(info.getMethodClass().getName());
        }
        else {
            methodName = info.getMethodName();
        }
        
        writer.write("method-name", methodName, queryNode);
        
        XmlNode paramsNode = findChildElement("method-params", queryNode);
        
        paramsNode.clear("method-param");
        
        MethodParam[] params = info.getParams();
        int paramsCount = params != null ? params.length : 0;
        
        for (int i = 0; i < paramsCount; i++) {
            String text = params[i].getDescriptor().getText();
            
            if (text == null || text.trim().length() == 0) {
                text = StringUtil2.defaultName();
            }
            
            text = DescriptorWriter.instance().escape(text, true);
            
            paramsNode.add("method-param").setText(text);
        }
        
        if (info.kind() == EjbTypeInfo.SELECT) {
            writer.write("result-type-mapping",
                info.getResultType() == 1 ? "Local" : "Remote",
                element);
        }
        else {
            element.clear("result-type-mapping");
        }
        
        writer.write("ejb-ql", info.getEjbQl(), element);
    }
    
    private final XmlNode queryRoot;
}
