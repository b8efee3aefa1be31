/*
 * Collects the display texts of model items and reports to a ReferenceIndex the ids of the
 * elements that TextStyles.parseFragments finds in them. Each visit builds a list of strings,
 * starting with the nickname and the formatted name, then adding rule text or nested step,
 * procedure and expected-result texts depending on the model type. It then scans each non-empty
 * string with the shared lookup source. NamedElement items are read through ElementInfo properties
 * from the repository and other items through their template element's typed accessors, so most
 * collectors come in two matching forms. The session's name style decides how names are produced.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DocumentIndexer extends ModelVisitor {
    /**
     * Package-visible so ElementNameSource can build its name map from it; it also supplies the
     * name style and name resolver used by resolveName.
     */
    ModelSession projectSettings;
    /**
     * Built once in the constructor and shared by both collect paths, so a name map it builds is
     * reused across visits.
     */
    private TextSource lookupSource;

    /**
     * projectSettings is assigned before createLookupSource runs, so the new source, which reads
     * the session through this indexer, never sees it unset.
     */
    public DocumentIndexer(DiagramStore repository, ProjectContext context) {
        super(repository);
        this.projectSettings = context.getSession();
        this.lookupSource = this.createLookupSource();
    }

    /**
     * Sends NamedElement items down the repository-info path and any other item down the template
     * path via its meta-model element; results go to index and nothing is returned.
     */
    @Override
    public void visit(MatrixItem item, ReferenceIndex index) {
        if (item instanceof NamedElement) {
            this.collectIdsForElement((NamedElement)item, index);
        } else {
            this.collectIdsForTemplate(item.getMetaModelElement(), index);
        }

    }

    /**
     * An element with no info in the repository is skipped, so it reports nothing.
     */
    private void collectIdsForElement(NamedElement element, ReferenceIndex index) {
        ElementInfo info = this.getRepository().getInfo(element);
        if (info != null) {
            this.collectIdsForNamed(element, info, index);
        }
    }

    /**
     * Reads documentation and nested texts from ElementInfo properties by name; entries may be
     * null or empty, since the scanning loop below drops them.
     */
    private void collectIdsForNamed(NamedElement element, ElementInfo info, ReferenceIndex index) {
        // A raw list that keeps duplicates, so a text added twice is scanned twice.
        Collection texts = new ArrayList();
        String modelType = element.getModelType();
        // Glossary elements leave their nickname out, so it is not scanned for references.
        if (!"Glossary".equals(modelType)) {
            texts.add(element.getNickname());
        }

        String documentation = null;
        String plainDocumentation = null;
        // Each documentation variant stays null unless its property exists and is set; both are
        // passed on to getDesignation.
        ElementProperty property = info.getProperty("documentation");
        if (property != null && property.isSet()) {
            documentation = property.getText();
        }

        property = info.getProperty("documentation_plain");
        if (property != null && property.isSet()) {
            plainDocumentation = property.getText();
        }

        NameValue designation = element.getDesignation(plainDocumentation, documentation);
        // Any style other than Realname formats through NameFormatter, falling back to
        // formatFallback when the result is null or empty.
        if (this.isNotRealnameStyle()) {
            String formatted = NameFormatter.formatName(designation, false);
            if (formatted == null || formatted.length() == 0) {
                formatted = NameFormatter.formatFallback(designation);
            }

            texts.add(formatted);
        } else {
            // Under Realname the designation formats itself, trying format(false) first and using
            // format() when that result is null or empty.
            String formatted = designation.format(false);
            if (formatted == null || formatted.length() == 0) {
                formatted = designation.format();
            }

            texts.add(formatted);
        }

        String ruleText;
        // Only four branches add more texts: business rules add their resolved ruleText, use cases
        // their step containers, test cases their steps, and the four business-process task kinds
        // their procedures. Other types stop at nickname and name.
        if ("BusinessRule".equals(modelType)) {
            // ElementRef pairs the info with the session so resolveName can read the ruleText
            // property under the current name style.
            ruleText = this.resolveName(new ElementRef(info, this.projectSettings), "ruleText");
            texts.add(ruleText);
        } else if ("UseCase".equals(modelType)) {
            this.collectStepContainers(info, texts);
        } else if ("TestCase".equals(modelType)) {
            this.collectTestSteps(info, texts);
        } else if ("BPTask".equals(modelType) || "BPSubProcess".equals(modelType) || "BPChoreographyTask".equals(modelType) || "BPChoreographySubProcess".equals(modelType)) {
            this.collectBpProcedures(info, texts);
        }

        Iterator iterator = texts.iterator();

        // Report the id of every element referenced in the non-empty texts
        while(true) {
            String text;
            // The two inner loops skip null and empty entries, and the method returns once the
            // iterator is exhausted.
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    text = (String)iterator.next();
                } while(text == null);
            } while(text.length() <= 0);

            // parseFragments matches the text against the keys of lookupSource; a null result
            // leaves this text with nothing to report.
            TextFragment[] fragments = TextStyles.parseFragments(text, this.lookupSource);
            if (fragments != null) {
                TextFragment[] fragmentArray = fragments;
                int fragmentCount = fragments.length;

                for(int i = 0; i < fragmentCount; ++i) {
                    TextFragment fragment = fragmentArray[i];
                    // Each fragment is treated as the TextHit that ElementNameSource.createHit
                    // builds, and its element's id goes to findTargets.
                    TextHit hit = (TextHit)fragment;
                    index.findTargets(hit.element.getId());
                }
            }
        }
    }

    /**
     * Same flow as collectIdsForNamed, but it reads the template element's typed accessors and
     * wraps nested items in ItemRef, which is built without the session.
     */
    private void collectIdsForTemplate(TemplateElement element, ReferenceIndex index) {
        Collection texts = new ArrayList();
        String modelType = element.getModelType();
        if (!"Glossary".equals(modelType)) {
            texts.add(element.getNickname());
        }

        // The name is formatted by NameFormatter.formatTemplateElement whatever the name style.
        String formatted = NameFormatter.formatTemplateElement(element);
        if (formatted == null || formatted.length() == 0) {
            formatted = NameFormatter.formatTemplateElement(element);
        }

        texts.add(formatted);
        String ruleText;
        // The model type string decides the casts below, so an element typed UseCase must be a
        // FeatureType, TestCase a TestCaseElement and the business-process kinds a BpTask, or a
        // ClassCastException is thrown.
        if ("BusinessRule".equals(modelType)) {
            ruleText = this.resolveName(new ItemRef(element), "ruleText");
            texts.add(ruleText);
        } else if ("UseCase".equals(modelType)) {
            this.collectUseCaseSteps((FeatureType)element, texts);
        } else if ("TestCase".equals(modelType)) {
            this.collectTestCaseSteps((TestCaseElement)element, texts);
        } else if ("BPTask".equals(modelType) || "BPSubProcess".equals(modelType) || "BPChoreographyTask".equals(modelType) || "BPChoreographySubProcess".equals(modelType)) {
            this.collectBpTaskSteps((BpTask)element, texts);
        }

        Iterator iterator = texts.iterator();

        // Report the id of every element referenced in the non-empty texts
        while(true) {
            String text;
            // Null and empty texts are skipped exactly as in collectIdsForNamed.
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    text = (String)iterator.next();
                } while(text == null);
            } while(text.length() <= 0);

            TextFragment[] fragments = TextStyles.parseFragments(text, this.lookupSource);
            if (fragments != null) {
                TextFragment[] fragmentArray = fragments;
                int fragmentCount = fragments.length;

                for(int i = 0; i < fragmentCount; ++i) {
                    TextFragment fragment = fragmentArray[i];
                    TextHit hit = (TextHit)fragment;
                    index.findTargets(hit.element.getId());
                }
            }
        }
    }

    /**
     * The literal is compared first, so a null name style counts as not Realname.
     */
    private boolean isNotRealnameStyle() {
        boolean notRealname = !"Realname".equals(this.projectSettings.getNameStyle());
        return notRealname;
    }

    /**
     * Returns the text of one named property. For any style but Realname, the session's name
     * resolver picks it for the current style; under Realname the value formats the property
     * itself. Example: with style Realname, resolveName(ref, "name") returns ref.format("name").
     */
    private String resolveName(NameValue value, String propertyName) {
        String resolved;
        if (this.isNotRealnameStyle()) {
            resolved = this.projectSettings.getNameResolver().resolve(value, this.projectSettings.getNameStyle(), propertyName).value;
        } else {
            resolved = value.format(propertyName);
        }

        return resolved;
    }

    /**
     * A missing step group becomes a null array, which collectStepItems treats as empty; the two
     * helpers below handle a missing action or expectation list the same way.
     */
    private void collectUseCaseSteps(FeatureType useCase, Collection texts) {
        StepGroup group = useCase.getStepGroup(false);
        this.collectStepItems(group == null ? null : group.getItems(), texts);
    }

    private void collectBpTaskSteps(BpTask task, Collection texts) {
        ActionList actions = task.getActionList(false);
        this.collectActionItems(actions == null ? null : actions.getActions(), texts);
    }

    private void collectTestCaseSteps(TestCaseElement testCase, Collection texts) {
        ExpectationList expectations = testCase.getExpectationList(false);
        this.collectExpectationItems(expectations == null ? null : expectations.getExpectations(), texts);
    }

    /**
     * ElementInfo form of collectUseCaseSteps: reads the stepContainers property, and
     * collectTestCaseItems walks each container's steps like test-case steps.
     */
    private void collectStepContainers(ElementInfo info, Collection texts) {
        String propertyName = "stepContainers";
        ElementProperty property = info.getProperty(propertyName);
        if (property != null && property.isSet()) {
            this.collectNestedSteps(property.getElements(), texts);
        }

    }

    /**
     * ElementInfo form of collectBpTaskSteps: each procedure's bpProcedureSteps go to
     * collectSubSteps, which adds step names only.
     */
    private void collectBpProcedures(ElementInfo info, Collection texts) {
        String propertyName = "bpProcedures";
        ElementProperty property = info.getProperty(propertyName);
        if (property != null && property.isSet()) {
            ElementInfo[] procedures = property.getElements();
            this.collectNestedBpSteps(procedures, texts);
        }

    }

    /**
     * ElementInfo form of collectTestCaseSteps: collectLeafSteps takes name, procedure and
     * expected results from each step in the steps tree.
     */
    private void collectTestSteps(ElementInfo info, Collection texts) {
        String propertyName = "steps";
        ElementProperty property = info.getProperty(propertyName);
        if (property != null && property.isSet()) {
            this.collectLeafSteps(property.getElements(), texts);
        }

    }

    /**
     * Each item's body must be non-null, since getSteps is called on it directly; its steps are
     * walked as scenarios.
     */
    private void collectStepItems(StepItem[] items, Collection texts) {
        if (items != null) {
            StepItem[] itemArray = items;
            int itemCount = items.length;

            for(int i = 0; i < itemCount; ++i) {
                StepItem item = itemArray[i];
                StepBody body = item.getBody();
                this.collectScenarioItems(body.getSteps(), texts);
            }
        }

    }

    /**
     * Each action's step block, when present, yields option names at every nesting depth through
     * collectOptionItems.
     */
    private void collectActionItems(ActionItem[] actions, Collection texts) {
        if (actions != null) {
            ActionItem[] actionArray = actions;
            int actionCount = actions.length;

            for(int i = 0; i < actionCount; ++i) {
                ActionItem action = actionArray[i];
                StepBlock steps = action.getSteps(false);
                this.collectOptionItems(steps == null ? null : steps.getSteps(), texts);
            }
        }

    }

    /**
     * Containers without a set steps property add nothing.
     */
    private void collectNestedSteps(ElementInfo[] containers, Collection texts) {
        if (containers != null) {
            ElementInfo[] containerArray = containers;
            int containerCount = containers.length;

            for(int i = 0; i < containerCount; ++i) {
                ElementInfo container = containerArray[i];
                String propertyName = "steps";
                ElementProperty property = container.getProperty(propertyName);
                if (property != null && property.isSet()) {
                    ElementInfo[] steps = property.getElements();
                    this.collectTestCaseItems(steps, texts);
                }
            }
        }

    }

    /**
     * Procedures without a set bpProcedureSteps property add nothing.
     */
    private void collectNestedBpSteps(ElementInfo[] procedures, Collection texts) {
        if (procedures != null) {
            ElementInfo[] procedureArray = procedures;
            int procedureCount = procedures.length;

            for(int i = 0; i < procedureCount; ++i) {
                ElementInfo procedure = procedureArray[i];
                String propertyName = "bpProcedureSteps";
                ElementProperty property = procedure.getProperty(propertyName);
                if (property != null && property.isSet()) {
                    ElementInfo[] steps = property.getElements();
                    this.collectSubSteps(steps, texts);
                }
            }
        }

    }

    /**
     * Adds each scenario's name and each procedure's procedure and expected-result texts, then
     * recurses into child steps and into extension flows. collectFlowItems calls back here for
     * each flow's steps, so together the two walk the whole scenario tree.
     */
    private void collectScenarioItems(ScenarioItem[] scenarios, Collection texts) {
        if (scenarios != null) {
            ScenarioItem[] scenarioArray = scenarios;
            int scenarioCount = scenarios.length;

            for(int i = 0; i < scenarioCount; ++i) {
                ScenarioItem scenario = scenarioArray[i];
                String name = this.resolveName(new ItemRef(scenario), "name");
                texts.add(name);
                // getProcedures is dereferenced unchecked, so each scenario needs a procedures
                // container, though its item array may be null.
                ProcedureItem[] procedures = scenario.getProcedures().getItems();
                if (procedures != null) {
                    ProcedureItem[] procedureArray = procedures;
                    int procedureCount = procedures.length;

                    for(int j = 0; j < procedureCount; ++j) {
                        ProcedureItem procedure = procedureArray[j];
                        ItemRef procedureRef = new ItemRef(procedure);
                        String text = this.resolveName(procedureRef, "procedure");
                        texts.add(text);
                        text = this.resolveName(procedureRef, "expectedResults");
                        texts.add(text);
                    }
                }

                // Recursion stops where getSteps(false) or getExtensions(false) returns null or an
                // empty array.
                ScenarioSteps steps = scenario.getSteps(false);
                this.collectScenarioItems(steps == null ? null : steps.getSteps(), texts);
                ScenarioExtensions extensions = scenario.getExtensions(false);
                this.collectFlowItems(extensions == null ? null : extensions.getItems(), texts);
            }
        }

    }

    /**
     * ElementInfo form of collectScenarioItems: adds the name and the testingProcedures texts,
     * recurses into child steps, then walks the extensions, whose subSteps lead back here.
     */
    private void collectTestCaseItems(ElementInfo[] steps, Collection texts) {
        if (steps != null) {
            ElementInfo[] stepArray = steps;
            int stepCount = steps.length;

            for(int i = 0; i < stepCount; ++i) {
                ElementInfo step = stepArray[i];
                String name = this.resolveName(new ElementRef(step, this.projectSettings), "name");
                texts.add(name);
                String proceduresName = "testingProcedures";
                ElementProperty property = step.getProperty(proceduresName);
                if (property != null && property.isSet()) {
                    ElementInfo[] procedures = property.getElements();
                    if (procedures != null) {
                        ElementInfo[] procedureArray = procedures;
                        int procedureCount = procedures.length;

                        for(int j = 0; j < procedureCount; ++j) {
                            ElementInfo procedure = procedureArray[j];
                            ElementRef procedureRef = new ElementRef(procedure, this.projectSettings);
                            String text = this.resolveName(procedureRef, "procedure");
                            texts.add(text);
                            text = this.resolveName(procedureRef, "expectedResults");
                            texts.add(text);
                        }
                    }
                }

                String stepsName = "steps";
                property = step.getProperty(stepsName);
                if (property != null && property.isSet()) {
                    ElementInfo[] children = property.getElements();
                    this.collectTestCaseItems(children, texts);
                }

                String extensionsName = "extensions";
                property = step.getProperty(extensionsName);
                if (property != null && property.isSet()) {
                    ElementInfo[] extensions = property.getElements();
                    this.collectExtensionItems(extensions, texts);
                }
            }
        }

    }

    /**
     * Mirrors the scenario handling for one flow, but the flow's procedures and steps containers
     * are both dereferenced unchecked and must exist.
     */
    private void collectFlowItems(FlowItem[] flows, Collection texts) {
        if (flows != null) {
            FlowItem[] flowArray = flows;
            int flowCount = flows.length;

            for(int i = 0; i < flowCount; ++i) {
                FlowItem flow = flowArray[i];
                String name = this.resolveName(new ItemRef(flow), "name");
                texts.add(name);
                ProcedureItem[] procedures = flow.getProcedures().getItems();
                if (procedures != null) {
                    ProcedureItem[] procedureArray = procedures;
                    int procedureCount = procedures.length;

                    for(int j = 0; j < procedureCount; ++j) {
                        ProcedureItem procedure = procedureArray[j];
                        ItemRef procedureRef = new ItemRef(procedure);
                        String text = this.resolveName(procedureRef, "procedure");
                        texts.add(text);
                        text = this.resolveName(procedureRef, "expectedResults");
                        texts.add(text);
                    }
                }

                this.collectScenarioItems(flow.getSteps().getItems(), texts);
            }
        }

    }

    /**
     * ElementInfo form of collectFlowItems; an extension's children sit under subSteps rather than
     * steps.
     */
    private void collectExtensionItems(ElementInfo[] extensions, Collection texts) {
        if (extensions != null) {
            ElementInfo[] extensionArray = extensions;
            int extensionCount = extensions.length;

            for(int i = 0; i < extensionCount; ++i) {
                ElementInfo extension = extensionArray[i];
                String name = this.resolveName(new ElementRef(extension, this.projectSettings), "name");
                texts.add(name);
                String proceduresName = "testingProcedures";
                ElementProperty property = extension.getProperty(proceduresName);
                if (property != null && property.isSet()) {
                    ElementInfo[] procedures = property.getElements();
                    if (procedures != null) {
                        ElementInfo[] procedureArray = procedures;
                        int procedureCount = procedures.length;

                        for(int j = 0; j < procedureCount; ++j) {
                            ElementInfo procedure = procedureArray[j];
                            ElementRef procedureRef = new ElementRef(procedure, this.projectSettings);
                            String text = this.resolveName(procedureRef, "procedure");
                            texts.add(text);
                            text = this.resolveName(procedureRef, "expectedResults");
                            texts.add(text);
                        }
                    }
                }

                String subStepsName = "subSteps";
                property = extension.getProperty(subStepsName);
                if (property != null && property.isSet()) {
                    ElementInfo[] subSteps = property.getElements();
                    this.collectTestCaseItems(subSteps, texts);
                }
            }
        }

    }

    /**
     * Adds names only, descending through each option's nested step block until none is present.
     */
    private void collectOptionItems(OptionItem[] options, Collection texts) {
        if (options != null) {
            OptionItem[] optionArray = options;
            int optionCount = options.length;

            for(int i = 0; i < optionCount; ++i) {
                OptionItem option = optionArray[i];
                String name = this.resolveName(new ItemRef(option), "name");
                texts.add(name);
                StepBlock steps = option.getSteps(false);
                this.collectOptionItems(steps == null ? null : steps.getSteps(), texts);
            }
        }

    }

    /**
     * Adds names only, recursing through each step's steps property.
     */
    private void collectSubSteps(ElementInfo[] steps, Collection texts) {
        if (steps != null) {
            ElementInfo[] stepArray = steps;
            int stepCount = steps.length;

            for(int i = 0; i < stepCount; ++i) {
                ElementInfo step = stepArray[i];
                String name = this.resolveName(new ElementRef(step, this.projectSettings), "name");
                texts.add(name);
                String propertyName = "steps";
                ElementProperty property = step.getProperty(propertyName);
                if (property != null && property.isSet()) {
                    ElementInfo[] children = property.getElements();
                    this.collectSubSteps(children, texts);
                }
            }
        }

    }

    /**
     * Adds three texts per expectation (name, procedure and expected results), then recurses into
     * its nested expectation list.
     */
    private void collectExpectationItems(ExpectationItem[] expectations, Collection texts) {
        if (expectations != null) {
            ExpectationItem[] expectationArray = expectations;
            int expectationCount = expectations.length;

            for(int i = 0; i < expectationCount; ++i) {
                ExpectationItem expectation = expectationArray[i];
                ItemRef expectationRef = new ItemRef(expectation);
                String text = this.resolveName(expectationRef, "name");
                texts.add(text);
                text = this.resolveName(expectationRef, "procedure");
                texts.add(text);
                text = this.resolveName(expectationRef, "expectedResults");
                texts.add(text);
                ExpectationList children = expectation.getExpectationList(false);
                this.collectExpectationItems(children == null ? null : children.getExpectations(), texts);
            }
        }

    }

    /**
     * ElementInfo form of collectExpectationItems, following the steps property instead of a
     * nested list.
     */
    private void collectLeafSteps(ElementInfo[] steps, Collection texts) {
        if (steps != null) {
            ElementInfo[] stepArray = steps;
            int stepCount = steps.length;

            for(int i = 0; i < stepCount; ++i) {
                ElementInfo step = stepArray[i];
                ElementRef stepRef = new ElementRef(step, this.projectSettings);
                String text = this.resolveName(stepRef, "name");
                texts.add(text);
                text = this.resolveName(stepRef, "procedure");
                texts.add(text);
                text = this.resolveName(stepRef, "expectedResults");
                texts.add(text);
                String propertyName = "steps";
                ElementProperty property = step.getProperty(propertyName);
                if (property != null && property.isSet()) {
                    ElementInfo[] children = property.getElements();
                    this.collectLeafSteps(children, texts);
                }
            }
        }

    }

    /**
     * Called from the constructor; the source is bound to this indexer so it can read
     * projectSettings when it builds its name map.
     */
    public TextSource createLookupSource() {
        return new ElementNameSource(this);
    }
}
