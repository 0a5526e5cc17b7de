package app.pushups.data;

/**
 * Declares no methods, so code holding only this type cannot reach ChallengeDaoImpl's queries.
 */
public interface ChallengeDao {
}
