package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItem;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;
import com.vp.vpuml.plugin.umlpluginmodel.InternalTransition;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElementImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;
import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.State;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Element that takes its data from a MetaModelWrapper, for every type the registry has no own
 * class for. It answers the views the linkers give it by its type's code: use case, description
 * and its items, state and internal transition, relationship and relationship end.
 */
public class cnun extends ModelElementImpl implements MetaModelHolder, UseCase, UseCaseDescription,
        FlowOfEventItemContainer, FlowOfEventItem, State, InternalTransition, SimpleRelationship, EndRelationship,
        RelationshipEnd {
    /**
     * Null until setModel. getModel, getName and getStereotype check for that, but
     * r_setModelRepository does not and throws.
     */
    private MetaModelWrapper wrapper;

    private ModelElement owner;

    private ModelElement from;

    private ModelElement to;

    private ModelElement endElement;

    private RelationshipEnd fromEnd;

    private RelationshipEnd toEnd;

    private EndRelationship endRelationship;

    private UseCaseDescription description;

    private UseCase useCase;

    /**
     * One list backs description items, flow-of-event items and internal transitions, so all three
     * iterators return the same contents. An element filled through two of these roles mixes their
     * entries.
     */
    private final List items = new ArrayList();

    public cnun() {
    }

    public void setModel(MetaElement me) {
        wrapper = new MetaModelWrapper(me);
        r_setID(me.getId());
        r_setType(me.getModelType());
    }

    public MetaElement getModel() {
        return wrapper == null ? null : wrapper.getModel();
    }

    public String getName() {
        return wrapper == null ? null : wrapper.getName();
    }

    public void r_setModelRepository(ModelRepository r) {
        super.r_setModelRepository(r);
        wrapper.setModelRepository(r);
    }

    public Iterator getStereotype() {
        return wrapper == null ? null : wrapper.getStereotypeIterator();
    }

    // use case and description

    public UseCaseDescription getUseCaseDescription() {
        return description;
    }

    public void r_setUseCaseDescription(UseCaseDescription description) {
        this.description = description;
        // The back link is set on the description. A null description throws here after the field
        // has already been set.
        description.r_setUseCase(this);
    }

    public UseCase getUseCase() {
        return useCase;
    }

    public void r_setUseCase(UseCase useCase) {
        this.useCase = useCase;
    }

    public Iterator useCaseDescriptionItemIterator() {
        return items.iterator();
    }

    public void r_addUseCaseDescriptionItem(UseCaseDescriptionItem item) {
        items.add(item);
        // Each added item gets this element as its owner.
        item.r_setOwner(this);
    }

    public ModelElement getOwner() {
        return owner;
    }

    public void r_setOwner(ModelElement owner) {
        this.owner = owner;
    }

    public Iterator itemIterator() {
        return items.iterator();
    }

    public void r_addItem(FlowOfEventItem item) {
        items.add(item);
        item.r_setOwner(this);
    }

    // state

    public Iterator internalTransitionIterator() {
        return items.iterator();
    }

    public void r_addInternalTransition(InternalTransition transition) {
        items.add(transition);
        transition.r_setState(this);
    }

    public State getState() {
        // owner is shared with getOwner and r_setOwner, so this cast throws ClassCastException
        // when the owner was set to something that is not a State.
        return (State) owner;
    }

    public void r_setState(State state) {
        // Overwrites any owner set through r_setOwner, and the reverse also holds.
        owner = state;
    }

    // relationships

    public ModelElement getFrom() {
        return from;
    }

    public ModelElement getTo() {
        return to;
    }

    public void r_setFrom(ModelElement from) {
        this.from = from;
    }

    public void r_setTo(ModelElement to) {
        this.to = to;
    }

    public RelationshipEnd getFromEnd() {
        return fromEnd;
    }

    public RelationshipEnd getToEnd() {
        return toEnd;
    }

    public void r_setFromEnd(RelationshipEnd end) {
        fromEnd = end;
        // Both ends point back to this relationship. A null end throws here after fromEnd is
        // already replaced, and r_setToEnd behaves the same way.
        end.r_setEndRelationship(this);
    }

    public void r_setToEnd(RelationshipEnd end) {
        toEnd = end;
        end.r_setEndRelationship(this);
    }

    public EndRelationship getEndRelationship() {
        return endRelationship;
    }

    public void r_setEndRelationship(EndRelationship relationship) {
        endRelationship = relationship;
    }

    public ModelElement getModelElement() {
        return endElement;
    }

    public void r_setModelElement(ModelElement element) {
        endElement = element;
    }
}
