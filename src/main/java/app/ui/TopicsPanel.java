/*
 * Swing panel that lists the discussion topics of the active diagram, shows one topic's details
 * and hosts editors for new topics and replies. Its root card layout shows either mainPanel alone
 * or, while an editor is open, a vertical split with mainPanel above the editor. Inside mainPanel,
 * detailsHolder switches between the list and a topic's detail, and actionHolder switches between
 * the button bar and an editor. Topics come from the context's topic service through loadTopics,
 * stay in topics, and pass through filterTopics before renderTopics builds rows. The small
 * listener and task classes call back into its package-visible fields and methods, and editor
 * changes are chained through SwingUtilities.invokeLater and animations.
 */
package app.ui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * This component displays all topics of a diagram. Topics can be filtered to
 * the ones linked with the selected element.
 */
public abstract class TopicsPanel extends JPanel {

  /**
   * Static, so shared by every instance. Holds the id of the topic last opened by showTopic so
   * loadTopics can reopen it; values below 1 mean none, and showTopicList resets it to 0.
   */
  private static int lastTopicId = 0;

  /**
   * Supplies the topic service, the active diagram and the user name, and is handed to both
   * editors.
   */
  private final TopicsContext context;

  private JPanel mainPanel;

  private CountBadge replyCounter;

  private IconButton watchButton;

  /**
   * When selected, filterTopics keeps only topics tied to the current element; package-visible so
   * LinkToggleListener can read it.
   */
  IconToggle linkButton;

  private JPanel toolbar;

  /**
   * Together with modelId, names the board loadTopics requests; setDiagram fills both.
   */
  private String diagramId;

  private String modelId;

  /**
   * Id of the selected diagram element, or null when nothing is selected; filterTopics matches it
   * against each topic's element ids.
   */
  private String elementId;

  private String elementType;

  /**
   * Holds the element's shape type, not its name; refreshToolbar uses it for the shape icon when
   * no model type is known.
   */
  private String elementName;

  /**
   * The element's display name, shown as the link button's text while linking is on.
   */
  private String elementDescription;

  private JPanel topicsPanel;

  /**
   * Card layout of detailsHolder, showing either "topics" or "topicDetails".
   */
  private CardSwitcher detailSwitcher;

  private JPanel detailsHolder;

  /**
   * Detail view of the open topic, or null; each showTopic builds a new one and drops the old one.
   */
  TopicDetailView topicDetail;

  /**
   * Bottom strip whose card layout shows the button bar or an editor; it is hidden while an editor
   * sits in the split pane.
   */
  JPanel actionHolder;

  CardLayout actionLayout;

  JPanel actionPanel;

  private JPanel topicList;

  /**
   * Last loaded topics, null until a load succeeds; NewTopicPanel prepends each created topic.
   */
  Topic[] topics;

  /**
   * Created on first use by showReplyPanel and reused afterwards.
   */
  ReplyEditor replyPanel;

  /**
   * Created on first use by showNewTopicPanel and reused; reset is called on every opening.
   */
  TopicEditorBase newTopicPanel;

  private JButton newTopicButton;

  private JButton replyButton;

  private boolean watching;

  /**
   * Board id from the last successful load, passed to the service by toggleWatch.
   */
  private int boardId;

  /**
   * Whichever of actionPanel, replyPanel or newTopicPanel is current; the show methods compare it
   * by identity and return early on a match, so every switch must update it.
   */
  JComponent activeComponent;

  /**
   * Card layout of this panel: "main" alone, or "split" once showSplitPanel puts mainPanel and an
   * editor in a JSplitPane.
   */
  private CardSwitcher rootSwitcher;

  /**
   * Creates a new TopicsPanel instance.
   *
   * @param context
   *          An application context instance.
   */
  public TopicsPanel(TopicsContext context) {
    this.context = context;
    // buildLayout runs from the constructor, so an override in a subclass runs before that
    // subclass's own field initializers.
    buildLayout();
  }

  protected void buildLayout() {
    mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBackground(Color.WHITE);
    setOpaque(false);

    // Next free row of mainPanel; rows are toolbar, separator, details and action strip, top to
    // bottom.
    int y = 0;

    replyCounter = new CountBadge();

    watchButton = new IconButton();
    watchButton.actionListeners().add(new WatchToggleListener(this));

    linkButton = new IconToggle(IconLoader.load("icons/VPUML/toolbar/postmania/PostManiaLinkWith.png"));
    linkButton.setToolTipText(Localizer.getInstance().translate("Link with Diagram"));
    linkButton.addActionListener(new LinkToggleListener(this));
    LabelStyler.setColorAndFontSize(linkButton, new Color(64, 64, 64), 12.0f);
    // Starts from the stored option so the first filterTopics uses the saved link state.
    linkButton.setSelected(AppManager.getInstance().getOptions().isTopicsLinkedWithDiagram());

    // Build the topic list
    topicList = new JPanel(new GridBagLayout());
    // Transparent list and scroll pane let mainPanel's background show, which turns grey while a
    // topic is open.
    topicList.setOpaque(false);
    JScrollPane topicScroll = new JScrollPane(topicList);
    topicScroll.setBorder(null);
    topicScroll.getViewport().setOpaque(false);
    topicScroll.setOpaque(false);

    // Build the topic details panel
    detailsHolder = new JPanel(detailSwitcher = new CardSwitcher());
    detailsHolder.setOpaque(false);

    // Build the panel to hold the topic list
    topicsPanel = new JPanel(new GridBagLayout());
    topicsPanel.setOpaque(false);

    JLabel topicTitle = new JLabel(Localizer.getInstance().translate("TOPICS"));
    LabelStyler.deriveFont(topicTitle, 2.0f, Font.BOLD);
    // Zero preferred width leaves the width to the horizontal fill; the height is fixed at 32.
    topicTitle.setPreferredSize(new Dimension(0, 32));
    topicTitle.setMinimumSize(topicTitle.getPreferredSize());

    IconButton closeButton = new IconButton(IconLoader.load("icons/VPUML/toolbar/CloseSmall.png"));
    closeButton.setToolTipText(Localizer.getInstance().translate("Close"));
    closeButton.actionListeners().add(new CloseTopicsListener(this));

    topicsPanel.add(topicTitle, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 9, 0, 0), 0, 0));
    topicsPanel.add(closeButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 9), 0, 0));
    topicsPanel.add(new ColorSeparator(new Color(64, 64, 64)), new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The scroll pane is the only cell here with vertical weight, so it takes all extra height.
    topicsPanel.add(topicScroll, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // Add the panel to the card
    detailsHolder.add(topicsPanel, "topics");
    detailSwitcher.show(detailsHolder, "topics");

    // Build the action holder
    actionHolder = new JPanel(actionLayout = new CardLayout());
    actionHolder.setOpaque(false);

    // Build the action panel
    actionPanel = new JPanel();
    actionHolder.add(actionPanel, "actionPanel");

    actionLayout.show(actionHolder, "actionPanel");
    // Must match the card just shown, because showActionPanel returns at once when activeComponent
    // is already actionPanel.
    activeComponent = actionPanel;

    newTopicButton = new JButton(Localizer.getInstance().translate("New Topic"));
    // Widens the button to at least 75 pixels while keeping its natural height; the minimum size
    // is pinned to the same value.
    newTopicButton.setPreferredSize(new Dimension(Math.max(newTopicButton.getPreferredSize().width, 75),
        newTopicButton.getPreferredSize().height));
    newTopicButton.setMinimumSize(newTopicButton.getPreferredSize());
    newTopicButton.addActionListener(new NewTopicListener(this));

    replyButton = new JButton(Localizer.getInstance().translate("Reply"));
    replyButton.setPreferredSize(new Dimension(Math.max(replyButton.getPreferredSize().width, 75),
        replyButton.getPreferredSize().height));
    replyButton.setMinimumSize(replyButton.getPreferredSize());
    replyButton.addActionListener(new ReplyListener(this));
    // Hidden until showTopic opens a topic; showTopicList hides it again and brings back the New
    // Topic button.
    replyButton.setVisible(false);

    actionPanel.add(newTopicButton);
    actionPanel.add(replyButton);

    toolbar = new JPanel(new GridBagLayout());
    toolbar.setPreferredSize(new Dimension(10, 24));
    toolbar.setMinimumSize(toolbar.getPreferredSize());

    // The link button takes the spare width, pushing the watch button and counter to the right
    // edge.
    toolbar.add(linkButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
    toolbar.add(watchButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 3), 0, 0));
    toolbar.add(replyCounter, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));

    mainPanel.add(toolbar, new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(new ColorSeparator(), new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // Only the details row grows vertically; the action strip keeps its preferred height.
    mainPanel.add(detailsHolder, new GridBagConstraints(0, y++, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(actionHolder, new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // rootSwitcher must exist before showActionPanel or showSplitPanel ask it for the visible
    // card.
    setLayout(rootSwitcher = new CardSwitcher());
    add(mainPanel, "main");

    rootSwitcher.show(this, "main");
  }

  /**
   * If a topic detail sits in detailsHolder, opens the reply editor on that topic and its selected
   * message, passing null when no message is selected; otherwise opens the new-topic editor.
   */
  protected void replyToTopic() {
    if (detailsHolder.isAncestorOf(topicDetail)) {
      TopicMessage newTopic = topicDetail.getSelectedMessage();

      showReplyPanel(topicDetail.getTopic().getId(), newTopic == null ? null : newTopic.getId(), null, null);
    } else {
      showNewTopicPanel();
    }
  }

  protected void refreshToolbar() {
    ImageIcon icon = null;
    String name = null;

    // Three cases: with a topic open, show the first linked element found in the active diagram;
    // with linking on, show the current selection, preferring the model type icon over the shape
    // icon; otherwise the default icon and empty text.
    if (topicDetail != null && detailSwitcher.getVisibleCard() == topicDetail) {
      String[] elementIds = topicDetail.getTopic().getElementIds();
      Document2 element = elementIds == null || elementIds.length <= 0 ? null
          : context.getActiveDiagram().findElement(elementIds[0]);

      if (element != null) {
        icon = IconManager.getInstance().getShapeIcon(element.getShapeType());
        name = element.getDisplayName();
      }
    } else if (linkButton.isSelected()) {
      if (elementType != null) {
        icon = IconManager.getInstance().getModelTypeIcon(elementType);
      } else if (elementName != null) {
        icon = IconManager.getInstance().getShapeIcon(elementName);
      }
      name = elementDescription;
    }

    linkButton.setIcon(icon == null ? IconLoader.load("icons/VPUML/toolbar/postmania/PostManiaLinkWith.png") : icon);
    linkButton.setText(name == null ? "" : name);
    // Re-lays the toolbar because the new button text changes its width.
    toolbar.doLayout();
  }

  public void setElement(Document2 element) {
    // A null element clears all four selection fields; either way the toolbar and list are
    // refreshed afterwards.
    if (element == null) {
      this.elementId = null;
      this.elementType = null;
      this.elementName = null;
      this.elementDescription = null;
    } else {
      this.elementId = element.getId();

      ModelElement model = element.getModel();
      this.elementName = element.getShapeType();
      this.elementDescription = element.getDisplayName();

      // An element without a model leaves elementType null, so refreshToolbar falls back to the
      // shape icon.
      if (model == null) {
        this.elementType = null;
      } else {
        this.elementType = model.getModelType();
      }
    }

    refreshToolbar();
    filterTopics();
  }

  public void setDiagram(ContentNode diagram) {
    // The same diagram with topics already loaded only clears the selection and refilters; a new
    // diagram, or one whose topics never loaded, stores fresh ids and reloads. diagram must not be
    // null.
    if (topics != null && diagram.getId().equals(diagramId)) {
      setElement((Document2) null);
    } else {
      diagramId = diagram.getId();
      modelId = diagram.getController().getProject().getProjectInfo().getId();
      elementId = null;
      elementType = null;
      elementName = null;
      elementDescription = null;

      refreshToolbar();
      loadTopics();
    }
  }

  public void onSelectionChanged(boolean empty) {
    // Does nothing without a topic service. The list view reloads from the service, a detail view
    // is refreshed with the emptiness flag, and any other card is left alone.
    if (context.getTopicService() != null) {
      Component view = detailSwitcher.getVisibleCard();

      if (view == topicsPanel) {
        loadTopics();
      } else if (view == topicDetail) {
        updateDetail(empty);
      }
    }
  }

  public String getDiagramId() {
    return diagramId;
  }

  protected void loadTopics() {
    TopicBoard topicInfo = context.getTopicService().loadTopics(modelId, diagramId);

    // A failed load reports error 6 and keeps the previous topics and list.
    if (topicInfo == null) {
      showError(6);
    } else {
      // Store some instance specific information
      boardId = topicInfo.getBoardId();

      watching = topicInfo.isWatching();
      updateWatchIcon(watching);

      topics = topicInfo.getTopics();
      setReplyCount(topicInfo.getUnreadCount());
      toolbar.doLayout();

      // A remembered topic still on the board is reopened, which shows its detail; otherwise the
      // list is filtered and drawn.
      if (lastTopicId < 1 || !selectTopicById(lastTopicId)) {
        filterTopics();
      }
    }
  }

  protected void updateDetail(boolean empty) {
    if (topicDetail != null) {
      topicDetail.refresh(empty);
    }
  }

  protected abstract void showError(int type);

  protected void updateWatchIcon(boolean watching) {
    watchButton.setIcon(IconLoader.load(
        watching ? "icons/teamworkserver/postmania/flag_on.png" : "icons/teamworkserver/postmania/flag_off.png"));
    watchButton.setToolTipText(
        Localizer.getInstance().translate(watching ? "Unwatch this diagram" : "Watch this diagram"));
  }

  /**
   * Returns at once if the button bar is already current.
   */
  public void showActionPanel(Runnable... callbacks) {
    if (activeComponent == actionPanel) {
      return;
    }

    // An open split pane is torn down and mainPanel put back as the only card.
    if (rootSwitcher.getVisibleCard() instanceof JSplitPane) {
      removeAll();
      add(mainPanel, "main");
      rootSwitcher.show(this, "main");
    }

    actionHolder.setVisible(true);
    // The editor goes back into the action strip because showSplitPanel had made it the split's
    // bottom component.
    actionHolder.removeAll();
    actionHolder.add(activeComponent, "actionComponent");
    actionLayout.show(actionHolder, "actionComponent");
    validate();

    // SlideAnimation gets the button bar's height and a ShowActionPanelTask, which swaps in the
    // button bar and then runs the callbacks.
    SlideAnimation.create(actionHolder, actionPanel.getHeight(), new ShowActionPanelTask(this, callbacks), null)
        .start();
  }

  public JComponent getActiveComponent() {
    return activeComponent;
  }

  public void showReplyPanel(Integer topicId, Integer messageId, Runnable callback, Runnable complete) {
    // Asking for the editor already open only refocuses it later; the animation is not repeated.
    if (activeComponent == replyPanel) {
      SwingUtilities.invokeLater(new FocusReplyTask(this));
      return;
    }

    actionHolder.removeAll();

    if (replyPanel == null) {
      replyPanel = new ReplyPanel(this, context);
    }

    // The height comes from the stored option that DividerListener updates, so the editor reopens
    // at its last dragged size; width 0 leaves the width to the layout.
    replyPanel.setPreferredSize(new Dimension(0, AppManager.getInstance().getOptions().getTopicEditorHeight()));

    // The minimum size is pinned to the preferred size only for the validate below, so the strip
    // lays out at full editor height, and is then restored.
    Dimension minimumSize = replyPanel.getMinimumSize();
    replyPanel.setSize(replyPanel.getPreferredSize());
    replyPanel.setMinimumSize(replyPanel.getPreferredSize());

    // Null ids become -1.
    replyPanel.setTarget(topicId != null ? topicId : -1, messageId != null ? messageId : -1);
    replyPanel.setCallback(callback);
    replyPanel.setCompleteCallback(complete);

    actionHolder.add(replyPanel, "replyPanel");
    actionLayout.show(actionHolder, "replyPanel");
    activeComponent = replyPanel;
    validate();

    replyPanel.setMinimumSize(minimumSize);
    // ShowReplyTask starts the grow animation, whose callback FocusReplyPanelTask moves the editor
    // into the split pane and focuses it.
    SwingUtilities.invokeLater(new ShowReplyTask(this));
  }

  protected void showSplitPanel(JComponent bottom) {
    // Removes mainPanel's card so mainPanel can become the split's top component, since a Swing
    // component has only one parent.
    removeAll();

    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    // The strip is hidden because the editor is about to move out of it into the split.
    actionHolder.setVisible(false);

    split.setBorder(null);
    split.setTopComponent(mainPanel);
    split.setBottomComponent(bottom);
    // Keeps the editor at its current height: with panel 600, editor 200 and divider 5, the
    // divider sits at 395.
    split.setDividerLocation(getHeight() - bottom.getHeight() - split.getDividerSize());

    // Attached after the initial placement, so that placement does not rewrite the stored editor
    // height.
    split.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new DividerListener(this));
    add(split, "split");
    rootSwitcher.show(this, "split");
    validate();
  }

  public void showNewTopicPanel() {
    // Same flow as showReplyPanel, except the editor is cleared with reset on every opening and
    // NewTopicShowTask drives the animation.
    if (activeComponent == newTopicPanel) {
      SwingUtilities.invokeLater(new FocusNewTopicRequest(this));
      return;
    }

    actionHolder.removeAll();

    if (newTopicPanel == null) {
      newTopicPanel = new NewTopicPanel(this, context);
    }

    newTopicPanel.setPreferredSize(new Dimension(0, AppManager.getInstance().getOptions().getTopicEditorHeight()));

    Dimension minimumSize = newTopicPanel.getMinimumSize();
    newTopicPanel.setSize(newTopicPanel.getPreferredSize());
    newTopicPanel.setMinimumSize(newTopicPanel.getPreferredSize());
    newTopicPanel.reset();

    actionHolder.add(newTopicPanel, "newTopicPanel");
    actionLayout.show(actionHolder, "newTopicPanel");
    activeComponent = newTopicPanel;
    validate();

    newTopicPanel.setMinimumSize(minimumSize);
    SwingUtilities.invokeLater(new NewTopicShowTask(this));
  }

  public void filterTopics() {
    Topic[] filtered = null;

    // With linking on, a selected element keeps topics whose element ids include it, and no
    // selection keeps topics with no linked elements. Topics A linked to e1 and B linked to
    // nothing give [A] for e1 and [B] for no selection.
    if (linkButton.isSelected()) {
      List<Topic> newList = new Vector<Topic>(topics == null ? 0 : topics.length);

      if (topics != null) {
        for (Topic topic : topics) {
          boolean valid = false;

          if (elementId != null) {
            String[] elements = topic.getElementIds();
            if (elements != null) {
              for (String element : elements) {
                if (element.equals(elementId)) {
                  valid = true;
                  break;
                }
              }
            }
          } else if (topic.getElementIds() == null || topic.getElementIds().length == 0) {
            valid = true;
          }

          if (valid) {
            newList.add(topic);
          }
        }
      }

      // Linked filtering always yields an array, empty when topics is null; with linking off,
      // topics is passed as is and may be null.
      filtered = newList.toArray(new Topic[newList.size()]);
    } else {
      filtered = topics;
    }

    renderTopics(filtered);
  }

  /**
   * The parameter shadows the field: only the given rows are drawn.
   */
  protected void renderTopics(Topic[] topics) {
    topicList.removeAll();

    int y = 0;

    Color backgroundColor = new Color(245, 243, 255);

    for (int i = 0; topics != null && i < topics.length; i++) {
      JComponent topic = createTopicRow(topics[i]);

      // Even rows get a light fill and odd rows are transparent, giving stripes.
      if (i % 2 == 0) {
        topic.setBackground(backgroundColor);
      } else {
        topic.setOpaque(false);
      }

      topicList.add(topic,
          new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
              new Insets(0, 0, 0, 0), 0, 0));
    }

    // A filler with vertical weight takes the leftover height so rows stay at the top; it is
    // skipped for a null array.
    if (topics != null) {
      // Add an empty component at the bottom
      topicList.add(new JLabel(),
          new GridBagConstraints(0, y++, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
              new Insets(0, 0, 0, 0), 0, 0));
    }

    validate();
  }

  protected JComponent createTopicRow(Topic topic) {
    Localizer messages = Localizer.getInstance();
    JPanel topicRow = new JPanel(new GridBagLayout());

    String username = context.getTopicService().getUserName();
    // A topic whose author id equals the service's user name is labelled Me.
    boolean sender = topic.getAuthorId().equals(username);

    JLabel user = new JLabel(sender ? messages.translate("Me") : topic.getAuthorName());
    LabelStyler.deriveFontWithColor(user, new Color(96, 96, 96), 2.0f, Font.BOLD);

    Color tint = new Color(128, 128, 128);

    // More than one message shows replied; one or fewer shows created.
    JLabel type = new JLabel(topic.getMessageCount() > 1 ? messages.translate("replied") : messages.translate("created"));
    type.setForeground(tint);

    ClickableTag subject = new ClickableTag(topic.getSubject());
    subject.setLinkStyle(true);
    subject.setWrapped(false);
    subject.actionListeners().add(new TopicSelectListener(this, topic));
    // Topics with unread messages get a bold subject.
    LabelStyler.deriveFontWithColor(subject, new Color(107, 82, 168), 2.0f,
        topic.getUnreadCount() > 0 ? Font.BOLD : Font.PLAIN);

    DateLabel date = new DateLabel(topic.getDate());
    date.setForeground(tint);

    // Layout: user, action word and right-aligned date on the first row, subject across all three
    // columns below.
    topicRow.add(user,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
    topicRow.add(type,
        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 6, 0, 0), 0, 0));
    topicRow.add(date,
        new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
    topicRow.add(subject,
        new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(6, 0, 0, 0), 0, 0));

    topicRow.setBorder(BorderFactory.createEmptyBorder(9, 9, 9, 9));
    // Rows are at least 56 pixels tall.
    topicRow.setPreferredSize(new Dimension(0, Math.max(topicRow.getPreferredSize().height, 56)));

    return topicRow;
  }

  protected void setReplyCount(int replyCount) {
    replyCounter.setCountText(replyCount + "");
    // A count of 0 or less hides the badge.
    replyCounter.setVisible(replyCount > 0);
  }

  public void showTopic(Topic topic) {
    // Remembered so loadTopics can reopen this topic after a reload.
    lastTopicId = topic.getId();

    if (topicDetail != null) {
      detailsHolder.remove(topicDetail);
    }

    replyButton.setVisible(true);
    newTopicButton.setVisible(false);

    topicDetail = new TopicDetailPanel(this, context, this, topic);

    detailsHolder.add(topicDetail, "topicDetails");
    detailSwitcher.show(detailsHolder, "topicDetails");
    // The grey background and disabled link toggle mark detail mode; showTopicList reverses both.
    mainPanel.setBackground(new Color(160, 160, 160));

    linkButton.setEnabled(false);
    detailsHolder.validate();

    // Subtracts the topic's unread count from the badge by parsing its text: a badge of 5 with 2
    // unread becomes 3, and reaching 0 hides it. Parse failures are logged.
    if (replyCounter.isVisible()) {
      try {
        setReplyCount(Integer.parseInt(replyCounter.getCountText()) - topic.getUnreadCount());
      } catch (Throwable throwable) {
        Logger.error(throwable);
      }
    }

    int x = 0;
    int y = 0;
    boolean moveView = false;

    String[] referencedIds = topic.getElementIds();
    // A topic without linked elements is centred on its own stored position.
    if (referencedIds == null || referencedIds.length <= 0) {
      moveView = true;

      x = topic.getX();
      y = topic.getY();
    } else {
      ContentNode diagram = context.getActiveDiagram();

      if (diagram != null) {
        // The set drops duplicate elements, and ids not found in the diagram are skipped;
        // selected[0] is the first in the set's iteration order, not necessarily the first id.
        Set<Document2> elements = new HashSet<Document2>(referencedIds.length);

        for (String referencedId : referencedIds) {
          Document2 element = diagram.findElement(referencedId);

          if (element != null) {
            elements.add(element);
          }
        }

        Document2[] selected = elements.toArray(new Document2[elements.size()]);

        if (selected.length > 0) {
          // If that element is out of view, the elements are selected later instead of scrolling
          // here; otherwise the view centres on its midpoint.
          if (!selected[0].isInView()) {
            SwingUtilities.invokeLater(new SelectElementsTask(this, diagram, selected));
          } else {
            moveView = true;
            x = selected[0].getX() + selected[0].getWidth() / 2;
            y = selected[0].getY() + selected[0].getHeight() / 2;
          }
        }
      }
    }

    if (moveView) {
      ContentNode diagram = context.getActiveDiagram();

      Rectangle2D region = diagram.getCanvas().getDiagramBounds();
      double zoom = diagram.getZoom() / 100.0;

      // Diagram coordinates are shifted by the bounds origin and scaled by zoom (a percentage). Half the viewport
      // is then taken off so the point ends up centred, with each offset clamped at 0.
      x += (int) region.getX();
      y += (int) region.getY();

      // Example: x 300, bounds origin -100 and zoom 150 give (300 - 100) × 1.5 = 300; a 400-wide
      // viewport takes off 200, so the view scrolls to 100.
      int shiftX = (int) (x * zoom);
      int shiftY = (int) (y * zoom);

      JScrollPane scrollPane = diagram.getCanvas().getScrollPane();
      Rectangle viewport = scrollPane.getViewport().getViewRect();

      shiftX -= viewport.width / 2;
      shiftY -= viewport.height / 2;

      shiftX = Math.max(0, shiftX);
      shiftY = Math.max(0, shiftY);

      scrollPane.getViewport().setViewPosition(new Point(shiftX, shiftY));
    }

    // Refreshed last so the link button shows the open topic's element.
    refreshToolbar();
  }

  public void showTopicList() {
    // Cleared so the reload below shows the list instead of reopening the topic.
    lastTopicId = 0;

    // Closes any open editor first.
    if (!actionHolder.isAncestorOf(actionPanel)) {
      showActionPanel();
    }

    if (topicDetail != null) {
      detailsHolder.remove(topicDetail);
    }

    replyButton.setVisible(false);
    newTopicButton.setVisible(true);

    detailSwitcher.show(detailsHolder, "topics");
    mainPanel.setBackground(Color.WHITE);

    linkButton.setEnabled(true);
    detailsHolder.validate();

    // The reload also refreshes the watch flag, unread count and list.
    loadTopics();
  }

  /**
   * If the load fails, topics stays null and nothing is opened. This opens the topic and then
   * goes straight into replying to it.
   */
  public void selectTopic(int id) {
    if (topics == null) {
      loadTopics();
      if (topics == null) {
        return;
      }
    }

    // An unknown id does nothing. After showTopic, replyToTopic finds the new detail in
    // detailsHolder and opens the reply editor.
    for (Topic topic : topics) {
      if (topic.getId() == id) {
        showTopic(topic);
        replyToTopic();
        break;
      }
    }
  }

  /**
   * Returns true only when the topic is found; it is then opened and any editor closed.
   */
  public boolean selectTopicById(int id) {
    if (topics == null) {
      loadTopics();
      if (topics == null) {
        return false;
      }
    }

    for (Topic topic : topics) {
      if (topic.getId() == id) {
        showTopic(topic);
        showActionPanel();
        return true;
      }
    }

    return false;
  }

  protected void toggleWatch() {
    // The local flag flips before the service call and alone drives the icon.
    watching = !watching;
    context.getTopicService().setWatching(boardId, watching);
    updateWatchIcon(watching);
  }

}
