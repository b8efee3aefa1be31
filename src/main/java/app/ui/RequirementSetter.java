package app.ui;

/**
 * Update Requirement model element
 */
public class RequirementSetter extends DiagramSyncer {

    public void finishElement(DiagramNode2 item, ModelSession session) {
        super.finishElement(item, session);
    }

    protected void applyProperty(Attribute attribute, ModelSession session) {
        String key = attribute.getLookupKey();
        if ("Model ID".equals(key)) {
            // never import ModelId
        }
        else if ("name".equals(key)
                || "transitFrom".equals(key)
                || "transitTo".equals(key)
                || SpecialProperty.isSpecial(key)
                || attribute.isRequired()
                || "userID".equals(key)
                || "documentation".equals(key)) {
            super.applyProperty(attribute, session);
        }
        else if ("stereotypes".equals(key)) {
            int n = 0;
            try {
                DiagramNode2 asp = attribute.getOwner(); 
                if (asp.getSubKind() == 'A') {
                    Attribute current = attribute;
                    if (current != null) {
                        String dt = current.getValue();
                        // without a given value the requirement stereotype is added
                        if (dt == null || dt.trim().equals("")) {
                            ModelElement element = asp.getResources();
                            if (element instanceof Requirement) {
                                Requirement req = (Requirement)element;
                                StereotypeList stl = ((StereotypeProperty) req.getModelPropertyByName("stereotypes")).getValue();
                                
                                if (stl == null) {
                                    stl = new StereotypeListImpl(req);
                                    ((StereotypeProperty) req.getModelPropertyByName("stereotypes")).setValue(stl);
                                }
                                boolean found = false;
                                final int size = stl.metaModelElementCount();
                                for (int index = 0; index < size; index++) {
                                    if ("requirement".equals(stl.getMetaModelElementAt(index).getName())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    StereotypeProperty ste = (StereotypeProperty)req.getModelPropertyByName("stereotypes");
                                    ste.addValue("requirement", session);
                                    n = 1; //added requirement to the stereotype list
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            if (n == 0) {
                super.applyProperty(attribute, session);
            }
        }
        else {
            // tagged value
            String contextName = null;
            String value = attribute.getValue();
            ModelSession ms = session;

            Requirement r = (Requirement)attribute.getOwner().getResources();
            Object helper = null;
            ModelAttribute ma = null;
            String name = attribute.getKey();
            
            String[] resolution = TaggedValueUtil.splitName(attribute.getKey());
            if (resolution != null) {
                name = resolution[0];
                contextName = resolution[1];
            }
            ma = TaggedValueUtil.findAttribute(r, name, contextName);
            if (ma == null && attribute.getOwner().getKind() == 'A') {
            }
            if (ma != null) {
                int cardinality = ma.getCardinality();
                if (1 == cardinality) {
                    CommandStack stack = CommandStack.getInstance();
                    EditCommand command = stack.beginCommand(0, stack.describe(r, name));
                    stack.recordProperty(ma.getModelPropertyByName("value"));
                    if (value != null) {
                       for (ModelElement element : ms.getElements()) {
                           if (value.equals(element.getName())) {
                               ma.setTarget(element);
                               break;
                           }
                       }
                    }
                    else ma.setTarget((ModelElement)null);
                    stack.endCommand(command);
                }
                else {
                    if (TaggedValueUtil.isReference(r, ma)) {
                        ProjectSettings settings = r.getModelRepository().getSettings();
                        if (settings.getNameMode() == '\u0001') {
                            DocumentationUtil.setPlainDocumentation(r, value);
                            DocumentationUtil.setRichDocumentation(r, value);
                        }
                        else {
                            DocumentationUtil.setPlainDocumentation((ModelElement)r, (String)null);
                            DocumentationUtil.setRichDocumentation(r, value);
                        }
                    }
                    else {
                        boolean needSet = true;
                        
                        if(TaggedValueUtil.isCollection(r, ma)) {
                            needSet = false;
                            if (value == null) {
                                if (getContext().isEnabled() && attribute.getOwner().getSubKind() == 'A') {
                                    NameFormatter.init(); 
                                    if(NameFormatter.formatName(r) == null) { 
                                        ModelSynchronizer.unregisterElement(r);
                                    } 
                            
                                } else {
                                    NameFormatter.init();
                                    NameFormatter.update(r, value, true);

                                    ModelSynchronizer.rememberId(r);
                                }
                            } else {
                                NameFormatter.init(); 
                                NameFormatter.update(r, value, true); 
                                ModelSynchronizer.rememberId(r);
                            } 
                        }
                        
                        if (needSet) {
                            if (ma.getCardinality() == 3) ma.setMultiValue(value);
                            ma.setValue(value);
                        }
                        
                    }
                }
            }
            else {
                // error
                String attrName = name;
                if (contextName != null)
                    attrName = name + "<<" + contextName + ">>" + " ";
                NameUtils.reportMessage(Messages.getInstance().
                                           format("Cannot found Attribute {0} of Requirement {1}",
                                                  new String[] { attrName, r.getName() }));
            }
        }
            
    }

}
