/*
 * Supplies the use cases of a project by walking each model session from
 * ModelUtils.getModelSessions and reading its elements of type "UseCase". findByName returns the
 * first element, in session order, whose nickname ModelUtils.matches the given name.
 * getUseCaseEntries pairs each element with its session and sorts the pairs, and getUseCases
 * strips the sessions from that sorted array.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class ProjectUseCaseProvider implements UseCaseProvider {

  public ProjectUseCaseProvider(ModelSession project) {
    this.project = project;
  }

  /**
   * Returns null when no session holds a match; a null sessions array counts as zero sessions.
   */
  public MatrixItem findByName(String useCaseName) {
    ModelSession sessions[] = ModelUtils.getModelSessions(this.project, true);
    int count = (sessions == null) ? 0 : sessions.length;

    for (int i = 0; i < count; ++i) {
      ModelSession session = sessions[i];
      Iterator uses = sessions[i].getAllElements("UseCase");

      while (uses.hasNext()) {
        MatrixItem useCase = (MatrixItem)uses.next();
        String name = useCase.getNickname();

        if (ModelUtils.matches(useCaseName, name)) return useCase;
      }
    }

    return null;
  }

  public MatrixItem[] getUseCases() {
    UseCaseEntry[] useCaseEntries = this.getUseCaseEntries();

    if (useCaseEntries == null) return null;

    int count = useCaseEntries.length;
    MatrixItem[] useCases = new MatrixItem[count];

    for (int i = 0; i < count; ++i)
      useCases[i] = useCaseEntries[i].useCase;

    return useCases;
  }

  public UseCaseEntry[] getUseCaseEntries() {
    Collection toSort = new ArrayList();
    ModelSession sessions[] = ModelUtils.getModelSessions(this.project, true);
    int count = (sessions == null) ? 0 : sessions.length;

    for (int i = 0; i < count; ++i) {
      ModelSession session = sessions[i];
      Iterator uses = sessions[i].getAllElements(
        "UseCase");

      while (uses.hasNext()) {
        MatrixItem useCase = (MatrixItem)uses.next();
        toSort.add(new UseCaseEntry(useCase, session));
      }
    }

    UseCaseEntry[] useCases = new UseCaseEntry[toSort.size()];
    toSort.toArray(useCases);

    // Sorts by display text through UseCaseComparator2, which needs this provider's project;
    // arrays of zero or one entry are returned as collected.
    if (useCases.length > 1)
    	Arrays.sort(useCases, new UseCaseComparator2(this));

    return useCases;
  }

  ModelSession project;
}
