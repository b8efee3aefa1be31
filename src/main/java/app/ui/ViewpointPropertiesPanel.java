/*
 * Adds a Viewpoint tab to a diagram's properties panel, with an editable combo of preset
 * viewpoints and six text fields, each holding one viewpoint property of the model. updateFields
 * copies the model into the combo and the fields. Choosing a preset makes
 * ViewpointSelectionListener hand that preset's lists to the fields. applyChanges writes each
 * value back through a NamedValue accessor and records an undoable change for each value that
 * differs. The listener shares the updating flag and selectedViewpoint with this panel.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ViewpointPropertiesPanel extends PropertiesPanelBase
{
  JComboBox viewpointCombo;
  ItemsTextField stakeholdersField;
  ItemsTextField concernsField;
  ItemsTextField purposeField;
  ItemsTextField abstractionField;
  ItemsTextField layerField;
  ItemsTextField aspectsField;
  /**
   * True only while selectIndex changes the combo's selection in code.
   */
  boolean updating = false;
  /**
   * Set during updateFields' name lookup, and by the listener to the preset last chosen;
   * updateFields resets it to null when it finishes.
   */
  ViewpointBase selectedViewpoint = null;
  /**
   * The first combo entry, the unspecified viewpoint; the listener falls back to it when the combo
   * is empty.
   */
  ChoiceItem customViewpoint;
  
  public ViewpointPropertiesPanel(Diagram diagram)
  {
    super(diagram);
    Translator translator = Translator.getInstance();
    String TAB_NAME = "Viewpoint";
    Component main = createMainPanel(translator);
    // Inserts the tab at position 2 of the inherited tabbed pane.
    getTabbedPane().insertTab(translator.translate(TAB_NAME), null, main, null, 2);
    
    // Names the component with the untranslated tab name, whatever language the tab title is shown
    // in.
    main.setName(TAB_NAME);
    // Must come after createMainPanel, because updateFields reads the combo and every field built
    // there.
    updateFields();
  }
  
  private Component createMainPanel(Translator translator) {
    JPanel panel = new JPanel();
    panel.setBorder(PanelBorders.panelBorder);
    panel.setLayout(new BorderLayout());
    panel.add("North", createFieldsPanel(translator));
    return panel;
  }
  
  private Component createFieldsPanel(Translator translator) {
    JPanel panel = new JPanel();
    // Axis 1 is BoxLayout.Y_AXIS, which stacks the rows from top to bottom.
    panel.setLayout(new javax.swing.BoxLayout(panel, 1));
    
    LabelAligner aligner = new LabelAligner();
    panel.add(createViewpointRow(translator, aligner));
    
    panel.add(createStakeholdersRow(translator, aligner));
    panel.add(createConcernsRow(translator, aligner));
    panel.add(createPurposeRow(translator, aligner));
    panel.add(createAbstractionRow(translator, aligner));
    panel.add(createLayerRow(translator, aligner));
    panel.add(createAspectsRow(translator, aligner));
    


    // Runs after every row has registered its label with the aligner.
    aligner.align();
    return panel;
  }
  
  private Component createStakeholdersRow(Translator translator, LabelAligner aligner) {
    // The field is stored in its member while the argument is built; the other row builders work
    // the same way.
    return createLabeledRow(translator, aligner, "Stakeholders: ", 's', 
      
      stakeholdersField = new ItemsTextField(this));
  }
  
  private Component createConcernsRow(Translator translator, LabelAligner aligner) {
    return createLabeledRow(translator, aligner, "Concerns: ", 'n', 
      
      concernsField = new ItemsTextField(this));
  }
  
  private Component createPurposeRow(Translator translator, LabelAligner aligner) {
    return createLabeledRow(translator, aligner, "Purpose: ", 'p', 
      
      purposeField = new ItemsTextField(this));
  }
  
  private Component createLayerRow(Translator translator, LabelAligner aligner) {
    return createLabeledRow(translator, aligner, "Layer: ", 'l', 
      
      layerField = new ItemsTextField(this));
  }
  
  private Component createAspectsRow(Translator translator, LabelAligner aligner) {
    return createLabeledRow(translator, aligner, "Aspects: ", 'e', 
      
      aspectsField = new ItemsTextField(this));
  }
  
  private Component createAbstractionRow(Translator translator, LabelAligner aligner) {
    return createLabeledRow(translator, aligner, "Abstraction level: ", 'a', 
      
      abstractionField = new ItemsTextField(this));
  }
  
  /**
   * Splits on commas into trimmed parts. It returns null for null input and a one-element array
   * when there is no comma. Example: "a, b,c" gives ["a","b","c"]. A bare trailing comma adds
   * nothing, so "a," gives ["a"], but "a, " gives ["a",""], and "a,,b" keeps an empty middle part.
   */
  String[] splitCommaList(String str)
  {
    String[] result = null;
    if (str != null) {
      // 44 is the character code of ','.
      int COMMA = 44;
      int start = 0;
      int comma = str.indexOf(COMMA, start);
      if (comma >= 0) {
        // 20 is only the starting capacity, and longer lists grow as needed.
        ArrayList items = new ArrayList(20);
        do {
          items.add(str.substring(start, comma).trim());
          start = comma + 1;
          comma = str.indexOf(COMMA, start);
        } while (comma >= 0);
        
        if (start != str.length()) {
          items.add(str.substring(start).trim());
        }
        result = (String[])(String[])items.toArray(new String[items.size()]);
      }
      else
      {
        result = new String[] { str.trim() };
      }
    }
    return result;
  }
  
  private Component createViewpointRow(Translator translator, LabelAligner aligner)
  {
    // Entry order matters: index 0 must stay the unspecified viewpoint, which customViewpoint
    // holds and updateFields skips. Each preset's constructor calls splitCommaListPublic on this
    // panel before construction ends.
    this.viewpointCombo = new JComboBox(new ChoiceItem[] { this.customViewpoint = 
    
      createViewpointItem(new UnspecifiedViewpoint(this)), 
      createViewpointItem(new BusinessLayerViewpoint(this)), 
      createViewpointItem(new OrganizationViewpoint(this)), 
      createViewpointItem(new ActorCooperationViewpoint(this)), 
      createViewpointItem(new BusinessFunctionViewpoint(this)), 
      createViewpointItem(new BusinessProcessViewpoint(this)), 
      createViewpointItem(new BusinessProcessCoOperationViewpoint(this)), 
      createViewpointItem(new ProductViewpoint(this)), 
      createViewpointItem(new ApplicationBehaviorViewpoint(this)), 
      createViewpointItem(new ApplicationCooperationViewpoint(this)), 
      createViewpointItem(new ApplicationStructureViewpoint(this)), 
      createViewpointItem(new ApplicationUsageViewpoint(this)), 
      createViewpointItem(new ServiceViewpoint(this)), 
      createViewpointItem(new ProcessViewpoint(this)), 
      createViewpointItem(new ImplementationDeploymentViewpoint(this)), 
      createViewpointItem(new InformationStructureViewpoint(this)), 
      createViewpointItem(new InfrastructureViewpoint(this)), 
      createViewpointItem(new InfrastructureUsageViewpoint(this)), 
      createViewpointItem(new ServiceRealizationViewpoint(this)), 
      createViewpointItem(new LayeredViewpoint(this)), 
      createViewpointItem(new LandscapeMapViewpoint(this)), 
      createViewpointItem(new IntroductoryViewpoint(this)), 
      createViewpointItem(new MotivationViewpoint(this)), 
      createViewpointItem(new StrategyViewpoint(this)) });
    






    this.viewpointCombo.setRenderer(new ChoiceRenderer(true));
    // Because the combo is editable, the selected item may be a plain String the user typed;
    // applyChanges and the listener handle both kinds.
    this.viewpointCombo.setEditable(true);
    this.viewpointCombo.addItemListener(new ViewpointSelectionListener(this));
    
    return createLabeledPanel(translator, aligner, "Viewpoint: ", 'v', this.viewpointCombo);
  }
  




  private Component createLabeledRow(Translator translator, LabelAligner aligner, String labelText, char mnemonic, Component field)
  {
    // Reuses the plain labeled panel and adds a small add button on its East side.
    JComponent panel = (JComponent)createLabeledPanel(translator, aligner, labelText, mnemonic, field);
    

    JButton addButton = new JButton(IconLoader.load("icons/toolbar/Add.png"));
    panel.add("East", addButton);
    addButton.setPreferredSize(new Dimension(18, 18));
    
    ((ItemsTextField)field).attachButton(addButton);
    addButton.setEnabled(false);
    
    return panel;
  }
  



  private Component createLabeledPanel(Translator translator, LabelAligner aligner, String labelText, char mnemonic, Component field)
  {
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    

    panel.setLayout(new BorderLayout());
    JLabel label = new JLabel(translator.translate(labelText));
    panel.add("West", label);
    
    label.setDisplayedMnemonic(mnemonic);
    aligner.add(label);
    
    label.setLabelFor(field);
    panel.add("Center", field);
    
    return panel;
  }
  

  private ChoiceItem createViewpointItem(ViewpointBase viewpoint)
  {
    // The viewpoint's translated name is the entry's label, and the viewpoint itself is its value.
    return new ChoiceItem(viewpoint.getName(), null, viewpoint);
  }
  



  @Override
  protected void refresh()
  {
    super.refresh();
    
    // Skips the update until the fields exist, because updateFields dereferences the combo and
    // every field.
    if (this.abstractionField != null) {
      updateFields();
    }
  }
  


  private void updateFields()
  {
    ViewpointModel viewpoint = (ViewpointModel)this.model;
    String name = viewpoint.getViewpointName();
    
    // Stays -1 when the name is empty or matches no preset's translated name exactly.
    int index = -1;
    
    // the first entry is the unspecified viewpoint and is skipped
    if ((name != null) && (name.length() > 0)) {
      int itemCount = this.viewpointCombo.getItemCount();
      for (int i = 1; (index == -1) && (i < itemCount); i++) {
        Object value = this.viewpointCombo.getItemAt(i);
        value = ((ChoiceItem)value).getValue();
        ViewpointBase item = (ViewpointBase)value;
        // Matching is exact, so a name that differs from a preset even only in case finds no
        // entry.
        if (name.equals(item.getName())) {
          index = i;
          this.selectedViewpoint = item;
        }
      }
    }
    

    // An index of -1 clears the selection under the updating guard.
    selectIndex(index);
    if (index == -1) {
      // A name with no matching preset is shown as typed text in the editable combo.
      this.viewpointCombo.setSelectedItem(name);
    }
    
    setFieldText(this.abstractionField, viewpoint.getAbstractionLevel());
    setFieldText(this.aspectsField, viewpoint.getAspects());
    setFieldText(this.concernsField, viewpoint.getConcerns());
    setFieldText(this.layerField, viewpoint.getLayer());
    setFieldText(this.purposeField, viewpoint.getPurpose());
    setFieldText(this.stakeholdersField, viewpoint.getStakeholders());
    
    // Reset so that selectedViewpoint does not keep the entry found during the lookup.
    this.selectedViewpoint = null;
  }
  
  private void setFieldText(JTextField field, String text) {
    field.setText(text);
    // Collapses any selection and puts the caret at the start of the text.
    field.select(0, 0);
  }
  

  @Override
  protected void applyChanges(CommandBatch batch, ChangeTracker tracker)
  {
    super.applyChanges(batch, tracker);
    String viewpoint = null;
    Object value = this.viewpointCombo.getSelectedItem();
    
    // A preset entry stores its name, except the unspecified entry, which stores null; typed text
    // is stored as it stands.
    if ((value instanceof ChoiceItem)) {
      value = ((ChoiceItem)value).getValue();
      ViewpointBase item = (ViewpointBase)value;
      if (!(item instanceof UnspecifiedViewpoint)) {
        viewpoint = item.getName();
      }
    }
    else {
      viewpoint = (String)value;
    }
    
    // The name is synced before the six text fields, in this fixed order.
    syncField(tracker, batch, viewpoint, new ViewpointNameAccessor(this));
    syncField(tracker, batch, this.abstractionField.getText(), new AbstractionLevelAccessor(this));
    syncField(tracker, batch, this.aspectsField.getText(), new AspectsAccessor(this));
    syncField(tracker, batch, this.concernsField.getText(), new ConcernsAccessor(this));
    syncField(tracker, batch, this.layerField.getText(), new LayerAccessor(this));
    syncField(tracker, batch, this.purposeField.getText(), new PurposeAccessor(this));
    syncField(tracker, batch, this.stakeholdersField.getText(), new StakeholdersAccessor(this));
  }
  
  // records an undoable change and stores the value only when it differs
  private void syncField(ChangeTracker tracker, CommandBatch batch, String str, NamedValue nv)
  {
    if (!ModelPage.sameText(str, nv.getName())) {
      // Without a batch nothing is recorded, but the value is still written below.
      if (batch != null) {
        batch.add(
          tracker.track(
          new PropertyChange(this.model, nv.getDescription(), String.class)));
      }
      nv.setName(str);
    }
  }
  
  /**
   * Keeps updating true only while the combo's selection is being changed.
   */
  void selectIndex(int index)
  {
    this.updating = true;
    this.viewpointCombo.setSelectedIndex(index);
    this.updating = false;
  }
  
  /**
   * Package-visible entry point that the preset viewpoint classes call while the panel is still
   * being built.
   */
  String[] splitCommaListPublic(String str) {
    return splitCommaList(str);
  }
}
