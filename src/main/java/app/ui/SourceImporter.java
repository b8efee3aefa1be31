package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Instant Reverse of PHP source: SourceParser reads a file into the code model, and each type it
 * declares becomes a class of the project's model, in the packages of its namespace, with its
 * fields as attributes and its functions as operations with their parameters.
 */
public class SourceImporter {
    private SourceImporter() {
    }

    /**
     * Reads the file into the session; returns the classes made.
     */
    public static ModelElement[] reverse(File file, ModelSession session) throws IOException, ParseException {
        // A fresh code model for each call, so types from earlier files never mix in.
        SourceRoot root = new SourceRoot();
        ProductSource[] types;
        // The stream is closed as soon as parsing ends, also when it throws, before any model
        // element is touched.
        try (InputStream in = new FileInputStream(file)) {
            SourceParser parser = new SourceParser(root, ModelFactory.getInstance(), new TokenManager(new CharStream(in, 1, 1)));
            parser.setDefaultParent(root.getRootPackage());
            parser.setNameBuilder(new NameBuilder());
            types = parser.parseDeclarations();
        }
        List classes = new ArrayList();
        for (int i = 0; i < types.length; i++) {
            ProductSource type = types[i];
            // This is null for a type in the root package. Its class then goes at the top level of
            // the session.
            ModelElement parent = packageOf((ModelPackage) type.getParent(), session);
            // An existing class of the same name is reused, so reversing the file again updates it
            // and does not add a second one.
            ModelElement element = parent == null ? topLevel(session, "Class", type.getName())
                    : parent.getChildByName("Class", type.getName());
            if (element == null) {
                element = parent == null ? session.createElement("Class", type.getName(), true) : parent.createChild("Class");
                element.setName(type.getName());
            }
            // Interfaces are stored as abstract classes.
            element.setModelPropertyAsBoolean("abstract", Modifier.isAbstract(type.getModifiers()) || Modifier.isInterface(type.getModifiers()));
            for (int j = 0; j < type.getFields().size(); j++) {
                ProductField field = (ProductField) type.getFields().get(j);
                ModelElement attribute = member(element, "Attribute", field.getName(), field.getModifiers(), field.getDescription());
                attribute.setModelPropertyAsString("type", field.getVarType());
                attribute.setModelPropertyAsString("initialValue", field.getInitializer());
            }
            for (int j = 0; j < type.getMethods().size(); j++) {
                ProductMethod method = (ProductMethod) type.getMethods().get(j);
                ModelElement operation = member(element, "Operation", method.getName(), method.getModifiers(), method.getDescription());
                operation.setModelPropertyAsString("returnType", method.getReturnType());
                operation.setModelPropertyAsBoolean("abstract", Modifier.isAbstract(method.getModifiers()));
                for (int k = 0; k < method.getParams().size(); k++) {
                    ProductParam param = (ProductParam) method.getParams().get(k);
                    // Parameters are matched by name. Model parameters no longer in the source are
                    // left as they are.
                    ModelElement parameter = operation.getChildByName("Parameter", param.getName());
                    if (parameter == null) {
                        parameter = operation.createChild("Parameter");
                        parameter.setName(param.getName());
                    }
                    parameter.setModelPropertyAsString("type", param.getType());
                    parameter.setModelPropertyAsString("defaultValue", param.getDefaultValue());
                    parameter.setModelPropertyAsString("documentation", param.getDescription());
                }
            }
            classes.add(element);
        }
        return (ModelElement[]) classes.toArray(new ModelElement[classes.size()]);
    }

    /**
     * Finds or makes the member by type and name, then overwrites its visibility, scope and
     * documentation. Anything neither private nor protected, package access included, becomes
     * public.
     */
    private static ModelElement member(ModelElement owner, String type, String name, int modifiers, String documentation) {
        ModelElement member = owner.getChildByName(type, name);
        if (member == null) {
            member = owner.createChild(type);
            member.setName(name);
        }
        member.setModelPropertyAsString("visibility", Modifier.isPrivate(modifiers) ? "private"
                : Modifier.isProtected(modifiers) ? "protected" : "public");
        member.setModelPropertyAsString("scope", Modifier.isStatic(modifiers) ? "classifier" : "instance");
        member.setModelPropertyAsString("documentation", documentation);
        return member;
    }

    /**
     * The model package of a code package, found or made by name from the top; null for the root.
     */
    private static ModelElement packageOf(ModelPackage modelPackage, ModelSession session) {
        // The root package has no parent and maps to no model package, so its contents go at the
        // top level.
        if (modelPackage == null || modelPackage.getParent() == null) {
            return null;
        }
        // Parents are resolved first, so the package chain is found or built from the top down.
        ModelElement parent = packageOf(modelPackage.getParent(), session);
        ModelElement element = parent == null ? topLevel(session, "Package", modelPackage.getName()) : parent.getChildByName("Package", modelPackage.getName());
        if (element == null) {
            element = parent == null ? session.createElement("Package", modelPackage.getName(), true) : parent.createChild("Package");
            element.setName(modelPackage.getName());
        }
        return element;
    }

    /**
     * Returns the first parentless element of that type and name. It scans every element of the
     * session.
     */
    private static ModelElement topLevel(ModelSession session, String type, String name) {
        ModelElement[] elements = session.toElementArray();
        for (int i = 0; i < elements.length; i++) {
            if (type.equals(elements[i].getModelType()) && name.equals(elements[i].getName()) && elements[i].getParent() == null) {
                return elements[i];
            }
        }
        return null;
    }
}
