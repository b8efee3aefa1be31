/*
 * Lays out a dialog panel from top to bottom: an optional titled description, a main component, a
 * message strip, an optional bottom component, and a button row whose column 0 holds an optional
 * extra component. The constructor stores the title, text and button definitions, runs the init
 * hook, then builds everything at once through the create methods and size hooks that subclasses
 * override. Each button built from a shared definition (OK or Yes, No or Cancel, No-only, Help,
 * Apply) gets a built-in listener that calls the matching on hook, and any definition with a
 * handler also gets a ButtonActionListener. The button list and the definition-to-button map built
 * here back the getters and the arrow-key focus moves in ButtonKeyListener.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Base panel for dialogs with an optional description, a main component and a
 * row of buttons.
 */
public abstract class ButtonDialog extends DialogPanel {

	/**
	 * Must stay declared above the button definitions, because static fields initialize in textual
	 * order and every label below is translated through it.
	 */
	public static final Messages messages = Messages.getInstance();

	/**
	 * Shared definitions that buildLayout matches with ==, so only these exact instances get the
	 * built-in listeners; their handlers are null. The last two flags are default and cancel: OK
	 * and Yes are default buttons, Cancel and No are cancel buttons.
	 */
	public static final ButtonDefinition okButton = new ButtonDefinition(messages.translate("OK"), 'O', null, true, false);
	public static final ButtonDefinition cancelButton = new ButtonDefinition(messages.translate("Cancel"), 'C', null, false, true);
	public static final ButtonDefinition yesButton = new ButtonDefinition(messages.translate("Yes"), 'Y', null, true, false);
	public static final ButtonDefinition noButton = new ButtonDefinition(messages.translate("No"), 'N', null, false, true);
	/**
	 * Unlike noButton it is not a cancel button, and buildLayout wires it to onNo instead of
	 * onCancel, so a Yes/No/Cancel row can tell No from Cancel.
	 */
	public static final ButtonDefinition noOnlyButton = new ButtonDefinition(messages.translate("No"), 'N', null, false, false);
	public static final ButtonDefinition helpButton = new ButtonDefinition(messages.translate("Help"), 'H', null, false, false);
	public static final ButtonDefinition applyButton = new ButtonDefinition(messages.translate("Apply"), 'A', null, false, false);

	/**
	 * Ready-made button rows; each array's order is the order of the buttons in the row.
	 */
	public static final ButtonDefinition[] okOnlyButtons = { okButton };
	public static final ButtonDefinition[] okHelpButtons = { okButton, helpButton };
	public static final ButtonDefinition[] okCancelButtons = { okButton, cancelButton };
	public static final ButtonDefinition[] okCancelApplyButtons = { okButton, cancelButton, applyButton };
	public static final ButtonDefinition[] okCancelHelpButtons = { okButton, cancelButton, helpButton };
	/**
	 * Here No is noButton, so pressing it calls onCancel and it is registered as the cancel
	 * button; yesNoCancelButtons uses noOnlyButton instead so that No and Cancel stay apart.
	 */
	public static final ButtonDefinition[] yesNoButtons = { yesButton, noButton };
	public static final ButtonDefinition[] yesNoHelpButtons = { yesButton, noButton, helpButton };
	public static final ButtonDefinition[] yesNoCancelButtons = { yesButton, noOnlyButton, cancelButton };
	public static final ButtonDefinition[] yesNoCancelHelpButtons = { yesButton, noOnlyButton, cancelButton,
			helpButton };
	/**
	 * The action and Cancel buttons of a path-and-diagram dialog; they call confirmExport and
	 * cancelExport, and addButton relabels the action button.
	 */
	public static final ButtonDefinition[] ICON = {
			new ButtonDefinition(messages.translate("OK"), 'O', e -> e.getDialog().confirmExport(), true, false),
			new ButtonDefinition(messages.translate("Cancel"), 'C', e -> e.getDialog().cancelExport(), false, true) };

	private final String title;
	protected JTextArea textArea;
	/**
	 * Buttons in definition order, filled by buildLayout; ButtonKeyListener reads this array
	 * directly to move focus.
	 */
	protected JButton[] buttonList;
	/**
	 * Starts true; OkListener clears it before onOk runs.
	 */
	boolean open = true;
	/**
	 * Maps each definition to the JButton built for it; the map is raw, so getButton casts the
	 * entries.
	 */
	private Map buttonMap = new HashMap();
	private final String text;
	private final ButtonDefinition[] buttons;
	/**
	 * Stays -1 until close stores a result.
	 */
	private int result = -1;

	/**
	 * Builds the definitions with createButtons, so the handler and label arrays must have the
	 * same length, and passes no init parameters.
	 */
	public ButtonDialog(String aTitle, String aText, String[] aButtonLabels, char[] aMnemonics,
			ButtonHandler[] aHandler, int aDefaultIndex, int aCancelIndex) {
		this(aTitle, aText, createButtons(aButtonLabels, aMnemonics, aHandler, aDefaultIndex,
				aCancelIndex), null);
	}

	public ButtonDialog(String aTitle, String aText, ButtonDefinition[] aButtons) {
		this(aTitle, aText, aButtons, null);
	}

	/**
	 * Fields are assigned before init and buildLayout because both may read them. Because
	 * buildLayout runs inside this constructor, subclass overrides of the create methods and size
	 * hooks run before the subclass's own field initializers.
	 */
	public ButtonDialog(String aTitle, String aText, ButtonDefinition[] aButtons, Object[] aParams) {
		title = aTitle;
		text = aText;
		buttons = aButtons;
		init(aParams);
		buildLayout();
	}

	/**
	 * Runs before the layout is built; by default it only passes the parameters, which may be
	 * null, to initArguments, which does nothing.
	 */
	protected void init(Object[] aParams) {
		initArguments(aParams);
	}

	protected void initArguments(Object[] aParams) {
	}

	/**
	 * yPos counts GridBag rows and grows only when a row is added. With a title and a bottom
	 * component, for example, the rows are 0 description, 1 main, 2 message, 3 bottom and 4
	 * buttons.
	 */
	private void buildLayout() {
		setLayout(new GridBagLayout());

		int yPos = 0;
		int width = getPreferredWidth();

		// The description panel is built only when title is non-null; otherwise textArea stays
		// null, setMessage and setMessageRows do nothing, and getTextArea returns null.
		if (title != null) {
			textArea = new JTextArea();
			// Disabled so the user cannot change the text, with the disabled color set back to the
			// normal foreground so the text reads like a label.
			textArea.setEnabled(false);
			textArea.setDisabledTextColor(textArea.getForeground());
			textArea.setBackground(UIManager.getColor("Label.background"));
			textArea.setFont(UIManager.getFont("Label.font"));
			textArea.setLineWrap(true);
			textArea.setWrapStyleWord(true);
			textArea.setText(text);
			textArea.setBorder(null);

			JPanel descPanel = new JPanel(new GridBagLayout());
			descPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createTitledBorder(title), Borders.PADDING));

			LayoutHelper.addFilled(descPanel, textArea, 0, 0, true, false);

			// LayoutHelper's insets are set through static calls, so each setInsets stays in force
			// for later adds until resetInsets; the 10-pixel gap set after this row applies to the
			// main component added next.
			LayoutHelper.resetInsets();
			LayoutHelper.addFilled(this, descPanel, 0, yPos++, true, false);
			LayoutHelper.setInsets(10, 0, 0, 0);
		}

		Component mainComp = createMainComponent();

		// A zero-sized placeholder keeps the main row when a subclass returns no main component;
		// below, its width is forced to the preferred width and its height stays 0.
		if (mainComp == null) {
			mainComp = new JPanel();
			mainComp.setPreferredSize(new Dimension(0, 0));
			mainComp.setMinimumSize(new Dimension(0, 0));
		}

		LayoutHelper.addFilled(this, mainComp, 0, yPos++, true, false);

		// Forces the width to getPreferredWidth, 450 by default, and keeps the component's own
		// preferred height; a component that is not a JComponent keeps its size.
		if (mainComp instanceof JComponent)
			((JComponent) mainComp).setPreferredSize(new Dimension(width, mainComp
					.getPreferredSize().height));

		LayoutHelper.resetInsets();

		Component msgComp = createMessageComponent();

		// With the default hooks the message label ends up 450 wide, from getPreferredWidth, and
		// 70 high, from getMessageHeight.
		if (msgComp instanceof JComponent)
			((JComponent) msgComp).setPreferredSize(new Dimension(width, msgComp
					.getPreferredSize().height));

		LayoutHelper.addFilled(this, msgComp, 0, yPos++, true, true);

		Component bottomComp = createBottomComponent();

		// The bottom row exists only when a subclass returns a component, and it gets a 6-pixel
		// gap above it.
		if (bottomComp != null) {
			LayoutHelper.setInsets(6, 0, 0, 0);
			LayoutHelper.addFilled(this, bottomComp, 0, yPos++, true, false);
			LayoutHelper.resetInsets();
		}

		JPanel buttonPanel = new JPanel(new GridBagLayout());

		Component extraComp = createExtraComponent();

		// An empty label keeps column 0 of the button row filled when there is no extra component.
		if (extraComp == null)
			extraComp = new JLabel();

		LayoutHelper.addFilled(buttonPanel, extraComp, 0, 0, true, false);

		EqualWidthGroup buttonLayouter = new EqualWidthGroup();

		LayoutHelper.setInsets(0, 6, 0, 0);
		// One key listener instance is shared by all buttons; it finds the button that was pressed
		// by searching buttonList.
		ButtonKeyListener listener = new ButtonKeyListener(this);
		buttonList = new JButton[buttons.length];

		for (int i = 0; i < buttons.length; i++) {
			JButton btn = new JButton(buttons[i].getLabel());

			btn.setMnemonic(buttons[i].getMnemonic());
			btn.addKeyListener(listener);
			// If a definition is listed twice, the map keeps the last button built for it.
			buttonMap.put(buttons[i], btn);

			// These are identity checks, not label checks: a definition from createButtons labeled
			// OK gets no built-in listener, and the ICON definitions get only their handlers. Both
			// OK and Yes call onOk, and both noButton and Cancel call onCancel.
			if (buttons[i] == ButtonDialog.okButton || buttons[i] == ButtonDialog.yesButton)
				btn.addActionListener(new OkListener(this));
			else if (buttons[i] == ButtonDialog.noButton || buttons[i] == ButtonDialog.cancelButton)
				btn.addActionListener(new CancelListener(this));
			else if (buttons[i] == ButtonDialog.noOnlyButton)
				btn.addActionListener(new NoListener(this));
			else if (buttons[i] == ButtonDialog.helpButton)
				btn.addActionListener(new HelpListener(this));
			else if (buttons[i] == ButtonDialog.applyButton)
				btn.addActionListener(new ApplyListener(this));

			// Added on top of any built-in listener. The shared definitions have null handlers, so
			// their buttons rely on the built-in listener alone.
			if (buttons[i].getHandler() != null)
				btn.addActionListener(new ButtonActionListener(this, buttons[i]));

			// Because of the else-if, a definition flagged both default and cancel is registered
			// only as the default button.
			if (buttons[i].isDefault())
				setDefaultButton(btn);
			else if (buttons[i].isCancel())
				setCancelButton(btn);

			// Buttons start at column 1 because column 0 holds the extra component.
			LayoutHelper.add(buttonPanel, btn, i + 1, 0);
			buttonLayouter.add(btn);
			buttonList[i] = btn;
		}

		LayoutHelper.resetInsets();
		// The group's minimum width comes from getButtonPanelHeight, 75 by default.
		buttonLayouter.setMinWidth(getButtonPanelHeight());
		LayoutHelper.setInsets(6, 0, 0, 0);
		LayoutHelper.addFilled(this, buttonPanel, 0, yPos++, true, false);
		LayoutHelper.resetInsets();
	}

	public Component createMessageComponent() {
		JLabel label = new JLabel();

		label.setOpaque(true);
		label.setPreferredSize(new Dimension(0, getMessageHeight()));

		return label;
	}

	/**
	 * Replaces the description text, and does nothing when the dialog was built without a title.
	 */
	public void setMessage(String aMsg) {
		if (textArea != null) {
			textArea.setText(aMsg);
		}
	}

	/**
	 * Hooks for the button row's column 0 and for the bottom row; returning null gives an empty
	 * label in column 0 and no bottom row.
	 */
	protected Component createExtraComponent() {
		return null;
	}

	protected Component createBottomComponent() {
		return null;
	}

	/**
	 * Hooks called by the built-in listeners. The defaults do nothing, and apart from OkListener
	 * clearing open, the listeners do nothing else, so any closing has to happen in an override.
	 */
	protected void onOk() {
	}

	protected void onNo() {
	}

	protected void onCancel() {
	}

	protected void onHelp() {
	}

	protected void onApply() {
	}

	/**
	 * buildLayout reads these size hooks once during construction, so an override that reads
	 * subclass fields sees them before they are initialized.
	 */
	protected int getButtonPanelHeight() {
		return 75;
	}

	protected int getPreferredWidth() {
		return 450;
	}

	protected int getMessageHeight() {
		return 70;
	}

	/**
	 * The path panel above the diagram panel.
	 */
	public Component createMainComponent() {
		// In BorderLayout the NORTH path panel keeps its preferred height and the CENTER diagram
		// panel takes the remaining space.
		JPanel panel = new JPanel(new BorderLayout());

		panel.add(createPathPanel(), BorderLayout.NORTH);
		panel.add(createDiagramPanel(), BorderLayout.CENTER);
		return panel;
	}

	public abstract Component createPathPanel();

	public abstract Component createDiagramPanel();

	/**
	 * Behaves like OK unless overridden.
	 */
	protected void onConfirm() {
		onOk();
	}

	/**
	 * Called by the action button of the ICON set.
	 */
	protected void confirmExport() {
	}

	/**
	 * Called by the Cancel button of the ICON set.
	 */
	protected void cancelExport() {
	}

	/**
	 * Brings the buttons' states up to date; runs when the dialog is shown.
	 */
	public void refreshState() {
		// Only revalidates and repaints this panel; subclasses can override it to update anything
		// more.
		revalidate();
		repaint();
	}

	public void addNotify() {
		// super.addNotify runs first so the panel is displayable before refreshState requests
		// layout and repaint.
		super.addNotify();
		refreshState();
	}

	/**
	 * Sets the label and mnemonic of the action button.
	 */
	protected void addButton(String aLabel, char aMnemo) {
		setLabelAndMnemonic(aLabel, aMnemo);
	}

	/**
	 * This method is separate from the static okButton field, because Java keeps method and field
	 * names apart; it returns the button from getActionButton.
	 */
	protected JButton okButton() {
		return getActionButton();
	}

	/**
	 * Closes the window with the result that getResult then returns.
	 */
	public void close(int aResult) {
		// The result is stored before super.close, so getResult already returns it to any code
		// that the close triggers.
		result = aResult;
		super.close(aResult);
	}

	public int getResult() {
		return result;
	}

	/**
	 * Does nothing when the panel is not inside a window; the window is hidden, not disposed.
	 */
	protected void hideDialog() {
		Window window = SwingUtilities.getWindowAncestor(this);

		if (window != null)
			window.setVisible(false);
	}

	public boolean isOpen() {
		return open;
	}

	protected void setOpen(boolean aFlag) {
		open = aFlag;
	}

	public static ButtonDefinition[] createButtons(String[] aButtonLabels, char[] aMnemonics,
			ButtonHandler[] aHandler, int aDefaultIndex, int aCancelIndex) {
		// Only the handler and label lengths are compared; a mnemonic array shorter than the
		// labels throws ArrayIndexOutOfBoundsException in the loop.
		if (aHandler.length != aButtonLabels.length)
			throw new IllegalArgumentException(
					"aHandler.length must be equal aButtonLabels.length");

		ButtonDefinition[] buttons = new ButtonDefinition[aButtonLabels.length];

		// Example: three labels with aDefaultIndex 0 and aCancelIndex 2 give a default first
		// button and a cancel third button; an index of -1 marks no button.
		for (int i = 0; i < buttons.length; i++)
			buttons[i] = new ButtonDefinition(aButtonLabels[i], aMnemonics[i], aHandler[i],
					aDefaultIndex == i, aCancelIndex == i);

		return buttons;
	}

	/**
	 * Null until buildLayout runs; the field itself is returned, so changes that callers make to
	 * it reach ButtonKeyListener.
	 */
	public JButton[] getButtons() {
		return buttonList;
	}

	public ButtonDefinition[] getButtonDefinitions() {
		return buttons;
	}

	public JButton getButton(ButtonDefinition aButton) {
		return (JButton) buttonMap.get(aButton);
	}

	public JButton getApplyButton() {
		return getButton(applyButton);
	}

	/**
	 * Falls back to noButton, so in a Yes/No dialog this returns the No button; it returns null
	 * when neither exists.
	 */
	public JButton getCancelButton() {
		JButton btn = getButton(cancelButton);

		return btn != null ? btn : getButton(noButton);
	}

	/**
	 * Looks up noOnlyButton only, so in a row built with noButton this returns null.
	 */
	public JButton getNoButton() {
		return getButton(noOnlyButton);
	}

	public JButton getYesButton() {
		return getButton(yesButton);
	}

	public void setMessageRows(int aRows) {
		// The parent is the description panel, whose layout is redone so the new row count shows;
		// this does nothing without a title.
		if (textArea != null) {
			textArea.setRows(aRows);
			textArea.getParent().doLayout();
		}
	}

	public JTextArea getTextArea() {
		return textArea;
	}

	protected void layoutButtons() {
		// Equalizes every button in buttonList again, with a fixed minimum width of 75.
		EqualWidthGroup layoutHelper = new EqualWidthGroup();

		layoutHelper.addAll(buttonList);
		layoutHelper.setMinWidth(75);
	}

	/**
	 * Sets the label text of the action button, keeping its mnemonic.
	 */
	protected void setLabelText(String aLabelText) {
		// getMnemonic returns an int key code, which is cast back to char so the current mnemonic
		// is kept.
		char mnemo = (char) getActionButton().getMnemonic();

		setLabelAndMnemonic(aLabelText, mnemo);
	}

	protected void setLabelAndMnemonic(String aLabelText, char aMnemo) {
		// Clearing the preferred size lets Swing compute it again from the new text before
		// layoutButtons regroups the buttons.
		getActionButton().setPreferredSize(null);
		getActionButton().setText(aLabelText);
		getActionButton().setMnemonic(aMnemo);
		layoutButtons();
	}
}
