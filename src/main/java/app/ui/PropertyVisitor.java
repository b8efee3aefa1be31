/*
 * Reports elements referenced through a matrix item's properties. Each visit first runs a
 * RelationshipBuilder and a ReferenceCollector over the same item and index. It then walks either
 * the stored ElementInfo settings of a referenced element or the property list of its meta-model
 * element. It calls findTargets for each referenced id and recurses into nested values.
 */
package app.ui;

public class PropertyVisitor extends ModelVisitor {
  private final ReferenceCollector modelRefs;
  private final RelationshipBuilder propertyRefs;

  public PropertyVisitor(DiagramStore repository, ProjectContext rootModel, ElementRef2[] fromRefs, ElementRef2[] toRefs) {
    super(repository);

    modelRefs = new ReferenceCollector(repository, rootModel);
    // The from and to refs go to the relationship builder only; this visitor keeps no copy of
    // them.
    propertyRefs = new RelationshipBuilder(repository, "", false, false, false, fromRefs, toRefs);
  }

  @Override
  public void visit(MatrixItem element, ReferenceIndex index) {
    propertyRefs.visit(element, index);
    modelRefs.visit(element, index);

    // Referenced elements are read through their stored info; any other item is read through its
    // live meta-model element.
    if (element instanceof ReferencedModelElement) {
      visitElement((ReferencedModelElement) element, index);
    } else {
      visitProperties(element.getMetaModelElement(), index);
    }
  }

  private void visitElement(ReferencedModelElement element, ReferenceIndex index) {
    ElementInfo info = getRepository().findInfo(element);
    if (info != null) {
      visitSettings(info, index);
    }
  }

  private void visitSettings(ElementInfo info, ReferenceIndex index) {
    ElementProperty[] settings = info.getProperties();
    // A null settings array counts as empty, so nothing is reported.
    int count = (settings == null) ? 0 : settings.length;

    for (int j = 0; j < count; j++) {
      ElementProperty setting = settings[j];
      if (setting.hasValue()) {
        String name = setting.getName();

        // Settings named for simple or end relationships, and the references setting, are skipped;
        // all others are walked.
        if (!"FromSimpleRelationships".equals(name)
                && !"ToSimpleRelationships".equals(name)
                && !"FromEndRelationships".equals(name)
                && !"ToEndRelationships".equals(name)
                && !"references".equals(name)) {
          visitValue(name, setting.getValue(), index);
        }
      }
    }
  }

  /**
   * Embedded ElementInfo values are reported and their settings walked, InfoRef values are only
   * reported, and arrays are walked item by item; other values are ignored. For example, an array
   * {info, ref} reports both ids and recurses into info.
   */
  private void visitValue(String name, Object value, ReferenceIndex index) {
    if (value instanceof ElementInfo) {
      ElementInfo info = ((ElementInfo) value);

      index.findTargets(info.getId());
      visitSettings(info, index);
    } else if (value instanceof InfoRef) {
      index.findTargets(((InfoRef) value).getId());
    } else if (value instanceof Object[]) {
      Object[] list = ((Object[]) value);
      int count = (list == null) ? 0 : list.length;

      for (int j = 0; j < count; j++) {
        visitValue(name, list[j], index);
      }
    }
  }

  private void visitProperties(ModelElement element, ReferenceIndex index) {
    ModelProperty[] props = element.toModelPropertyArray();
    int count = (props == null) ? 0 : props.length;

    for (int j = 0; j < count; j++) {
      ModelProperty prop = props[j];

      // Computed and internal properties, and the one named references, are skipped.
      if (!(prop instanceof ComputedProperty)
              && !(prop instanceof InternalProperty)
              && !prop.getName().equals("references")) {
        if (prop instanceof ElementListProperty) {
          ModelElement[] targets = ((ElementListProperty) prop).getValue().toMetaModelElementArray();
          // Only nested list properties recurse into their targets; plain element lists just
          // report target ids.
          boolean isList = prop instanceof NestedElementListProperty;

          int targetCount = (targets == null) ? 0 : targets.length;
          for (int k = 0; k < targetCount; k++) {
            ModelElement target = targets[k];

            index.findTargets(target.getId());

            if (isList) {
              visitProperties(target, index);
            }
          }
        } else if (prop instanceof ElementProperty) {
          ModelElement value = ((ElementProperty) prop).getValue();

          if (value != null) {
            // Nested element properties also have their value's own properties walked.
            boolean isMeta = prop instanceof NestedElementProperty;

            index.findTargets(value.getId());

            if (isMeta) {
              visitProperties(value, index);
            }
          }
        } else if (prop instanceof TextMetaModelElementProperty) {
          Object value = ((TextMetaModelElementProperty) prop).getValue();

          if (value instanceof ModelElement) {
            index.findTargets(((ModelElement) value).getId());
          }
        }
      }
    }

    // Every non-null child id is reported, but only ModelElement children whose getAddToRepository
    // returns 1 are walked further.
    if (element instanceof ContainerElement) {
      ModelLink[] children = ((ContainerElement) element).toChildArrayWithLazy();
      int childCount = (children == null) ? 0 : children.length;

      for (int k = 0; k < childCount; k++) {
        ModelLink child = children[k];

        if (child != null) {
          if (child instanceof ModelElement) {
            ModelElement c = ((ModelElement) child);
            index.findTargets(c.getId());

            if (c.getAddToRepository() == 1) {
              visitProperties(c, index);
            }
          } else {
            index.findTargets(child.getId());
          }
        }
      }
    }
  }
}
