package app.ui;

/**
 * Finds a use case rank ("UseCaseRank" element) by the name a sheet gives it.
 */
public class RankUtil {
    private RankUtil() {
    }

    /**
     * A reference to the project's rank of that name, made when the project has none; null for a
     * blank name.
     */
    public static ElementRef getRank(FeatureType useCase, String name) {
        // A blank name gives null instead of making an unnamed rank.
        if (NameUtils.isBlank(name)) {
            return null;
        }
        ModelSession session = useCase.getModelRepository();
        ModelElement[] ranks = session.findElementsByType("UseCaseRank");
        for (int i = 0; i < ranks.length; i++) {
            // The match is exact and case-sensitive; when several ranks share the name, the first
            // one found wins.
            if (name.equals(ranks[i].getName())) {
                return FeatureType.refOf(ranks[i]);
            }
        }
        // A rank is made only when none matches the name.
        ModelElement rank = session.createElement("UseCaseRank", true);
        rank.setName(name);
        return FeatureType.refOf(rank);
    }
}
