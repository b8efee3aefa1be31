/*
 * Returns the model sessions to search: either just the given session or, with includeRelated,
 * that session first, followed by the session of each related project.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

public class RepositoryCollector {
  public static ModelSession[] collectRepositories(ModelSession model, boolean includeRelated) {
    if (includeRelated) {
      return collectRelated(model);
    }

    return new ModelSession[] {model};
  }

  private static ModelSession[] collectRelated(ModelSession model) {
    Collection collection = new ArrayList();
    collection.add(model);

    ProjectContext context = model.getProject();
    ProjectRelations contextInfo = context.getRelations(false);

    if (contextInfo != null) {
      ProjectRelation[] relations = contextInfo.getAll();
      if (relations != null) {
        for (ProjectRelation relation : relations) {
          ProjectContext related = relation.getTarget(context);

          // Relations whose target for this context is null are skipped.
          if (related != null) {
            collection.add(related.getSession());
          }
        }
      }
    }

    return (ModelSession[]) collection.toArray(new ModelSession[collection.size()]);
  }
}
