/*
 * Declares the Room queries on challenge_table, keyed by levelNumber, that read and write each
 * level's counter and completion flag.
 */
package app.pushups.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The calls the view models make on challenge_table; ChallengeDaoImpl runs them. None may run on
 * the main thread.
 */
@Dao
public interface ChallengeDao {
    /**
     * With ABORT, a conflicting row makes the insert throw instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ChallengeData challengeData);

    @Query("SELECT * FROM challenge_table")
    List<ChallengeData> getAllChallenges();

    /**
     * Returns null when no row has this levelNumber.
     */
    @Query("SELECT counter_number from challenge_table WHERE levelNumber = :levelNumber")
    Integer getCounterNumber(int levelNumber);

    @Query("UPDATE challenge_table SET counter_number = :counter WHERE levelNumber = :levelNumber")
    void updateCounter(int levelNumber, int counter);

    @Query("UPDATE challenge_table SET level_complete_or_not = :levelCompleteOrNot WHERE levelNumber = :levelNumber")
    void updateStatus(boolean levelCompleteOrNot, int levelNumber);
}
