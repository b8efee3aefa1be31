/*
 * Collects the classifiers that make up one EJB bean (bean class, object and local object
 * interfaces, home and local home, primary key) and turns them into ordered sync actions. Each
 * slot setter keeps only the first classifier it gets, and later ones are logged and counted in
 * duplicateCount. performActions runs the forward actions from createActions, which needs
 * beanClass set and uses the project's RelationRules to choose, per interface, between a generic
 * factory action and a bean-specific one. syncReverse and syncRootReverse run the remove actions
 * from createReverseActions, each only when it is applicable and the project is EJB, and skip it
 * otherwise.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *	information required to sync the whole EJB bean class.
 */
public class EjbBeanDescriptor {
    /**
     * Counts classifiers rejected because their slot was already filled, plus calls to
     * incrementDuplicateCount. Nothing resets it.
     */
    private int duplicateCount = 0;
    /**
     * Model element of the bean. createActions builds nothing without it, and every remove action
     * is paired with it.
     */
    private ModelElement beanClass;

    /**
     * Only the slot matching beanType is used when building actions. The other two are stored but
     * ignored.
     */
    private UmlClassifier entityClass;
    private UmlClassifier sessionClass;
    private UmlClassifier messageDrivenClass;

    /**
     * Interface slots. For forward sync, a bean-specific action is considered only for entity and
     * session beans.
     */
    private UmlClassifier objectClass;
    private UmlClassifier localObjectClass;

    private UmlClassifier homeClass;
    private UmlClassifier localHomeClass;
    /**
     * Only entity beans can get the bean-specific PrimaryKeyAction for this slot.
     */
    private UmlClassifier primaryKeyClass;

    private final short beanType; // 1 entity, 2 session, 3 message driven

    /**
     *	setter
     */
    public void setBeanClass(ModelElement beanClass) {
        this.beanClass = beanClass;
    }

    /**
     *	bean class
     */
    public ModelElement getBeanClass() {
        return beanClass;
    }

    /**
     *	getter
     */
    public int getDuplicateCount() {
        return duplicateCount;
    }

    /**
     *	constructor
     */
    public EjbBeanDescriptor(short beanType) {
        // The type is fixed for the descriptor's life and selects which bean slot and which
        // actions are used.
        this.beanType = beanType;
    }

    /**
     *	getter
     */
    public short getBeanType() {
        return beanType;
    }

    /**
     *	set entity bean class
     *
     */
    public void setEntityClass(UmlClassifier ejbClass) {
        // The first classifier wins. A later one is only named in a warning, using its model
        // element's name or else its class name, and counted. Passing null while the slot is empty
        // leaves it empty, so the next call is still accepted. Once the slot is filled, the
        // argument must be non-null because it is dereferenced for the warning.
        if (entityClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated entity bean class..." +
                    className);
            duplicateCount++;
        } else {
            entityClass = ejbClass;
        }
    }

    /**
     *	set session bean class
     */
    public void setSessionClass(UmlClassifier ejbClass) {
        // Logs every call, then applies the same first-wins rule and duplicate counting as the
        // other slot setters.
        Logger.debug(
            "setSessionBeanCodeClass=".concat(String.valueOf(ejbClass)));
        if (sessionClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated session bean class..." +
                    className);
            duplicateCount++;
        } else {
            sessionClass = ejbClass;
        }
    }

    /**
     *	set message driven bean class
     */
    public void setMessageDrivenClass(UmlClassifier ejbClass) {
        if (messageDrivenClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated message driven bean class..." +
                    className);
            duplicateCount++;
        } else {
            messageDrivenClass = ejbClass;
        }
    }

    /**
     *	set object class
     */
    public void setObjectClass(UmlClassifier ejbClass) {
        if (objectClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated object bean class..." +
                    className);
            duplicateCount++;
        } else {
            objectClass = ejbClass;
        }
    }

    /**
     *	local object class
     */
    public void setLocalObjectClass(UmlClassifier ejbClass) {
        if (localObjectClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated local object bean class..." +
                    className);
            duplicateCount++;
        } else {
            localObjectClass = ejbClass;
        }
    }

    /**
     *	home class
     */
    public void setHomeClass(UmlClassifier ejbClass) {
        if (homeClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated home bean..." + className);
            duplicateCount++;
        } else {
            homeClass = ejbClass;
        }
    }

    /**
     *	setter
     */
    public void setLocalHomeClass(UmlClassifier ejbClass) {
        // Same first-wins rule. A rejected local home is counted in the shared duplicateCount, not
        // per slot.
        if (localHomeClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated local home bean..." +
                    className);
            duplicateCount++;
        } else {
            localHomeClass = ejbClass;
        }
    }

    /**
     *	setter
     */
    public void setPrimaryKeyClass(UmlClassifier ejbClass) {
        if (primaryKeyClass != null) {
            ModelElement classArtifact = ejbClass.getModelElement();
            String className = (classArtifact != null) ?
                classArtifact.getName() : ejbClass.getClassName();

            Logger.warn(
                "duplicated entity primary key..." +
                    className);
            duplicateCount++;
        } else {
            primaryKeyClass = ejbClass;
        }
    }

    /**
     *	retrieve the sequencing actions
     * note that the beanClass is a must.
     */
    private Iterator createActions(SyncManager mgr, EjbSourceFile codeFile) {

        // With no bean class no actions exist, and performActions treats the null iterator as
        // nothing to run.
        if (beanClass == null) {
            return null;
        }

        ArrayList actionList = new ArrayList();
        boolean hasActionForCommonElements = false;
        boolean hasActionForEntityBean = false;
        boolean objectExists = false;

        // Entity (1) sets both flags, session (2) sets only the common flag, and message driven
        // (3) sets neither. Any other value adds no bean action and leaves both flags false, so
        // only factory actions can follow.
        if (getBeanType() == 1) {
            actionList.add(new EntityCreateAction(beanClass,
                entityClass,
                mgr,
                codeFile));
            hasActionForCommonElements = true;
            hasActionForEntityBean = true;
        } else if (getBeanType() == 2) {
            actionList.add(new SessionCreateAction(beanClass,
                sessionClass,
                mgr,
                codeFile));
            hasActionForCommonElements = true;
        } else if (getBeanType() == 3) {
            actionList.add(new MessageCreateAction(beanClass,
                messageDrivenClass,
                mgr,
                codeFile));
        }

        // The rules come from the source file's project settings and report, per interface,
        // whether the bean already declares it.
        RelationRules relationRules = codeFile.getProject().getSettings().getRelationRules();
        ActionFactory factory = codeFile.getActionFactory();

        // prevent duplicate/null object
        objectExists = relationRules.hasObjectInterface(beanClass);
        // If a classifier is set and either the bean is not entity or session, or the rules report
        // no such interface, a generic factory action is added without the bean. Otherwise, when
        // the bean is entity or session and the interface exists, a bean-specific action is added
        // even if the classifier is null. Example: a session bean with objectClass set and
        // hasObjectInterface true gets RemoteHomeAction. With objectClass null and the interface
        // absent, nothing is added.
        if ((objectClass != null) && ((!hasActionForCommonElements) || (!objectExists))) {
            actionList.add(factory.createAction(null,
                objectClass,
                mgr,
                codeFile));
        } else if (hasActionForCommonElements && objectExists) {
            actionList.add(new RemoteHomeAction(beanClass,
                objectClass,
                mgr,
                codeFile));
        }

        // prevent duplicate/null localObject
        objectExists = relationRules.hasLocalObjectInterface(beanClass);
        // Same choice as for the object interface, driven by hasLocalObjectInterface.
        if ((localObjectClass != null) && ((!hasActionForCommonElements) || (!objectExists))) {
            actionList.add(factory.createAction(null,
                localObjectClass,
                mgr,
                codeFile));
        } else if (hasActionForCommonElements && objectExists) {
            actionList.add(new LocalObjectAction(beanClass,
                localObjectClass,
                mgr,
                codeFile));
        }

        // prevent duplicate/null home class
        objectExists = relationRules.hasHomeInterface(beanClass);
        // Same choice, driven by hasHomeInterface.
        if ((homeClass != null) && ((!hasActionForCommonElements) || (!objectExists))) {
            actionList.add(factory.createAction(null,
                homeClass,
                mgr,
                codeFile));
        } else if (hasActionForCommonElements && objectExists) {
            actionList.add(new HomeAction(beanClass,
                homeClass,
                mgr,
                codeFile));
        }

        // prevent duplicate/null local home class
        objectExists = relationRules.hasLocalHomeInterface(beanClass);
        // Same choice, driven by hasLocalHomeInterface.
        if ((localHomeClass != null) && ((!hasActionForCommonElements) || (!objectExists))) {
            actionList.add(factory.createAction(null,
                localHomeClass,
                mgr,
                codeFile));
        } else if (hasActionForCommonElements && objectExists) {
            actionList.add(new LocalHomeAction(beanClass,
                localHomeClass,
                mgr,
                codeFile));
        }

        // prevent duplicate/null primary key
        objectExists = relationRules.isSimplePrimaryKey(beanClass);
        // Inverted so that objectExists now means the key is not simple.
        objectExists = !objectExists;
        // Example: an entity bean with a non-simple key and primaryKeyClass set gets
        // PrimaryKeyAction, while with a simple key it gets a factory action. A session or message
        // driven bean with a primary key class always gets a factory action.
        if ((primaryKeyClass != null) && ((!hasActionForEntityBean) || (!objectExists))) {
            actionList.add(factory.createAction(null,
                primaryKeyClass,
                mgr,
                codeFile));
        } else if (hasActionForEntityBean && objectExists) {
            actionList.add(new PrimaryKeyAction(beanClass,
                primaryKeyClass,
                mgr,
                codeFile));
        }

        // The list order is the run order: bean, object, local object, home, local home, primary
        // key.
        return actionList.iterator();
    }

    /**
     *	build action list for reverse actions
     */
    private Iterator createReverseActions(SyncManager mgr,
        ElementContext context) {
        ArrayList list = new ArrayList();

        // The bean remove action is added when either the type's bean classifier or beanClass is
        // set, so it can receive a null for the other one.
        if (beanType == 1) {
            if (entityClass != null || beanClass != null) {
                list.add(new EntityRemoveAction(entityClass,
                    beanClass,
                    mgr,
                    context));
            }

        } else if (beanType == 2) {
            if (sessionClass != null || beanClass != null) {
                list.add(new SessionRemoveAction(sessionClass,
                    beanClass,
                    mgr,
                    context));
            }
        } else if (beanType == 3) {
            if (messageDrivenClass != null || beanClass != null) {
                list.add(new MessageRemoveAction(messageDrivenClass,
                    beanClass,
                    mgr,
                    context));
            }
        }

        // Interface and key removals apply only to entity and session beans. Message driven beans
        // get just the bean remove action.
        boolean hasActionForBean = (beanType == 1 ||
            beanType == 2);

        if (hasActionForBean) {
            if (objectClass != null) {
                list.add(new ObjectRemoveAction(objectClass,
                    beanClass,
                    mgr,
                    context));
            }

            if (localObjectClass != null) {
                list.add(new LocalObjectRemoveAction(localObjectClass,
                    beanClass,
                    mgr,
                    context));
            }

            if (homeClass != null) {
                list.add(new HomeRemoveAction(homeClass,
                    beanClass,
                    mgr,
                    context));
            }

            if (localHomeClass != null) {
                list.add(new LocalHomeRemoveAction(localHomeClass,
                    beanClass,
                    mgr,
                    context));
            }

            if (primaryKeyClass != null) {
                list.add(new PrimaryKeyRemoveAction(primaryKeyClass,
                    beanClass,
                    mgr,
                    context));
            }
        }

        Logger.debug(
            "EJBClass action count="
                + String.valueOf(list.size())
        );
        // Always returns an iterator, which is empty when nothing was added.
        return list.iterator();
    }

    /**
     *	perform actions for sync
     */
    public void performActions(ModelSyncContext modelSyncContext,
        LoadCallback callback,
        ProgressListener listener,
        SyncManager codeMgr,
        EjbSourceFile parent,
        ModelSession session,
        SyncOptions options,
        SyncListener syncListener) {
        // Each action got the SyncManager and source file when it was built, and here receives the
        // shared context, callback, listeners, session and options in list order.
        Iterator iter = createActions(codeMgr, parent);

        if (iter != null) {
            while (iter.hasNext()) {
                SyncAction action = (SyncAction) iter.next();
                action.perform(modelSyncContext,
                    callback,
                    listener,
                    session,
                    options,
                    syncListener);
            }
        }
    }

    /**
     *	perform reverse actions
     */
    public void syncReverse(ModelElement element,
        boolean fast, ProgressListener listener,
        SyncManager mgr,
        ElementContext context) {

        // The EJB flag is read once and gates every action, so in a non-EJB project each action is
        // skipped with the listener instead of synced.
        ProjectInfo syncInfo = mgr.getProjectInfo();
        Logger.debug(
            "reverse>> syncInfo>> isEJB="
                + String.valueOf(syncInfo.isEjb())
        );

        Iterator iter = createReverseActions(mgr,
            context);

        if (iter != null) {
            while (iter.hasNext()) {
                ClassUpdater ejbClassAction = (ClassUpdater) iter.
                    next();
                boolean isAllowed = ejbClassAction.isApplicable() && syncInfo.
                    isEjb();
                if (isAllowed) {
                    ejbClassAction.sync(element,
                        fast,
                        listener);
                } else {
                    ejbClassAction.skip(listener);
                }
            }
        }
    }

    /**
     *	root level reverse
     */
    public void syncRootReverse(ModelSession session,
        boolean fast,
        ProgressListener listener,
        SyncManager mgr,
        ElementContext context) {
        // Same gating as syncReverse, but applicable actions run syncRoot on the model session
        // instead of sync on an element, and each decision is logged.
        ProjectInfo syncInfo = mgr.getProjectInfo();
        Logger.debug(
            "(Root) reverse>> syncInfo>> isEJB="
                + String.valueOf(syncInfo.isEjb())
        );

        Iterator iter = createReverseActions(mgr,
            context);

        if (iter != null) {
            while (iter.hasNext()) {
                ClassUpdater ejbClassAction = (ClassUpdater) iter.
                    next();
                boolean isAllowed = ejbClassAction.isApplicable() && syncInfo.
                    isEjb();
                Logger.debug(
                    "perform EjbClassAction="
                        + String.valueOf(ejbClassAction)
                        + "; allow="
                        + String.valueOf(isAllowed)
                );

                if (isAllowed) {
                    ejbClassAction.syncRoot(session,
                        fast,
                        listener);
                } else {
                    ejbClassAction.skip(listener);
                }
            }
        }
    }

    /**
     *	count one more duplicate
     */
    public void incrementDuplicateCount() {
        // Adds to the same total the slot setters use for rejected classifiers.
        duplicateCount++;
    }

    /**
     *	add the code class
     */
    public void setCodeClass(UmlClassifier codeClass, short beanType) {
        // Routes by the argument, not by the descriptor's own beanType. For example,
        // setCodeClass(c, 2) on an entity descriptor fills sessionClass, which both action
        // builders then ignore. Unknown values only log a warning.
        switch (beanType) {
            case 1:
                setEntityClass(codeClass);
                break;
            case 2:
                setSessionClass(codeClass);
                break;
            case 3:
                setMessageDrivenClass(codeClass);
                break;
            default:
                Logger.warn("want to set unidentify bean type for CodeClass");
                break;
        }
    }
}
