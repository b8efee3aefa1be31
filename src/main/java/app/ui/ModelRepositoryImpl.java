package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A repository that holds elements by id (ModelSession is the one in use) and, for plug-ins, the
 * plug-in repository over them: it makes the plug-in element of each of its elements once,
 * through the ModelElementFactory, and links it to the elements it refers to.
 */
public abstract class ModelRepositoryImpl implements ModelRepository, com.vp.vpuml.plugin.umlpluginmodel.ModelRepository {
    /**
     * Every new plug-in element goes through all of these, in this order.
     */
    private static final ElementLinker[] LINKERS = {new UseCaseLinker(), new UseCaseDescriptionLinker(),
        new StateTransitionLinker(), new EndRelationshipLinker()};

    /**
     * Runs after the general linkers, and only on relationships.
     */
    private static final ElementLinker RELATIONSHIP_LINKER = new SimpleRelationshipLinker();

    /** Id -> plug-in element. */
    private final Map pluginElements = new HashMap();

    protected ModelRepositoryImpl() {
    }

    public abstract ModelElement getElementById(String id);

    public abstract ModelElement[] getAllElements();

    public abstract void addElement(ModelElement element);

    /**
     * The plug-in element of the given element, made and linked on first use; null for none or
     * when the factory makes none for its type.
     */
    public com.vp.vpuml.plugin.umlpluginmodel.ModelElement getModelElement(MetaElement element) {
        if (element == null) {
            return null;
        }
        com.vp.vpuml.plugin.umlpluginmodel.ModelElement plugin =
            (com.vp.vpuml.plugin.umlpluginmodel.ModelElement) pluginElements.get(element.getId());
        if (plugin == null) {
            plugin = new ModelElementFactory().create(element);
            // A null from the factory is not cached, so the factory is asked again on each later
            // call for that element.
            if (plugin != null) {
                // Cached before linking. A linker that looks this element up through the
                // repository then gets this same object, instead of making a second one and
                // recursing into linking it.
                pluginElements.put(element.getId(), plugin);
                for (int i = 0; i < LINKERS.length; i++) {
                    LINKERS[i].link(plugin, this);
                }
                if (plugin instanceof SimpleRelationship) {
                    RELATIONSHIP_LINKER.link(plugin, this);
                }
            }
        }
        return plugin;
    }

    public com.vp.vpuml.plugin.umlpluginmodel.ModelElement findModelElement(MetaElement element) {
        return getModelElement(element);
    }

    /**
     * The plug-in elements of all elements, in their order.
     */
    public Iterator modelElementIterator() {
        ModelElement[] all = getAllElements();
        List result = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            // Elements the factory makes nothing for are left out, so the result can be shorter
            // than getAllElements.
            Object plugin = getModelElement(all[i]);
            if (plugin != null) {
                result.add(plugin);
            }
        }
        return result.iterator();
    }

    /**
     * The first element with the given name, or null.
     */
    public ModelElement findByName(String name) {
        ModelElement[] all = getAllElements();
        for (int i = 0; i < all.length; i++) {
            // A null name matches nothing, so null always gives null.
            if (name != null && name.equals(all[i].getName())) {
                return all[i];
            }
        }
        return null;
    }

    /**
     * Takes in a plug-in element unless one of its id is held already.
     */
    public void r_addModel(com.vp.vpuml.plugin.umlpluginmodel.ModelElement element) {
        // The first element held for an id wins; a later one with the same id is dropped.
        if (!pluginElements.containsKey(element.getID())) {
            pluginElements.put(element.getID(), element);
        }
    }
}
