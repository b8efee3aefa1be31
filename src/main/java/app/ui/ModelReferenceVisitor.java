/*
 * Reports through ReferenceIndex.findTargets the ids of elements reachable from a matrix item:
 * container children, secondary pools of BPTask and BPSubProcess elements and, when collectIds is
 * set, the contents of diagrams showing the visited element. The two walkers are parallel paths.
 * visitModelElement walks ElementInfo records resolved through the DiagramStore.
 * visitRepositoryElement walks live ModelElement objects. Each switches to the other when a
 * resolved child is of the other kind. resolveAndReport reports each child before any descent, and
 * shouldVisitState and isAllowedPair limit descent unless matchAll is set.
 */
package app.ui;

import java.util.Iterator;

/**
 * Walks the model to collect references.
 */
public class ModelReferenceVisitor extends ModelVisitor {
  /**
   * When true, every child is descended into; otherwise descent is limited to the type pairs
   * accepted by shouldVisitState and isAllowedPair.
   */
  private final boolean matchAll;
  /**
   * Enables the diagram scan in visitRepositories after each visited element, walking the
   * top-level content nodes of every session from RepositoryCollector.
   */
  private final boolean collectIds;
  /**
   * Supplies the session whose own and related projects are scanned for diagrams.
   */
  private final ProjectContext rootModel;

  public ModelReferenceVisitor(DiagramStore repository, ProjectContext rootModel,
          boolean matchAll, boolean collectIds) {
    super(repository);
    this.matchAll = matchAll;
    this.collectIds = collectIds;
    this.rootModel = rootModel;
  }

  @Override
  public void visit(MatrixItem element, ReferenceIndex index) {
    // Referenced elements are looked up as ElementInfo records; any other item is walked through
    // its meta-model element.
    if (element instanceof ReferencedModelElement) {
      visitElement((ReferencedModelElement) element, index);
    } else {
      visitRepositoryElement(element.getMetaModelElement(), index);
    }
  }

  private void visitElement(ReferencedModelElement element, ReferenceIndex index) {
    // If the store has no info for the element, nothing is reported.
    ElementInfo info = getRepository().findInfo(element);
    if (info != null) {
      visitModelElement(info, index);
    }
  }

  private void visitModelElement(ElementInfo info, ReferenceIndex index) {
    // Callers pass the results of store lookups here directly, so a failed resolve arrives as null
    // and is ignored.
    if (info == null) {return;}

    ModelSession repo = getRepository().getSession(info);
    String type = info.getType();

    Object[] children = info.getChildren();
    if (children != null) {
      for (Object child : children) {
        // Each child's id is reported even if descent is refused below; a reference the store
        // cannot resolve yields null and matches no branch.
        Object resolved = resolveAndReport(child, repo, index);

        // The parent's type alone decides descent. For example, a State2 parent, once any Region
        // has been registered in the index, descends into each of its resolved children.
        if (shouldVisitState(type, index)) {
          if (resolved instanceof ModelElement) {
            visitRepositoryElement((ModelElement) resolved, index);
          } else if (resolved instanceof ElementInfo) {
            visitModelElement((ElementInfo) resolved, index);
          } else if (resolved instanceof InfoRef) {
            visitModelElement(getRepository().resolve((InfoRef) resolved, repo), index);
          } else if (resolved instanceof ModelLink) {
            visitModelElement(getRepository().findLinkInfo((ModelLink) resolved), index);
          }
        }
      }
    }

    // Secondary pools are only reported, never descended into.
    if ("BPTask".equals(type) || "BPSubProcess".equals(type)) {
      ElementProperty pools = info.getProperty("secondaryPools");
      if (pools != null && pools.hasValue()) {
        InfoRef[] poolRefs = pools.getRefs();
        if (poolRefs != null) {
          for (InfoRef pool : poolRefs) {
            resolveAndReport(pool, repo, index);
          }
        }
      }
    }

    // Searches diagrams across the root and related projects for views of this element and reports
    // what they contain.
    if (collectIds) {
      visitRepositories(info.getId(), index, getRepository());
    }
  }

  /**
   * Live-object counterpart of visitModelElement; an ElementInfo child switches to the info path.
   */
  private void visitRepositoryElement(ModelElement element, ReferenceIndex index) {
    ModelSession repo = element.getModelRepository();

    if (element instanceof ContainerElement) {
      String type = element.getModelType();

      // Lazily loaded children are included; only ModelElement or ElementInfo results are
      // descended into.
      ModelLink[] children = ((ContainerElement) element).toChildArrayWithLazy();
      if (children != null) {
        for (ModelLink child : children) {
          Object o = resolveAndReport(child, repo, index);

          if (shouldVisitState(type, index)) {
            if (o instanceof ModelElement) {
              visitRepositoryElement((ModelElement) o, index);
            } else if (o instanceof ElementInfo) {
              visitModelElement((ElementInfo) o, index);
            }
          }
        }
      }
    }

    if ("BPTask".equals(element.getModelType()) || "BPSubProcess".equals(element.getModelType())) {
      ModelElement[] poolElements = null;

      // Only these two element kinds expose secondary pools, so a BPTask or BPSubProcess of
      // another class reports none.
      if (element instanceof ProcessActivity) {
        poolElements = ((ProcessActivity) element).getSecondaryPools().toMetaModelElementArray();
      } else if (element instanceof ProcessContainer) {
        poolElements = ((ProcessContainer) element).getSecondaryPools().toMetaModelElementArray();
      }

      if (poolElements != null) {
        for (ModelElement child : poolElements) {
          resolveAndReport(child, repo, index);
        }
      }
    }

    if (collectIds) {
      visitRepositories(element.getId(), index, getRepository());
    }
  }


  /**
   * Normalises a child and reports its id. ModelElement and ElementInfo pass through, while
   * InfoRef and ModelLink are resolved to ElementInfo. A failed resolve, or any other kind,
   * returns null without reporting.
   */
  private Object resolveAndReport(Object o, ModelSession repo, ReferenceIndex index) {
    Object resolved = null;

    if (o instanceof ModelElement) {
      ModelElement element = ((ModelElement) o);
      index.findTargets(element.getId());
      resolved = element;
    } else if (o instanceof ElementInfo) {
      ElementInfo info = ((ElementInfo) o);
      index.findTargets(info.getId());
      resolved = info;
    } else if (o instanceof InfoRef) {
      ElementInfo info = getRepository().resolve((InfoRef) o, repo);
      if (info != null) {
        index.findTargets(info.getId());
        resolved = info;
      }
    } else if (o instanceof ModelLink) {
      ElementInfo info = getRepository().findLinkInfo((ModelLink) o);
      if (info != null) {
        index.findTargets(info.getId());
        resolved = info;
      }
    }

    return resolved;
  }

  /**
   * Values of any other kind give null, so matchesMetaModel returns false for them.
   */
  private String getElementId(Object o) {
    if (o instanceof ModelElement) {
      return ((ModelElement) o).getId();
    }

    if (o instanceof ElementInfo) {
      return ((ElementInfo) o).getId();
    }

    if (o instanceof InfoRef) {
      return ((InfoRef) o).getId();
    }

    return null;
  }

  private void visitRepositories(String id, ReferenceIndex index, DiagramStore repository) {
    // Sessions come from the root model, not from the visited element, so the same set of projects
    // is scanned for every id.
    ModelSession[] models = RepositoryCollector.collectRepositories(rootModel.getSession(), true);

    for (ModelSession model : models) {
      ProjectContext project = model.getProject();
      // Only the root's direct child nodes are visited here.
      ContentNode root = project.getRootNode();

      ContentNode[] contents = root.getChildNodes();
      if (contents != null) {
        for (ContentNode node : contents) {
          visitDiagram(node, id, index, repository);
        }
      }
    }
  }

  private void visitDiagram(ContentNode node, String id, ReferenceIndex index, DiagramStore repository) {
    boolean isProxy = node.isProxy();

    // Proxy nodes are read as info records through the store; other nodes carry loaded Document2
    // objects.
    if (isProxy) {
      ModelSession repo = DiagramStore.getNodeSession(node);
      ElementInfo root = repository.resolveRoot(new InfoRef(node.getId()), repo);

      if (root != null) {
        Object[] objects = root.getChildren();
        if (objects != null) {
          for (Object object : objects) {
            // Children of a proxy root are cast to InfoRef; only those whose metaModelElement id
            // equals the searched id are expanded.
            ElementInfo info = repository.resolveChild(((InfoRef) object), repo);

            if ((info != null) && matchesMetaModel(info, id)) {
              visitContained(info, repository, index);
            }
          }
        }
      }
    } else {
      Document2[] diagramElements = node.getDocuments();

      if (diagramElements != null) {
        for (Document2 diagramElement : diagramElements) {
          ModelElement owner = diagramElement.getModel();

          // Only diagram elements whose model owner has the searched id are expanded.
          if ((owner != null) && id.equals(owner.getId())) {
            visitDiagramElement(diagramElement, index);
          }
        }
      }
    }
  }

  /**
   * The metaModelElement value may be a ModelElement, ElementInfo or InfoRef; getElementId handles
   * all three.
   */
  private boolean matchesMetaModel(ElementInfo info, String id) {
    ElementProperty meta = info.getProperty("metaModelElement");

    if ((meta != null) && meta.hasValue()) {
      return id.equals(getElementId(meta.getValue()));
    }

    return false;
  }

  /**
   * Reports the id that the metaModelElement property points to, if the property is set.
   */
  private void reportMetaModel(ElementInfo info, ReferenceIndex index) {
    ElementProperty meta = info.getProperty("metaModelElement");

    if ((meta != null) && meta.hasValue()) {
      index.findTargets(getElementId(meta.getValue()));
    }
  }

  /**
   * Reports the meta-model of each resolved contained element and recurses only for allowed parent
   * and child type pairs, for example into a Region inside a State2. Members of BPGroup and
   * ArchiMateGrouping are reported but not recursed into.
   */
  private void visitContained(ElementInfo info, DiagramStore repository, ReferenceIndex index) {
    ElementProperty contained = info.getProperty("ContainedDiagramElements");

    if ((contained != null) && contained.hasValue()) {
      String type = info.getType();

      InfoRef[] refs = contained.getRefs();
      if (refs != null) {
        ModelSession repo = repository.getSession(info);

        for (InfoRef ref : refs) {
          ElementInfo child = repository.resolve(ref, repo);

          if (child != null) {
            reportMetaModel(child, index);

            if (isAllowedPair(type, child.getType())) {
              visitContained(child, repository, index);
            }
          }
        }
      }
    }

    String type = info.getType();
    if ("BPGroup".equals(type) || "ArchiMateGrouping".equals(type)) {
      ElementProperty groups = info.getProperty("groupChilds");

      if ((groups != null) && groups.hasValue()) {
        InfoRef[] refs = groups.getRefs();
        if (refs != null) {
          ModelSession repo = repository.getSession(info);

          for (InfoRef ref : refs) {
            ElementInfo child = repository.resolve(ref, repo);

            if (child != null) {
              reportMetaModel(child, index);
            }
          }
        }
      }
    }
  }

  /**
   * Reports the model owner of each child link and recurses by the same type-pair rule as
   * visitContained. Composite and interaction-fragment elements then add further owners.
   */
  private void visitDiagramElement(Document2 element, ReferenceIndex index) {
    String type = element.getType();

    OwnedContainer[] links = element.getChildren();
    if (links != null) {
      for (OwnedContainer link : links) {
        ModelElement owner = link.getModel();
        if (owner != null) {
          index.findTargets(owner.getId());
        }

        if (isAllowedPair(type, link.getType())) {
          visitDiagramElement(link, index);
        }
      }
    }

    if (element instanceof CompositeDocument) {
      // Owners of composite children are reported without recursion.
      Iterator iterator = ((CompositeDocument) element).childIterator();

      while (iterator.hasNext()) {
        ModelElement owner = ((Document2) iterator.next()).getModel();
        if (owner != null) {
          index.findTargets(owner.getId());
        }
      }
    } else if (element instanceof InteractionFragment) {
      // For an interaction fragment, views of each InteractionOperand that sit on the same content
      // node are walked as diagram elements, so operands drawn inside the fragment are reported
      // too.
      ContentNode content = element.getNode();

      if (content != null) {
        String id = content.getId();
        ModelElement[] operands = ((InteractionFragment) element).getModel().toChildrenArray("InteractionOperand");

        if (operands != null) {
          for (ModelElement operand : operands) {
            ModelView[] views = operand.toModelViewArray();

            if (views != null) {
              for (ModelView view : views) {
                if (id.equals(view.getNodeId())) {
                  visitDiagramElement((Document2) view.getDocument(), index);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * A null type refuses descent; this only matters when matchAll is false.
   */
  private boolean shouldVisitState(String type, ReferenceIndex index) {
    if (matchAll) {
      return true;
    }
    if (type == null) {
      return false;
    }

    // Without matchAll, only regions of states are descended into
    if ("State2".equals(type) && index.hasModelType("Region")) {
      return true;
    }

    return false;
  }

  /**
   * Checks parent against child type. For example, ActivitySwimlane2 with an
   * ActivitySwimlane2Compartment child returns true, while the same compartment under any other
   * parent returns false.
   */
  private boolean isAllowedPair(String type, String childType) {
    if (matchAll) {
      return true;
    }
    if (type == null) {
      return false;
    }

    // Without matchAll, only these container/child type pairs are descended into
    if (("ActivitySwimlane2".equals(type) && "ActivitySwimlane2Compartment".equals(childType))
            || ("ConditionalNodeWithRegions".equals(type) && "StructuredActivityRegion".equals(childType))
            || ("State2".equals(type) && "Region".equals(childType))) {
      return true;
    }

    return false;
  }
}
