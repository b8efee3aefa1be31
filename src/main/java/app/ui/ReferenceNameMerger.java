/*
 * Decides whether a column row that names a reference is new, changed or unchanged. It matches the
 * row against existing columns that refer to the parent table. The node is marked 'A' when the
 * parent is new or nothing matches, and 'U' when the match has a different nickname. Its kind is
 * kept when the names agree, and the inherited setFlagForAll sets the flags to match.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

public class ReferenceNameMerger extends ModelComparer {
    @Override
    public void applyElements(DiagramNode2 currentNode,
                              ModelSession currentProject,
                              Collection allNodes,
                              boolean useNickname,
                              ImportSettings impSettings) {

        Attribute nameProp = currentNode.lookupAttribute(
                "Name");

        // A node without a name, a value or a Reference attribute is left untouched.
        if (nameProp != null) {
            String elementName = nameProp.getValue();
            if (elementName != null) {
                Attribute refProp = currentNode.lookupAttribute(
                        "Reference");
                if (refProp != null) {
                    String dbRefColumnName = refProp.getValue();

                    boolean isChange = false;

                    DiagramNode2 parentNode = currentNode.getParent();
                    // A new parent table makes its column rows new as well. Both kinds become 'A',
                    // no flags are set, and matching is skipped.
                    if (parentNode.getKind() == 'A') {
                        currentNode.setSubKind('A');
                        currentNode.setKind('A');
                        return;
                    }

                    DbTable parentTable = (DbTable) parentNode.
                            getResources();

                    Iterator dbColumnIter = ReferenceFinder.findReferrers(
                            (ReferenceTarget) parentTable);

                    if (dbColumnIter != null) {
                        DbColumn column;
                        // isChange ends every loop at the first match, so column then holds the
                        // referring column that matched.
                        while (dbColumnIter.hasNext() && !isChange) {
                            column = (DbColumn) dbColumnIter.next();

                            ColumnMetaList metaModels = column.getMetaList();

                            if (metaModels != null) {
                                int length = metaModels.
                                        metaModelElementCount();
                                // First pass: the Reference value must equal the id of a column
                                // referenced through this parent table.
                                for (int i = 0; i < length && !isChange; i++) {
                                    MetaReference meta = (MetaReference)
                                            metaModels.getMetaModelElementAt(i);

                                    // step 1 : find parent table
                                    DbTable tmp = meta.getTable();
                                    if (tmp == parentTable) {
                                        // step 2 : find meta reference that have reference to db column
                                        DbColumn tmpCol = meta.getColumn();
                                        String id = null;
                                        if (tmpCol != null) {
                                            id = tmpCol.getId();
                                        }
                                        if (id == null || !id.equals(dbRefColumnName)) {
                                            continue;
                                        }

                                        // step 3 : if found db column, check db column's name
                                        isChange = true;
                                    }
                                }

                                // With useNickname, a second pass also accepts the referenced
                                // column's nickname, but only when the id pass found nothing.
                                if (useNickname) {
                                    for (int i = 0; i < length && !isChange; i++) {
                                        MetaReference meta = (MetaReference)
                                                metaModels.getMetaModelElementAt(i);

                                        // step 1 : find parent table
                                        DbTable tmp = meta.getTable();
                                        if (tmp == parentTable) {
                                            // step 2 : find meta reference that have reference to db column
                                            DbColumn tmpCol = meta.getColumn();
                                            String nickname = null;
                                            if (tmpCol != null) {
                                                nickname = tmpCol.getNickname();
                                            }
                                            if (nickname == null || !nickname.equals(dbRefColumnName)) {
                                                continue;
                                            }

                                            isChange = true;
                                        }
                                    }
                                }

                                if (isChange) {
                                    // 1 check db column's name change

                                    String curColumnName = column.getNickname();
                                    // Example: the row's Name is "fk_a" and the matching column's
                                    // nickname is "fk_b". The node becomes 'U' and all flags are
                                    // set true; equal names set them false.
                                    if (elementName.equals(curColumnName)) {
                                        super.setFlagForAll(currentNode, false);
                                    } else {
                                        currentNode.setKind('U');
                                        super.setFlagForAll(currentNode, true);
                                    }

                                }
                            }
                        }
                    }

                    // With no match the row is a new column: both kinds become 'A' and all flags
                    // are set true. This also covers a table without referrers or a null iterator.
                    if (!isChange) {
                        currentNode.setSubKind('A');
                        currentNode.setKind('A');
                        super.setFlagForAll(currentNode, true);
                    }

                }
            }
        }
    }
}
