/*
 * Builds and maintains a scrollable panel of editors for the tagged values that the model's
 * "UseCase" meta-model element defines. createSections turns each tagged value definition into a
 * DetailSection chosen by its value type. refresh compares a fresh set with the current sections:
 * when they differ it rebuilds a grid of rows, each holding a name, an editor and a stretch
 * component, and otherwise it asks each existing section to update. The constructor wraps the
 * content panel in a borderless scroll pane inside a bordered wrapper and runs a first refresh.
 * Static helpers look up tagged values, copy a stereotype into the user model and track reserved
 * names in one shared set.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class UseCaseDetailsPanel {

  public UseCaseDetailsPanel(FeatureType model,
                             ProjectContext context,
                             TagEditor tagHandler,
                             PropertyHandler propertyHandler,
                             FlagHolder tagFactory,
                             boolean readOnly,
                             ChangeHandler changeHandler) {
    this.model = model;
    this.context = context;
    this.tagHandler = tagHandler;
    this.propertyHandler = propertyHandler;
    this.tagFactory = tagFactory;
    this.readOnly = readOnly;
    this.changeHandler = changeHandler;

    // The placeholder is built here because refresh leaves the panel untouched when both the old
    // and new section counts are zero.
    JPanel panel = new DetailsPanel();
    Messages msgs = Messages.getInstance();
    panel.setLayout(new BorderLayout());
    JLabel label = new JLabel(msgs.translate("No Details"));
    label.setHorizontalAlignment(JLabel.CENTER);
    label.setForeground(Color.gray);
    Font font = label.getFont();
    label.setFont(font.deriveFont(Font.BOLD));
    panel.add(label, BorderLayout.CENTER);

    JScrollPane scrollPane = new JScrollPane(panel);
    // Lays the content out again whenever the vertical scroll bar appears or disappears, since
    // that changes the width available in the viewport.
    scrollPane.getVerticalScrollBar().addComponentListener(
      new ScrollBarListener(this));

    this.contentPanel = panel;
    this.scrollPane = scrollPane;
    // With no border and a non-opaque scroll pane and viewport, the wrapper's border and
    // background show around and behind the content.
    this.scrollPane.setBorder(null);
    this.scrollPane.setOpaque(false);
    this.scrollPane.getViewport().setOpaque(false);

    this.wrapper = new JPanel();
    this.wrapper.setBorder(UiBorders.PANEL_BORDER);
    this.wrapper.setLayout(new BorderLayout());
    this.wrapper.add(this.scrollPane, BorderLayout.CENTER);

    this.refresh();
  }

  public JComponent getComponent() {
    return this.wrapper;
  }

  /**
   * Returns an empty array when the meta model has no "UseCase" stereotype, when that stereotype
   * has no definitions container, or when the model has no tagged value owner. A null contentPanel
   * gives every section a null holder. Sections keep the order of the definitions.
   */
  public static DetailSection[] createSections(FeatureType model,
                                               ProjectContext context,
                                               JComponent contentPanel,
                                               TagEditor tagHandler,
                                               PropertyHandler propertyHandler,
                                               FlagHolder tagFactory,
                                               boolean readOnly,
                                               ChangeHandler changeHandler) {
    Collection toDiplay = new ArrayList();

    Stereotype meta = (Stereotype)model.getMetaModel().getMetaModelElementByName("UseCase");
    if (meta == null) return new DetailSection[0];

    TaggedValueContainer2 tvds = meta.getTaggedValueDefinitions();
    if (tvds == null) return new DetailSection[0];

    TaggedValueOwner owner = model.getTaggedValueOwner();
    if (owner == null) return new DetailSection[0];

    ModelElement defs[] = tvds.toChildrenArray(
      "TaggedValueDefinition");
    ComponentHolder holder = null;

    if (contentPanel != null) holder = new ComponentHolder(contentPanel);
    int count = (defs == null) ? 0 : defs.length;

    for (int i = 0; i < count; ++i) {
      TaggedValueDefinition2 tvd = (TaggedValueDefinition2)defs[i];
      DetailSection section = null;

      // Value types 0, 5 and 6 share TextSection, which also receives the type. Type 2 becomes a
      // ListSection when isMultipleEnumeration holds for its data type and multiplicity, and a
      // TableSection otherwise.
      switch (tvd.getValueType()) {
        case 1:
          section = ChoiceSection.create(tvd, owner, context, model, holder, propertyHandler, readOnly);
          break;

        case 0:
        case 5:
        case 6:
          section = TextSection.create(tvd, owner, tvd.getValueType(), holder, propertyHandler, tagFactory, readOnly, changeHandler);
          break;

        case 2:
          if (TaggedValueDefinition2.isMultipleEnumeration(tvd.getDataType(), tvd.getMultiplicity())) section = ListSection.create(tvd, owner, propertyHandler, tagFactory, readOnly, changeHandler);
          else section = TableSection.create(tvd, owner, holder, propertyHandler, tagFactory, readOnly, changeHandler);
          break;

        case 7:
          section = ListSection.create(tvd, owner, propertyHandler, tagFactory, readOnly, changeHandler);
          break;

        case 4:
          section = DiagramSection.create(tvd, owner, context, model, holder, tagHandler, propertyHandler, tagFactory, readOnly, changeHandler);
          break;

        default:
          section = null;
          Logger.logWarning("Unknown <<UseCase>> tagged value type?: " + tvd.getValueType() + ", " + tvd.getName());
          break;
      }

      // A definition that yields no section (an unknown type, or a null from a section factory) is
      // left out.
      if (section != null) toDiplay.add(section);
    }

    DetailSection retval[] = new DetailSection[toDiplay.size()];
    toDiplay.toArray(retval);

    return retval;
  }

  /**
   * Compares the new and old sections pairwise in order with isSameAs. A different count or any
   * mismatch triggers a full rebuild of the panel. Otherwise the existing sections and their
   * components stay in place and only update() runs on each.
   */
  public void refresh() {
    JComponent parentPanel = this.contentPanel;
    DetailSection newSecs[] = createSections(this.model, this.context, parentPanel,
                                             this.tagHandler, this.propertyHandler,
                                             this.tagFactory, this.readOnly,
                                             this.changeHandler);
    int newLen = (newSecs == null) ? 0 : newSecs.length;
    DetailSection oldSecs[] = this.sections;
    int oldLen = (oldSecs == null) ? 0 : oldSecs.length;
    boolean different = false;

    if (oldLen != newLen)
      different = true;
    else {
      for (int i = 0; i < newLen; ++i) {
        DetailSection newSec = newSecs[i];
        DetailSection oldSec = oldSecs[i];

        if (!newSec.isSameAs(oldSec)) {
          different = true;
          break;
        }
      }
    }

    if (different) {
      this.sections = newSecs;
      parentPanel.removeAll();

      if (newLen > 0) {
        // For laying out what we're adding within the columns (names, editor components, stretch things)
        GridBagLayout gbl = new GridBagLayout();
        // Reusing c1, c2 and c3 across rows works because GridBagLayout copies the constraints
        // when each component is added.
        parentPanel.setLayout(gbl);

        // Constraints for the detail names on the left
        GridBagConstraints c1 = new GridBagConstraints();
        c1.insets.left = 5;

        // Constraints for editing components in the center
        GridBagConstraints c2 = new GridBagConstraints();
        c2.insets.right = 2;

        // Constraints for the stretching component on the right, ending the row
        GridBagConstraints c3 = new GridBagConstraints();
        c3.insets.top = 5;
        c3.insets.right = 5;
        // REMAINDER makes the stretch component end the row, and weightx 1.0 gives it all the
        // extra width, so names and editors keep their preferred widths.
        c3.gridwidth = GridBagConstraints.REMAINDER;
        c3.fill = GridBagConstraints.HORIZONTAL;
        c3.weightx = 1.0;

        // For each section, add one row: the name, the editing
        // component and the stretching component.
        for (int i = 0; i < newLen; ++i) {
          DetailSection newSec = newSecs[i];
          JComponent nameComp = newSec.getNameComponent();
          JComponent editorCluster = newSec.getEditorComponent();
          JComponent stretchThingy = newSec.getStretchComponent();

          // A section that is not a diagram, and whose editor is at least half the stretch
          // component's height, gets its name and editor anchored WEST with no top inset. For
          // example, an editor 20 high with a stretch component 30 high qualifies, since 20 >= 15.
          // Each branch sets both top insets because the constraints carry over from the previous
          // row.
          if (!(newSec instanceof DiagramSection) &&
              editorCluster.getPreferredSize().height >= (stretchThingy.getPreferredSize().height / 2)) {
            // Center name and editor vertically
            c1.anchor = GridBagConstraints.WEST;
            c2.anchor = GridBagConstraints.WEST;
            c1.insets.top = c2.insets.top = 0;
          }
          else {
            // Align to the top, offsetting the shorter of name and editor
            c1.anchor = c2.anchor = GridBagConstraints.NORTHWEST;
            // With a name 16 high and an editor 40 high, the editor gets top inset 5 and the name
            // gets 5 + (40 - 16) / 2 = 17, which centres the name against the editor.
            if (nameComp.getPreferredSize().height < editorCluster.getPreferredSize().height) {
              c2.insets.top = 5;
              c1.insets.top = c2.insets.top + ((editorCluster.getPreferredSize().height-nameComp.getPreferredSize().height)/2);
            }
            else {
              c1.insets.top = 5;
              c2.insets.top = c1.insets.top + ((nameComp.getPreferredSize().height-editorCluster.getPreferredSize().height)/2);
            }
          }

          parentPanel.add(nameComp, c1);
          parentPanel.add(editorCluster, c2);
          parentPanel.add(stretchThingy, c3);
        }

        // A vertical strut with weighty 1.0 takes up the remaining
        // vertical space below the rows.
        c2.weighty = 1.0;
        Component anchor = Box.createVerticalStrut(5);
        gbl.setConstraints(anchor, c2);
        parentPanel.add(anchor);

        this.sections = newSecs;
      }
      else {
        // With no sections left, the panel falls back to a plain "No Details" label in a
        // BorderLayout.
        Messages msgs = Messages.getInstance();
        parentPanel.setLayout(new BorderLayout());
        JLabel label = new JLabel(msgs.translate("No Details"));
        parentPanel.add(label, BorderLayout.CENTER);
      }
    }
    else {
      // Unchanged sections refresh their displayed values in place.
      for (int i = 0; i < oldLen; ++i)
        oldSecs[i].update();
    }
  }

  public static final void showElement(ModelElement element, Component sourceComp) {
    // Uses the root of sourceComp's component hierarchy as the editor's parent.
    ElementEditor.show(SwingUtilities.getRoot(sourceComp), element, true, 4, new EditorSettings());
  }

  /**
   * Matches by identity of the definition object, not by name. Returns the first child tagged
   * value of owner whose definition is tvd, or null if there is none.
   */
  public static TaggedValue findTaggedValue(TaggedValueOwner owner, TaggedValueDefinition2 tvd) {
    for (Iterator testers = owner.childIterator("TaggedValue"); testers.hasNext(); ) {
      TaggedValue test = (TaggedValue)testers.next();

      if (test.getDefinition() == tvd) return test;
    }

    return null;
  }

  /**
   * Collects one value per current section, in section order; the result is empty when no sections
   * are set.
   */
  public SectionValue[] getValues() {
    Collection values = new ArrayList();
    DetailSection sections[] = this.sections;
    int seccount = (sections == null) ? 0 : sections.length;

    for (int i = 0; i < seccount; ++i)
      values.add(sections[i].getValue());

    SectionValue svs[] = new SectionValue[values.size()];
    values.toArray(svs);

    return svs;
  }

  /**
   * Copies a stereotype into the user model from ElementDescriptorRegistry. It reuses a user-model
   * stereotype with the same name and an equal base class, or else creates one, and syncs the
   * stereotype onto it. It then syncs each tagged value definition into the target's container,
   * creating the container through the context's model when it is missing. A stereotype without a
   * base class, or a missing user model, returns before anything changes.
   */
  public static void applyStereotype(Stereotype stereotypeToApply,
                                     ProjectContext context) {
    Stereotype stereotype = stereotypeToApply;

    if (stereotype.getBaseClass() == null) return;

    ModelSession uoModel = ElementDescriptorRegistry.getDefault().getUserModel();
    if (uoModel == null) return;

    Iterator candidates = uoModel.getElements("Stereotype");
    Stereotype dest = null;

    // The scan stops at the first matching candidate.
    while (dest == null && candidates.hasNext()) {
      Stereotype candidate = (Stereotype)candidates.next();

      if (ModelNames.getName(candidate).equals(
        ModelNames.getName(stereotype))) {
        if (candidate.getBaseClass() == null) {
          if (stereotype.getBaseClass() == null)
            dest = candidate;
        }
        else if (candidate.getBaseClass().equals(stereotype.getBaseClass()))
          dest = candidate;
      }
    }

    if (dest == null)
      dest = (Stereotype)uoModel.createElement("Stereotype");

    ElementSync.getInstance().sync(stereotype, dest,
        new ModelContext(context, uoModel.getRoot()));

    TaggedValueContainer2 source = stereotype.getTaggedValueDefinitions();

    if (source != null) {
      TaggedValueContainer2 tvd = dest.getTaggedValueDefinitions();

      if (tvd == null) {
        tvd = (TaggedValueContainer2)context.getModel().createElement("TaggedValueDefinitionContainer");
        dest.setTaggedValueDefinitions(tvd);
      }

      // Sync each definition into the target container
      ModelElement defs[] = source.toChildrenArray();
      int defcount = (defs == null) ? 0 : defs.length;

      for (int i = 0; i < defcount; ++i) {
        ModelElement def = defs[i];
        // Definitions are matched by name within the target container, so applying the same
        // stereotype again updates existing definitions rather than adding copies.
        ModelElement target = ModelNames.findChild(tvd,
            ModelNames.getName(def));

        if (target == null)
          target = tvd.createChild(def.getModelType());
        ElementSync.getInstance().sync(def, target, new ModelContext(context,
              uoModel.getRoot()));
      }
    }
  }

  /**
   * The names live in one static set shared by every panel. A set holds each key once, so a single
   * release frees a name however many times it was reserved.
   */
  static void releaseName(String key) {
    inUseNames.remove(key);
  }

  static void reserveName(String key) {
    if (!inUseNames.contains(key)) inUseNames.add(key);
  }

  static boolean isNameFree(String key) {
    return (!inUseNames.contains(key));
  }

  private final JPanel wrapper;
  private final JScrollPane scrollPane;
  private static Collection inUseNames = new HashSet();

  /**
   * Package-visible because RevalidateTask lays this panel out.
   */
  final JComponent contentPanel;
  private final FeatureType model;
  private final ProjectContext context;
  private final TagEditor tagHandler;
  private final PropertyHandler propertyHandler;
  private final FlagHolder tagFactory;
  private final boolean readOnly;
  /**
   * The sections currently shown. It stays null until a refresh detects a change, and each refresh
   * compares its new sections against it.
   */
  private DetailSection sections[];
  private ChangeHandler changeHandler;
}
