package app.ui;

/**
 * Helpers on tagged values. A tagged value is known by its name, and by the stereotype its
 * definition comes from: its key is "name<<stereotype>>" ("name" without a stereotype), and its
 * display form "stereotype.name".
 */
public class TaggedValueUtil {
    private TaggedValueUtil() {
    }

    /**
     * The key of a tagged value, or its display form when display is true.
     */
    public static String buildTagKey(String name, String stereotypeName, boolean display) {
        // A null or empty stereotype gives the bare name, so the key and the display form are then
        // the same.
        if (stereotypeName == null || stereotypeName.length() == 0) {
            return name;
        }
        // Name "Author" with stereotype "Doc" gives "Doc.Author" for display and "Author<<Doc>>"
        // as the key.
        return display ? stereotypeName + "." + name : name + "<<" + stereotypeName + ">>";
    }

    public static String qualifiedName(String name, String stereotypeName, boolean display) {
        return buildTagKey(name, stereotypeName, display);
    }

    /**
     * {name, stereotype} of a key that names a stereotype, null for one that does not.
     */
    public static String[] splitTagKey(String key) {
        // A key must end in ">>" and hold "<<". Otherwise it names no stereotype, including a null
        // key.
        if (key == null || !key.endsWith(">>") || key.indexOf("<<") < 0) {
            return null;
        }
        // The last "<<" splits, so "a<<b<<c>>" gives {"a<<b", "c"}, and "a<<>>" gives {"a", ""}.
        int open = key.lastIndexOf("<<");
        return new String[] {key.substring(0, open), key.substring(open + 2, key.length() - 2)};
    }

    public static String[] splitName(String key) {
        return splitTagKey(key);
    }

    /**
     * The stereotype a definition comes from: the one of the item's stereotypes whose definitions
     * hold it, otherwise the definition's own.
     */
    public static Stereotype findStereotype(ModelItem item, TaggedValueDefinition definition) {
        if (definition == null) {
            return null;
        }
        // Only a ModelElement's stereotypes are searched; any other item gets the definition's own
        // stereotype.
        if (item instanceof ModelElement) {
            ModelElement[] stereotypes = ((ModelElement) item).getModelPropertyAsMetaModelElementCollection("stereotypes")
                    .toMetaModelElementArray();
            for (int i = 0; i < stereotypes.length; i++) {
                TaggedValueDefinitionContainer definitions = stereotypes[i] instanceof Stereotype
                        ? ((Stereotype) stereotypes[i]).getTaggedValueDefinitions() : null;
                // The first stereotype in the element's list whose definitions hold this one wins.
                if (definitions != null && definitions.indexOfChild(definition) >= 0) {
                    return (Stereotype) stereotypes[i];
                }
            }
        }
        // Also reached when no stereotype of the element holds the definition.
        return definition.getStereotype();
    }

    /**
     * The element's tagged value of the given name whose definition comes from the named
     * stereotype; with no stereotype named, the first of that name.
     */
    public static TaggedValue findTaggedValue(ModelElement element, String name, String stereotypeName) {
        TaggedValueOwner owner = element == null ? null : element.getTaggedValueOwner();
        if (owner == null) {
            return null;
        }
        ModelElement[] tags = owner.toChildrenArray("TaggedValue");
        for (int i = 0; i < tags.length; i++) {
            // Non-TaggedValue children and other names are passed over. A null name never matches.
            if (!(tags[i] instanceof TaggedValue) || name == null || !name.equals(tags[i].getNickname())) {
                continue;
            }
            TaggedValue tag = (TaggedValue) tags[i];
            // With no stereotype named, the first tag of that name is taken, whatever its
            // definition.
            if (stereotypeName == null || stereotypeName.length() == 0) {
                return tag;
            }
            // The stereotype is resolved against this element, so a definition held by several
            // stereotypes counts as the element's first holding one.
            Stereotype stereotype = findStereotype(element, tag.getDefinition());
            if (stereotype != null && stereotypeName.equals(stereotype.getName())) {
                return tag;
            }
        }
        return null;
    }

    /**
     * The tagged value behind an attribute of the element, found by name and stereotype.
     */
    public static ModelAttribute findAttribute(ModelElement element, String name, String stereotypeName) {
        return findTaggedValue(element, name, stereotypeName);
    }

    /**
     * True when the attribute holds several values.
     */
    public static boolean isCollection(ModelElement element, ModelAttribute attribute) {
        // Only cardinality 3 counts as several values.
        return attribute.getCardinality() == 3;
    }

    /**
     * True when the attribute's value is an element.
     */
    public static boolean isReference(ModelElement element, ModelAttribute attribute) {
        // Kind 1 is the element kind of TaggedValue.
        return attribute.getKind() == 1;
    }

    /**
     * True when the tagged value is one of the element's own.
     */
    public static boolean isOwnedBy(NamedElement element, TaggedValue tag) {
        // The tag's parent must be the element's owner object itself. A tag without a parent is
        // never owned.
        return element instanceof ModelElement && tag.getParent() != null
                && tag.getParent() == ((ModelElement) element).getTaggedValueOwner();
    }

    /**
     * True when the tagged value's value is the element.
     */
    public static boolean isReferencedBy(NamedElement element, TaggedValue tag) {
        // Identity, not equals: an equal but distinct element does not count.
        return element != null && tag.getRawValue() == element;
    }

    /**
     * Whether the tag shows the classifier's text: a text-valued (type 3) "Text" tag.
     */
    public static boolean isDescriptionTag(ModelClassifier classifier, TaggedValue tag) {
        // Matched by the exact name "Text" and value type 3 only; the classifier is not consulted.
        return "Text".equals(tag.getName()) && tag.getValueType() == 3;
    }

    /**
     * Whether the tag shows the classifier's formatted name: an "ID" tag of text (0) or id (4) type.
     */
    public static boolean isFormattedNameTag(ModelClassifier classifier, TaggedValue tag) {
        // The name must be exactly "ID"; the classifier is not consulted.
        return "ID".equals(tag.getName()) && (tag.getValueType() == 0 || tag.getValueType() == 4);
    }
}
