/*
 * Holds one row of challenge_table: a level number, whether that level is complete, and its
 * counter. ChallengeDaoImpl builds these from cursor rows and binds their fields on insert.
 * Equality and hashing use all three fields.
 */
package app.pushups.data;

import app.util.helpers.Helpers;

public final class ChallengeData {
    public int counter;
    public boolean levelCompleteOrNot;
    public int levelNumber;

    /**
     * The no-argument form gives level 0, not complete, counter 0.
     */
    public ChallengeData() {
        this(0, false, 0);
    }

    public ChallengeData(int levelNumber, boolean levelCompleteOrNot, int counter) {
        this.levelNumber = levelNumber;
        this.levelCompleteOrNot = levelCompleteOrNot;
        this.counter = counter;
    }

    public final int getCounter() {
        return this.counter;
    }

    public final boolean isLevelCompleteOrNot() {
        return this.levelCompleteOrNot;
    }

    public final int getLevelNumber() {
        return this.levelNumber;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // ChallengeData with an equal level, flag and counter, so null is never equal.
        if (this != other) {
            if (other instanceof ChallengeData) {
                ChallengeData challengeData = (ChallengeData) other;
                if ((this.levelNumber == challengeData.levelNumber) && (this.levelCompleteOrNot == challengeData.levelCompleteOrNot) && this.counter == challengeData.counter) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.levelNumber);
        // The flag adds 1 or 0 to the hash. For (1, true, 5) the hash is ((1*31)+1)*31+5 = 997.
        return (((result * 31) + (this.levelCompleteOrNot ? 1 : 0)) * 31) + Integer.hashCode(this.counter);
    }

    @Override
    public String toString() {
        // Prints all three fields, for example ChallengeData(levelNumber=1,
        // levelCompleteOrNot=true, counter=5).
        return Helpers.newStringBuilder("ChallengeData(levelNumber=").append(this.levelNumber).append(", levelCompleteOrNot=").append(this.levelCompleteOrNot).append(", counter=").append(this.counter).append(")").toString();
    }
}
