package app.ui;

/**
 *	Slot for endpoint label. Slot is an abstraction for endpoint label
 * accessing and updating. (e.x. caption and role)
 *
 */
interface LabelSlot {

    /**
     *	Returns the label model.
     *
     *	@return LabelModel
     */
    LabelModel getModel();

    /**
     *	Assigns the label model.
     *
     *	@param model LabelModel
     */
    void setModel(LabelModel model);

    /**
     *	Computes the label position.
     *
     *	@param diagram DiagramPanel
     *	@return int
     */
    int getPosition(DiagramPanel diagram);
}
