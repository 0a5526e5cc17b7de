/*
 * Declares an empty class. ActionTrainingPlanToWorkoutFragment accepts one in a constructor and
 * ignores it.
 */
package app.training;

public class TrainingPlanFragmentDirections {
}
