package app.ui;

/**
 * Rebuilds a foreign-key constraint in the project from an added or updated column row of the
 * import.
 */
public class ForeignKeyColumnMerger extends DiagramSyncer {
  @Override
  public void processRelation(DiagramNode2 currentNode,
                              ModelSession currentProject) {
    switch (currentNode.getKind()) {
      case 'U':
      case 'A': {
        // Assumes the node has both a Name and a Reference attribute; if either is missing, the
        // call fails before any change is made.
        String colName = currentNode.lookupAttribute("Name").
                getValue();
        Attribute refColProp = currentNode.lookupAttribute("Reference");
        String refName = refColProp.getValue();

        DbTable parent = (DbTable) currentNode.getParent().getResources();
        // All columns of the model are searched (a table's columns are its children, not the
        // schema's), not only those of the parent table.
        ModelElement[] children = currentProject.findElementsByType("DBColumn");

        if (children == null) {
          return;
        }

        int length = children.length;

        boolean isFound = false;
        // loop to find a column that reference to this column
        for (int i = 0; i < length && !isFound; i++) {
          DbColumn column = (DbColumn) children[i];

          ColumnMetaList metaModels = column.getMetaList();

          if (metaModels == null) {
            continue;
          }

          int metaModelLength = metaModels.metaModelElementCount();
          for (int j = 0; j < metaModelLength; j++) {
            MetaReference meta = (MetaReference) metaModels.
                    getMetaModelElementAt(j);
            // step 1 : find parent table
            DbTable tmp = meta.getTable();
            // Only meta references pointing at this row's parent table are considered.
            if (tmp == parent) {
              // step 2 : find meta reference that have reference to db
              // column name which is same
              DbColumn tmpCol = meta.getColumn();
              String nickName2 = null;
              String colId = null;
              if (tmpCol != null) {
                nickName2 = tmpCol.getNickname();
                colId = tmpCol.getId();

              }
              // step 3 : found db column! check db column's name

              boolean isReferenceChanged = refName != null && (refName.equals(nickName2) || refName.
                  equals(colId));

              // When neither matches, sibling table nodes with the same schema id are checked for
              // a child whose ID initial value equals this reference's initial value and whose
              // element is the target column. Only the first such child in each node is examined.
              if (!isReferenceChanged) {
                try {
                  //check other ColumnNode, if other columnnode has same reference
                  //override isReferenceChanged
                  //find current column reference string
                  String curRef = refColProp.getInitialValue();
                  //find sibling column nodes
                  NodeList columnNodeList = currentNode.getParent().
                      getSibling().getLinks(false);
                  DiagramNode2 columnNode;
                  int len2 = columnNodeList.size();
                  for (int x = 0; x < len2; x++) {
                    columnNode = columnNodeList.getNode(x);

                    if (columnNode == currentNode) {
                      //is current column node, skip
                      continue;
                    }

                    if (!TypeConstants.TABLE_TYPE.equals(columnNode.
                        getKey())) {
                      //not column node, skip
                      continue;
                    }

                    //is not same table, skip
                    if (!parent.getSchema().getId().equals(columnNode.
                        getResources().getId()
                    )) {
                      continue;
                    }

                    //table yet exist, check if the reference to this fk exist
                    DiagramNode2[] referenceToFK = columnNode.getChildren();
                    if (referenceToFK != null) {
                      for (DiagramNode2 aReferenceToFK : referenceToFK) {
                        //currentNode reference string
                        Attribute idProp = aReferenceToFK.
                            lookupAttribute("ID");
                        if (idProp != null) {
                          String al = idProp.getInitialValue();
                          //if column target and column node is same,
                          // means this reference point to foreign key
                          if (curRef.equals(al)) {
                            ModelElement referenceElement =
                                aReferenceToFK.getResources();
                            if ((referenceElement != null)
                                && referenceElement.
                                getId().equals(tmpCol.getId())) {
                              isReferenceChanged = true;
                            }
                            break;
                          }
                        }
                      }
                    }
                  }
                }
                catch (Exception ex) {
                  Logger.log(ex);
                }
              }

              // The old meta reference is replaced by a new foreign-key constraint on the column
              // named by this row. That column is created in the referring column's table when no
              // column has that nickname.
              if (isReferenceChanged) {
                // is change
                // remove the old reference
                metaModels.removeMetaModelElement(meta);
                // find the column with the node's name
                ModelElement fkColumn = null;
                for (int k = 0; k < length; k++) {
                  DbColumn otherColumn = (DbColumn) children[k];

                  if (colName.equals(otherColumn.getNickname())) {
                    fkColumn = otherColumn;
                    break;
                  }
                }
                // if column is not exist
                if (fkColumn == null) {
                  // create a new one
                  fkColumn = currentProject.createElement("DBColumn", true);
                  fkColumn.setName(colName);
                  column.getParent().addChild(fkColumn);
                }

                ElementCollection fkConstraintsProp =
                    fkColumn.getModelPropertyAsCompositeMetaModelElementCollection(
                        "foreignKeyConstraints");

                // check if not exist new one
                if (fkConstraintsProp == null) {
                  // create new one
                  fkConstraintsProp = new CompositeCollection(1);
                  fkColumn.
                      setModelPropertyAsCompositeMetaModelElementCollection(
                          "foreignKeyConstraints", fkConstraintsProp);
                }

                // create a new constraint and add to model collection
                ModelElement constraint = currentProject.createElement(
                    "DBForeignKeyConstraint", true);
                fkConstraintsProp.addMetaModelElement(constraint);
                // set value to the reference column property
                constraint.setModelPropertyAsMetaModelElement(
                    "refColumn", tmpCol);

                constraint.setModelPropertyAsMetaModelElement(
                    "foreignKey", parent);

                try {
                  // handle special case
                  if (metaModelLength == 1
                      && currentNode.getKind() == 'A'
                      && currentNode.getParent().getSubKind() ==
                      'A') {
                    ColumnMetaList metaList = column.getMetaList();
                    if (metaList == null ||
                        metaList.metaModelElementCount() == 0) {
                      if (tmpCol != null) {
                        String refColName = tmpCol.getName();
                        String tableName = tmpCol.getParent().getName();
                        if (refColName != null
                            && !refColName.equals("")
                            && tableName != null
                            && !tableName.equals("")
                            && (tableName + refColName).equals(column.getName())) {
                          ModelUtil.delete(column);
                        }

                      }
                    }

                  }
                }
                catch (Exception ex) {
                  Logger.log(ex);
                }
                // Leaves the inner loop after modifying the metadata list, since its size is no
                // longer metaModelLength.
                isFound = true;
                break;
              }

            }
          }
        }
      } break;

      // Deletions are only logged and never applied by this merger.
      case 'D': {
        Logger.warn("FKColumn not handle ActionType "
            + currentNode.getKind());
      } break;
    }
  }

}
